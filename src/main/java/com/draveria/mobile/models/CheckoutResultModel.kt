/*
 * Holds one checkout result as Gson reads it from JSON, with each property bound to its snake_case
 * key by @SerializedName. Every property is nullable and defaults to null, so a key missing from
 * the response leaves that property null. Money amounts, fees and dates stay as strings, and only
 * totalItem is numeric. Products, addresses, shipping choice, vouchers and promotions are nested
 * models that Gson fills from nested JSON objects and arrays.
 */
package com.draveria.mobile.models

import com.google.gson.annotations.SerializedName

/**
 * Since every parameter has a default, Kotlin also gives a no-argument constructor. The var
 * properties and mutable lists can be changed after parsing. The same types are reused:
 * shippingAddress and taxAddress share one model, and shippingProvider and shippingOptionModel
 * share another. The cash and online vouchers use the same model as each entry in vouchers.
 */
data class CheckoutResultModel(
    @SerializedName("amount")
    var amount: String? = null,
    @SerializedName("cart_id")
    var cartID: String? = null,
    @SerializedName("checkout_id")
    var checkoutID: String? = null,
    @SerializedName("cod_fee")
    var codFee: String? = null,
    @SerializedName("payment_channel")
    var paymentChannel: CheckoutPaymentChannel? = null,
    @SerializedName("created_date")
    var createdDate: String? = null,
    @SerializedName("currency")
    var currency: String? = null,
    @SerializedName("products")
    var products: MutableList<ProductModel>? = null,
    @SerializedName("shipping_address")
    var shippingAddress: ShippingAddressResultModel? = null,
    @SerializedName("tax_address")
    var taxAddress: ShippingAddressResultModel? = null,
    @SerializedName("shipping_fee")
    var shippingFee: String? = null,
    @SerializedName("shipping_provider")
    var shippingProvider: ShippingProviderModel? = null,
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
    @SerializedName("total_discount_promotion")
    var totalDiscountPromotion: String? = null,
    @SerializedName("vouchers")
    var vouchers: MutableList<VoucherResultModel>? = null,
    @SerializedName("promotions")
    var promotions: MutableList<PromotionInCheckout>? = null,
    @SerializedName("cash_voucher")
    var cashVoucherModel: VoucherResultModel? = null,
    @SerializedName("free_shipping")
    var freeShipping: Boolean? = null,
    @SerializedName("date_expired")
    var dateExpired: String? = null,
    @SerializedName("online_voucher")
    var onlineVoucherModel: VoucherResultModel? = null,
    @SerializedName("shipping_option")
    var shippingOptionModel: ShippingProviderModel? = null
): BaseModel()
