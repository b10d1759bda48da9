/*
 * Holds one product id that Gson reads from the product_id key.
 */
package com.draveria.mobile.models

import com.google.gson.annotations.SerializedName

data class ProductFavModel(
    @SerializedName("product_id")
    val productID: String? = null
)
