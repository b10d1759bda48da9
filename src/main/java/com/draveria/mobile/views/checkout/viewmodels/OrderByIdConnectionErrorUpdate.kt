/*
 * Replaces the caller's order holder with an empty OrderResultModel carrying a fixed connection
 * error and assigns it to orderHistoryResultModel, so no earlier order data is kept.
 */
package com.draveria.mobile.views.checkout.viewmodels

import com.draveria.mobile.models.OrderResultModel
import com.draveria.mobile.models.ResponseErrorModel
import kotlin.jvm.internal.Ref

internal fun PaymentViewModel.orderByIdConnectionErrorUpdate(
    model: Ref.ObjectRef<OrderResultModel>
){
    model.element = OrderResultModel().apply {
        responseError = ResponseErrorModel(
            "CONNECTION_ERROR",
            "Unable to connect",
            null,
            null
        )
    }
    orderHistoryResultModel.value = model.element
}
