/*
 * Replaces the caller's credit-card-list holder with an empty model carrying a fixed connection
 * error, then assigns it to creditCardList.
 */
package com.draveria.mobile.views.checkout.viewmodels

import com.draveria.mobile.models.CreditCardListModel
import com.draveria.mobile.models.ResponseErrorModel
import kotlin.jvm.internal.Ref

internal fun PaymentViewModel.creditCardListConnectionErrorUpdate(
    model: Ref.ObjectRef<CreditCardListModel>
){
    model.element = CreditCardListModel().apply {
        responseError = ResponseErrorModel(
            "CONNECTION_ERROR",
            "Unable to connect",
            null,
            null
        )
    }
    // The holder and creditCardList end up sharing one instance.
    creditCardList.value = model.element
}
