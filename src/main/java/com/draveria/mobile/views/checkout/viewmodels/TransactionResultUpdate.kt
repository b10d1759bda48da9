/*
 * Callback that, when invoked, publishes the given payment transaction result unchanged to the
 * view model's paymentTransctionResult.
 */
package com.draveria.mobile.views.checkout.viewmodels

import com.draveria.mobile.models.PaymentTransactionResult

internal class TransactionResultUpdate(private val viewModel: PaymentViewModel,
                                       private val result: PaymentTransactionResult): () -> Unit{
    override fun invoke() {
        viewModel.paymentTransctionResult.value= result
    }
}
