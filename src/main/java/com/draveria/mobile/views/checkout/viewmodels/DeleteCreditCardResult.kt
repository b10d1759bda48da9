/*
 * Callback that reports a card deletion's outcome: deleteResult becomes true only when the error
 * model has no error code.
 */
package com.draveria.mobile.views.checkout.viewmodels

import com.draveria.mobile.models.ResponseErrorModel

internal class DeleteCreditCardResult(private val viewModel: PaymentViewModel,
                                      private val responseError: ResponseErrorModel): ()->Unit {
    override fun invoke() {
        viewModel.deleteResult.value = responseError.errorCode==null
    }
}
