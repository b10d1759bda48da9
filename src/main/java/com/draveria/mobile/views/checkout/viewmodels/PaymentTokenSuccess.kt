/*
 * Callback for a completed payment token request: it parses the response JSON into a token result
 * and publishes it.
 */
package com.draveria.mobile.views.checkout.viewmodels

import com.google.gson.Gson
import com.draveria.mobile.models.PaymentTokenResultModel
import com.draveria.mobile.models.ResponseErrorModel
import kotlin.jvm.internal.Ref

internal class PaymentTokenSuccess(private val resultRef: Ref.ObjectRef<PaymentTokenResultModel>,
                                   private val res: String,
                                   private val responseError: ResponseErrorModel,
                                   private val viewModel: PaymentViewModel): ()->Unit {
    override fun invoke() {
        // Gson yields null for empty text, so an empty result is used in that case.
        resultRef.element = Gson().fromJson(res, PaymentTokenResultModel::class.java) ?: PaymentTokenResultModel()
        // Overwrites any error field read from the JSON with the error model passed in.
        resultRef.element.responseError = responseError
        viewModel.paymentTokenModel.value = resultRef.element
    }
}
