/*
 * Callback for a completed order request: it parses the response JSON into an order result and
 * publishes it to the view model.
 */
package com.draveria.mobile.views.checkout.viewmodels

import com.google.gson.Gson
import com.draveria.mobile.models.OrderResultModel
import com.draveria.mobile.models.ResponseErrorModel
import kotlin.jvm.internal.Ref

internal class CreateOrderSuccess(private val resultRef: Ref.ObjectRef<OrderResultModel>,
                                  private val res: String,
                                  private val responseError: ResponseErrorModel,
                                  private val viewModel: PaymentViewModel): () -> Unit {
    override fun invoke() {
        // Gson yields null for empty text, so an empty result is used in that case.
        resultRef.element = Gson().fromJson(res, OrderResultModel::class.java) ?: OrderResultModel()
        // Overwrites any error field read from the JSON with the error model passed in.
        resultRef.element.responseError = responseError
        viewModel.orderResultModel.value = resultRef.element
    }
}
