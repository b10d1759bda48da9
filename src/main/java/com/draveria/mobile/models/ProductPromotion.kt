package com.draveria.mobile.models

import com.google.gson.annotations.SerializedName

/**
 * A promotion a product takes part in.
 */
data class ProductPromotion(
    @SerializedName("title")
    val title: String? = null
)
