/*
 * Holds one page of payment tokens from a paged response, with current, next and prev cursors kept
 * as strings, and lets items from later pages be merged in.
 */
package com.draveria.mobile.models

import com.google.gson.annotations.SerializedName

data class PaymentTokenListModel(
    @SerializedName("items") var items: MutableList<PaymentTokenResultModel>? = null,
    @SerializedName("current") var current: String? = null,
    @SerializedName("next") var next: String? = null,
    @SerializedName("prev") var prev: String? = null
) : BaseModel() {
    /**
     * Adds data to the end of items, but the safe call skips this when items is null, so nothing
     * is stored.
     */
    fun append(data: List<PaymentTokenResultModel>) {
        items?.addAll(data)
    }
}
