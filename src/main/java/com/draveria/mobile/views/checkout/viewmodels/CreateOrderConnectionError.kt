/*
 * Invoked as a no-argument callback when order creation cannot connect; it fills an empty order
 * result with a CONNECTION_ERROR error and publishes it to the view model.
 */
package com.draveria.mobile.views.checkout.viewmodels

import com.draveria.mobile.models.OrderResultModel
import com.draveria.mobile.models.ResponseErrorModel
import kotlin.jvm.internal.Ref

internal class CreateOrderConnectionError(private val resultRef: Ref.ObjectRef<OrderResultModel>,
                                          private val viewModel: PaymentViewModel): ()->Unit {
    override fun invoke() {
        // Written through the shared ref so that whoever holds the ref sees this result too.
        resultRef.element = OrderResultModel()
        resultRef.element.responseError = ResponseErrorModel("CONNECTION_ERROR", "Unable to connect", null, null)
        viewModel.orderResultModel.value = resultRef.element
    }
}
