/*
 * Replaces the caller's order-list holder with an empty OrderHistoryListModel that holds a fixed
 * connection error and the requested status, then assigns it to orderHistoryListModel.
 */
package com.draveria.mobile.views.checkout.viewmodels

import com.draveria.mobile.models.OrderHistoryListModel
import com.draveria.mobile.models.OrderStatus
import com.draveria.mobile.models.ResponseErrorModel
import kotlin.jvm.internal.Ref

internal fun PaymentViewModel.orderListConnectionErrorUpdate(
    model: Ref.ObjectRef<OrderHistoryListModel>,
    status: OrderStatus
){
    model.element = OrderHistoryListModel().apply {
        responseError = ResponseErrorModel(
            "CONNECTION_ERROR",
            "Unable to connect",
            null,
            null
        )
        // Inside apply the parameter shadows the model's property, so this is needed to reach the
        // property.
        this.status = status
    }
    orderHistoryListModel.value = model.element
}
