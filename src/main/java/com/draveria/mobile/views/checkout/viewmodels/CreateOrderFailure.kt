/*
 * Callback for a failed order request: it turns the raw response text into an error model, puts it
 * on an empty order result and publishes that result.
 */
package com.draveria.mobile.views.checkout.viewmodels

import com.draveria.mobile.models.OrderResultModel
import com.draveria.mobile.viewmodel.base.BaseViewModel
import kotlin.jvm.internal.Ref

internal class CreateOrderFailure(private val res: String,
                                  private val resultRef: Ref.ObjectRef<OrderResultModel>,
                                  private val viewModel: PaymentViewModel): () -> Unit{
    override fun invoke() {
        val errModel= BaseViewModel.createResponseError(res)
        // Replaces the object the ref held before, so no fields from an earlier result remain.
        resultRef.element = OrderResultModel()
        resultRef.element.responseError = errModel
        viewModel.orderResultModel.value = resultRef.element
    }
}
