/*
 * Gson-read list of brands together with the current, next and prev strings; every field may be
 * null.
 */
package com.draveria.mobile.models

import com.google.gson.annotations.SerializedName

data class BrandListModel(
    @SerializedName("current")
    val current: String? = null,
    @SerializedName("items")
    val items: List<BrandModel>? = null,
    @SerializedName("next")
    val next: String? = null,
    @SerializedName("prev")
    val prev: String? = null
) : BaseModel()
