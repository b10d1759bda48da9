/*
 * Turns the raw response text into a response error and stores a fresh order-history list carrying
 * that error and the given status in the holder and orderHistoryListModel.
 */
package com.draveria.mobile.views.checkout.viewmodels

import com.draveria.mobile.models.OrderHistoryListModel
import com.draveria.mobile.models.OrderStatus
import com.draveria.mobile.viewmodel.base.BaseViewModel
import kotlin.jvm.internal.Ref

internal fun PaymentViewModel.orderListResponseErrorUpdate(
    res: String,
    model: Ref.ObjectRef<OrderHistoryListModel>,
    status: OrderStatus
){
    val respErr = BaseViewModel.createResponseError(res)
    model.element = OrderHistoryListModel()
    model.element.responseError = respErr
    model.element.status = status
    orderHistoryListModel.value = model.element
}
