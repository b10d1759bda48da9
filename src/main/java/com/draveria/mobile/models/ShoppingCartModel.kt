/*
 * Maps a shopping cart's JSON into one object: its totals, its item count, a checkout flag and
 * nested lists of products, vouchers and promotions. Every property defaults to null, so Kotlin
 * generates a no-argument constructor. Gson can then leave any key missing from the payload as
 * null. Callers must therefore null-check each value before use.
 */
package com.draveria.mobile.models

import com.google.gson.annotations.SerializedName

/**
 * Money totals such as totalPrice and totalDiscount are kept as strings, so callers must parse
 * them before doing arithmetic. Only totalItem is numeric, and canCheckout is a Boolean.
 */
data class ShoppingCartModel(
    @SerializedName("cart_id")
    var cartID: String? = null,
    @SerializedName("currency")
    var currency: String? = null,
    @SerializedName("member_id")
    var memberID: String? = null,
    @SerializedName("products")
    var products: List<ProductInCart>? = null,
    @SerializedName("total_cash_voucher")
    var totalCashVoucher: String? = null,
    @SerializedName("total_discount")
    var totalDiscount: String? = null,
    @SerializedName("total_item")
    var totalItem: Int? = null,
    @SerializedName("total_price")
    var totalPrice: String? = null,
    @SerializedName("total_price_after_discount")
    var totalPriceAfterDiscount: String? = null,
    @SerializedName("total_price_before_discount")
    var totalPriceBeforeDiscount: String? = null,
    @SerializedName("vouchers")
    var vouchers: List<VoucherResultModel>? = null,
    @SerializedName("can_checkout")
    var canCheckout: Boolean? = null,
    @SerializedName("promotions")
    var promotions: List<CartPromotion>? = null,
    @SerializedName("recommended_promotions")
    var recommendedPromotions: List<CartPromotion>? = null,
    @SerializedName("total_discount_promotion")
    var totalDiscountPromotion: String? = null
) : BaseModel()
