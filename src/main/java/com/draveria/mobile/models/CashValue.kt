/*
 * Gson-mapped holder for a money amount and its currency, both nullable strings.
 */
package com.draveria.mobile.models

import com.google.gson.annotations.SerializedName

data class CashValue(

    @SerializedName("amount")
    var amount: String? = null,

    @SerializedName("currency")
    var currency: String? = null
)
