/*
 * Publishes a remove-voucher checkout result through the view model's mRemoveVoucherResultModel.
 */
package com.draveria.mobile.viewmodel

import com.draveria.mobile.models.CheckoutResultModel

suspend fun ShoppingCartViewModel.removeVoucherResult(model: CheckoutResultModel){
    mRemoveVoucherResultModel.value = model
}
