/*
 * Holds one page of a paged product list, with the current and next cursors and a total count;
 * append merges a newly fetched page into this one.
 */
package com.draveria.mobile.models

import com.google.gson.annotations.SerializedName

data class ProductListModel(
    @SerializedName("current")
    var current: String? = null,
    @SerializedName("items")
    var items: MutableList<ProductModel>? = null,
    @SerializedName("next")
    var next: String? = null,
    @SerializedName("total")
    var total: Int? = null,
    var requestCode: Int = 0
) : BaseModel() {
    /**
     * The paging fields take the new page's values, and become null when models is null. Items go
     * after the existing ones, so 10 held plus 5 fetched gives 15 in fetch order.
     */
    fun append(models: ProductListModel?) {
        next = models?.next
        current = models?.current
        total = models?.total
        models?.items?.let {
            if (this.items == null) this.items = mutableListOf()
            this.items?.addAll(it)
        }
    }
}
