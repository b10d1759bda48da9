/*
 * Publishes a new voucher result that carries a fixed CONNECTION_ERROR error to the result
 * LiveData, not the barcode one.
 */
package com.draveria.mobile.viewmodel

import com.draveria.mobile.models.ResponseErrorModel
import com.draveria.mobile.models.VoucherResultModel

internal fun VoucherViewModel.showVoucherResultConnectionError() {
    val error = ResponseErrorModel("CONNECTION_ERROR", "Unable to connect", null, null)

    val voucherModel = VoucherResultModel().also {
        it.responseError = error
    }
    // Direct value assignment, so callers must be on the main thread.
    mVoucherResultModel.value = voucherModel
}
