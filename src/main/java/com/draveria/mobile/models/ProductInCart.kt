/*
 * Holds one cart line as Gson maps it from JSON, with prices kept as strings and SKU details
 * nested in ProductSkuInCart. Every field is mutable and all but isSelectedForDelete are nullable,
 * so callers must handle missing values.
 */
package com.draveria.mobile.models

import com.google.gson.annotations.SerializedName

data class ProductInCart(
    @SerializedName("description")
    var productDescription: String? = null,
    @SerializedName("is_select")
    var isSelect: Boolean? = null,
    @SerializedName("quantity")
    var quantity: Int? = null,
    @SerializedName("shipping")
    var shipping: String? = null,
    @SerializedName("sku")
    var sku: ProductSkuInCart? = null,
    @SerializedName("sku_id")
    var skuID: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("total_price")
    var totalPrice: String? = null,
    @SerializedName("unit_price")
    var unitPrice: String? = null,
    @SerializedName("product_id")
    var productID: String? = null,
    var isSelectedForDelete: Boolean = false
)
