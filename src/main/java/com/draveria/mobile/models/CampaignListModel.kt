/*
 * Gson maps a JSON page of campaigns into this: an items list plus current, next and prev strings,
 * each nullable and defaulting to null.
 */
package com.draveria.mobile.models

import com.google.gson.annotations.SerializedName

data class CampaignListModel(

    @SerializedName("current")
    val current: String? = null,

    @SerializedName("items")
    val items: List<CampaignModel>? = null,

    @SerializedName("next")
    val next: String? = null,

    @SerializedName("prev")
    val prev: String? = null
) : BaseModel()
