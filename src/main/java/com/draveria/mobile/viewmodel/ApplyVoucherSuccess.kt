/*
 * Stores an already built checkout result as the latest voucher outcome in
 * mApplyVoucherResultModel.
 */
package com.draveria.mobile.viewmodel

import com.draveria.mobile.models.CheckoutResultModel

internal fun ShoppingCartViewModel.applyVoucherSuccess(model: CheckoutResultModel) {
    mApplyVoucherResultModel.value = model
}
