/*
 * Callback for a failed card deletion that reports false through deleteResult.
 */
package com.draveria.mobile.views.checkout.viewmodels

internal class DeleteCreditCardFailure(private val viewModel: PaymentViewModel): () -> Unit{
    override fun invoke() {
        viewModel.deleteResult.value =false
    }

}
