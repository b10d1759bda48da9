/*
 * Holds the data for one payment-list row; which fields are read depends on its Type, and the
 * Type's intValue is used as the RecyclerView view type.
 */
package com.draveria.mobile.views.checkout.paymentmethod

import com.draveria.mobile.models.CreditCardResultModel
import com.draveria.mobile.views.checkout.paymentmethod.models.PaymentChannel

class ListCellType (val type: Type) {
    var text = ""
    var card: CreditCardResultModel? = null
    var showButton = false
    var butontext = ""
    var paymentChanne: PaymentChannel? = null

    enum class Type(val intValue: Int) {
        Header(0),
        SavedCard(1),
        NewPayment(2);

        companion object {
            /**
             * Any value other than 0 or 1 maps to NewPayment.
             */
            fun create(value: Int): Type {
                return when (value) {
                    0 -> Header
                    1 -> SavedCard
                    else -> NewPayment
                }
            }
        }
    }
}
