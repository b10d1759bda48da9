/*
 * Holds one option chosen for a SKU in the cart, read from JSON by Gson through each field's
 * @SerializedName key.
 */
package com.draveria.mobile.models

import com.google.gson.annotations.SerializedName

data class SkuInCartOption(
        @SerializedName("alias")
        var alias: String? = null,

        @SerializedName("option_id")
        var optionID: String? = null,

        @SerializedName("parent")
        var parent: ProductOptionModel? = null,

        @SerializedName("title")
        var title: String? = null
)
