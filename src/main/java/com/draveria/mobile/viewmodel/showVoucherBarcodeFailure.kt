/*
 * Wraps a raw failure response in a response error built by BaseViewModel and publishes it on a
 * new barcode result.
 */
package com.draveria.mobile.viewmodel

import com.draveria.mobile.models.VoucherResultModel
import com.draveria.mobile.viewmodel.base.BaseViewModel

internal fun VoucherViewModel.showVoucherBarcodeFailure(res: String?) {
    // The response string may be null here and is passed through unchanged.
    val error = BaseViewModel.createResponseError(res)
    val voucherModel = VoucherResultModel().also {
        it.responseError = error
    }
    mVoucherBarcodeModel.value = voucherModel
}
