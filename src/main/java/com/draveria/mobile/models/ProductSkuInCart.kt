package com.draveria.mobile.models

import com.google.gson.annotations.SerializedName

/**
 * The SKU of a cart line. Every field defaults to null, so missing keys stay null.
 */
data class ProductSkuInCart(
    @SerializedName("image_url")
    var imageURL: String? = null,
    @SerializedName("prices")
    var prices: List<Prices>? = null,
    @SerializedName("stock")
    var stock: Int? = null,
    @SerializedName("options")
    var options: List<SkuInCartOption>? = null
)
