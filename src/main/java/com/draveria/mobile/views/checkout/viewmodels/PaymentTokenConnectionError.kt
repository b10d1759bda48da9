/*
 * Invoked when the payment token request cannot connect; it publishes an empty token result whose
 * error is CONNECTION_ERROR through paymentTokenModel.
 */
package com.draveria.mobile.views.checkout.viewmodels

import com.draveria.mobile.models.PaymentTokenResultModel
import com.draveria.mobile.models.ResponseErrorModel
import kotlin.jvm.internal.Ref

internal class PaymentTokenConnectionError(private val resultRef: Ref.ObjectRef<PaymentTokenResultModel>,
                                          private val viewModel: PaymentViewModel): ()->Unit {
    override fun invoke() {
        // Written through the shared ref so that whoever holds the ref sees this result too.
        resultRef.element = PaymentTokenResultModel()
        resultRef.element.responseError = ResponseErrorModel("CONNECTION_ERROR", "Unable to connect", null, null)
        viewModel.paymentTokenModel.value = resultRef.element
    }
}
