/*
 * Turns the raw response text into a response error, wraps it in a fresh OrderResultModel with no
 * order data, and stores it in the caller's holder and orderHistoryResultModel.
 */
package com.draveria.mobile.views.checkout.viewmodels

import com.draveria.mobile.models.OrderResultModel
import com.draveria.mobile.viewmodel.base.BaseViewModel
import kotlin.jvm.internal.Ref

internal fun PaymentViewModel.orderByIdResponseErrorUpdate(
    res: String,
    model: Ref.ObjectRef<OrderResultModel>
){
    val respErr = BaseViewModel.createResponseError(res)
    model.element = OrderResultModel()
    model.element.responseError = respErr
    orderHistoryResultModel.value = model.element
}
