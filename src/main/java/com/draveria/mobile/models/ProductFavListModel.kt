/*
 * One page of favourite products from JSON, with current, next and prev page markers as strings;
 * extends BaseModel.
 */
package com.draveria.mobile.models

import com.google.gson.annotations.SerializedName

data class ProductFavListModel(
    @SerializedName("current")
    val current: String? = null,
    @SerializedName("items")
    val items: List<ProductFavModel>? = null,
    @SerializedName("next")
    val next: String? = null,
    @SerializedName("prev")
    val prev: String? = null
)
    :BaseModel()
