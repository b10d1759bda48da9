/*
 * Holds one Gson-mapped page of shipping addresses with its current, next and prev cursors; append
 * merges further pages.
 */
package com.draveria.mobile.models

import com.google.gson.annotations.SerializedName

data class ShippingAddressResultListModel(
    @SerializedName("items")
    var items: MutableList<ShippingAddressResultModel>? = null,
    @SerializedName("current")
    var current: String? = null,
    @SerializedName("next")
    var next: String? = null,
    @SerializedName("prev")
    var prev: String? = null
) : BaseModel() {
    /**
     * When items is null the safe call skips addAll, so the data is dropped.
     */
    fun append(data: MutableList<ShippingAddressResultModel>) {
        items?.addAll(data)
    }
}
