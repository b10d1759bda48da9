/*
 * Callback for a failed payment token request: it turns the raw response text into an error model,
 * puts it on an empty token result and publishes that result.
 */
package com.draveria.mobile.views.checkout.viewmodels

import com.draveria.mobile.models.PaymentTokenResultModel
import com.draveria.mobile.viewmodel.base.BaseViewModel
import kotlin.jvm.internal.Ref

internal class PaymentTokenFailure(private val res: String,
                                  private val resultRef: Ref.ObjectRef<PaymentTokenResultModel>,
                                  private val viewModel: PaymentViewModel): () -> Unit{
    override fun invoke() {
        val errModel= BaseViewModel.createResponseError(res)
        // Replaces the object the ref held before, so no fields from an earlier result remain.
        resultRef.element = PaymentTokenResultModel()
        resultRef.element.responseError = errModel
        viewModel.paymentTokenModel.value = resultRef.element
    }
}
