/*
 * Turns the raw response text into a response error, wraps it in a fresh credit-card-list model
 * with no card data, and stores that model in the caller's holder and creditCardList.
 */
package com.draveria.mobile.views.checkout.viewmodels

import com.draveria.mobile.models.CreditCardListModel
import com.draveria.mobile.viewmodel.base.BaseViewModel
import kotlin.jvm.internal.Ref

internal fun PaymentViewModel.creditCardListResponseErrorUpdate(
    res: String,
    model: Ref.ObjectRef<CreditCardListModel>
){
    val respErr = BaseViewModel.createResponseError(res)
    model.element = CreditCardListModel()
    model.element.responseError = respErr
    creditCardList.value = model.element
}
