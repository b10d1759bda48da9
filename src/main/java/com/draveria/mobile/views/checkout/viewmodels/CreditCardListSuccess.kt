/*
 * Callback for a completed card-list request: it parses the response JSON into a card list model
 * and publishes it through the view model's creditCardList.
 */
package com.draveria.mobile.views.checkout.viewmodels

import com.google.gson.Gson
import com.draveria.mobile.models.CreditCardListModel
import com.draveria.mobile.models.ResponseErrorModel
import kotlin.jvm.internal.Ref

internal class CreditCardListSuccess(private val resultRef: Ref.ObjectRef<CreditCardListModel>,
                                     private val res: String,
                                     private val responseError: ResponseErrorModel,
                                     private val viewModel: PaymentViewModel): () -> Unit{
    override fun invoke() {
        // Gson yields null for empty text, so an empty list model is used in that case.
        resultRef.element = Gson().fromJson(res, CreditCardListModel::class.java) ?: CreditCardListModel()
        resultRef.element.responseError = responseError
        viewModel.creditCardList.value = resultRef.element
    }
}
