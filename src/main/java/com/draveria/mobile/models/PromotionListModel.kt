/*
 * Gson page of promotion results with current, next and prev page values.
 */
package com.draveria.mobile.models

import com.google.gson.annotations.SerializedName

data class PromotionListModel (
    @SerializedName("current")
    var current : String? = null,
    @SerializedName("items")
    var items : MutableList<PromotionResultModel>? = null,
    @SerializedName("next")
    var next : String? = null,
    @SerializedName("prev")
    var prev: String? = null
) : BaseModel() {

    /**
     * Does nothing when items is null, so the passed data is then dropped.
     */
    fun append(data : MutableList<PromotionResultModel>){
        items?.addAll(data)
    }
}
