/*
 * Parses the response body into an order-history list, then stamps the supplied error and status
 * on it before assigning it to the holder and orderHistoryListModel.
 */
package com.draveria.mobile.views.checkout.viewmodels

import com.google.gson.Gson
import com.draveria.mobile.models.OrderHistoryListModel
import com.draveria.mobile.models.OrderStatus
import com.draveria.mobile.models.ResponseErrorModel
import kotlin.jvm.internal.Ref

internal fun PaymentViewModel.orderListParseUpdate(
    res: String,
    model: Ref.ObjectRef<OrderHistoryListModel>,
    respErr: ResponseErrorModel,
    status: OrderStatus
){
    model.element = Gson().fromJson(res, OrderHistoryListModel::class.java) ?: OrderHistoryListModel()
    model.element.responseError = respErr
    // Status is set after parsing, so any status parsed from the body is replaced by the argument.
    model.element.status = status
    orderHistoryListModel.value = model.element
}
