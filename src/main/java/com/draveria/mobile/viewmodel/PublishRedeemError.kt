/*
 * Builds a default redeem result holding only the error parsed from the raw response text, then
 * hands it to redeem observers.
 */
package com.draveria.mobile.viewmodel

import com.draveria.mobile.models.VoucherResultModel
import com.draveria.mobile.viewmodel.base.BaseViewModel

internal fun VoucherViewModel.publishRedeemError(res: String) {
    val responseError = BaseViewModel.createResponseError(res)
    val model = VoucherResultModel()
    model.responseError = responseError
    this.mVoucherRedeem.value = model
}
