/*
 * Gson target for a discount; each value stays a string, null when its JSON key is missing.
 */
package com.draveria.mobile.models

import com.google.gson.annotations.SerializedName

data class DiscountAmount(
        @SerializedName("amount")
        var amount: String? = null,
        @SerializedName("currency")
        var currency: String? = null,
        @SerializedName("minimum_buy")
        var minimumBuy: String? = null
)
