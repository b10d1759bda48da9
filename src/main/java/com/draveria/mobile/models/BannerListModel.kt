/*
 * One page of banners parsed by Gson: a total, the items and a next value, all nullable.
 */
package com.draveria.mobile.models

import com.google.gson.annotations.SerializedName

data class BannerListModel(
    @SerializedName("total")
    val total: String? = null,
    @SerializedName("items")
    val items: List<BannerModel>? = null,
    @SerializedName("next")
    val next: String? = null
) : BaseModel()
