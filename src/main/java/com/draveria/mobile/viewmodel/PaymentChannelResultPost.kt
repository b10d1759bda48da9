/*
 * On post(), writes the held checkout result into the same cart view-model field that
 * CheckoutResultPost uses.
 */
package com.draveria.mobile.viewmodel

import com.draveria.mobile.models.CheckoutResultModel

internal class PaymentChannelResultPost(
        private val viewModel: ShoppingCartViewModel,
        private val model: CheckoutResultModel
) {
    fun post() {
        viewModel.mCheckoutResultModel.value = model
    }
}
