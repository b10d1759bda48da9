/*
 * Holds a discount rule read by Gson: a discount type string, plus nullable lists of discount
 * amounts and cash values.
 */
package com.draveria.mobile.models

import com.google.gson.annotations.SerializedName

data class Condition(
    @SerializedName("discount_amounts")
    var discountAmounts: MutableList<DiscountAmount>? = null,
    @SerializedName("discount_type")
    var discountType: String? = null,
    @SerializedName("cash_values")
    var cashValues: MutableList<CashValue>? = null
)
