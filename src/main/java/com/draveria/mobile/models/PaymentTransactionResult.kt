/*
 * Carries the outcome of a transaction from JSON: a response code, its description and the
 * transaction ID, each of which may be null.
 */
package com.draveria.mobile.models

import com.google.gson.annotations.SerializedName

data class PaymentTransactionResult(
    @SerializedName("resp_code") var responseCode: String? = null,
    @SerializedName("transaction_id") var transactionID: String? = null,
    @SerializedName("resp_desc") var responseDescription: String? = null
) : BaseModel() {
}
