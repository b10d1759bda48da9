/*
 * Holds a checkout result and, on post(), stores it as the shopping cart view model's checkout
 * result.
 */
package com.draveria.mobile.viewmodel

import com.draveria.mobile.models.CheckoutResultModel

internal class CheckoutResultPost(
        private val viewModel: ShoppingCartViewModel,
        private val model: CheckoutResultModel) {
    fun post() {
        viewModel.mCheckoutResultModel.value = model
    }
}
