/*
 * Holds one page of a saved-card list read from JSON, with page references, and lets later pages
 * be added to items.
 */
package com.draveria.mobile.models

import com.google.gson.annotations.SerializedName

data class CreditCardListModel(
    @SerializedName("items")
    var items: MutableList<CreditCardResultModel>? = null,
    @SerializedName("current")
    var current: String? = null,
    @SerializedName("next")
    var next: String? = null,
    @SerializedName("prev")
    var prev: String? = null
): BaseModel() {
    fun append(data: List<CreditCardResultModel>) {
        // Does nothing when items is null.
        items?.addAll(data)
    }
}
