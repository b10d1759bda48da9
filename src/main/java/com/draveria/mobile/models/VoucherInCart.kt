/*
 * Holds one voucher entry as returned for a cart, with Gson filling each field from the named JSON
 * key; a key missing from the JSON leaves its field null.
 */
package com.draveria.mobile.models

import com.google.gson.annotations.SerializedName

/**
 * Unlike Voucher, condition here is a nested Condition object rather than a string.
 */
data class VoucherInCart(@SerializedName("barcode_id") var barcodeID: String? = null,
                         @SerializedName("condition") var condition: Condition? = null,
                         @SerializedName("image_url") var imageURL: String? = null,
                         @SerializedName("invalid_reason") var invalidReason: String? = null,
                         @SerializedName("is_valid") var isValid: Boolean? = null,
                         @SerializedName("title") var title: String? = null,
                         @SerializedName("voucher_id") var voucherID: String? = null,
                         @SerializedName("voucher_type") var voucherType: String? = null)
