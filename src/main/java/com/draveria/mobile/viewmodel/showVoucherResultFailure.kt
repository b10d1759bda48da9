/*
 * Converts a possibly null failure response into a response error and publishes it on a new
 * voucher result.
 */
package com.draveria.mobile.viewmodel

import com.draveria.mobile.models.VoucherResultModel
import com.draveria.mobile.viewmodel.base.BaseViewModel

internal fun VoucherViewModel.showVoucherResultFailure(res: String?) {
    val error = BaseViewModel.createResponseError(res)
    val voucherModel = VoucherResultModel().also {
        it.responseError = error
    }
    // Observers of mVoucherResultModel receive this model, not barcode observers.
    mVoucherResultModel.value = voucherModel
}
