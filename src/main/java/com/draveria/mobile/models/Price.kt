/*
 * Gson-mapped price, promotional price and currency, all kept as nullable strings from JSON.
 */
package com.draveria.mobile.models

import com.google.gson.annotations.SerializedName

data class Price (
    @SerializedName("currency")
    var currency: String? =null,
    @SerializedName("price")
    var price: String? = null,
    @SerializedName("price_promotion")
    var pricePromotion: String? =null
)
