/*
 * Publishes a freshly built barcode result that carries a fixed CONNECTION_ERROR response error,
 * so barcode observers receive an error model.
 */
package com.draveria.mobile.viewmodel

import com.draveria.mobile.models.ResponseErrorModel
import com.draveria.mobile.models.VoucherResultModel

internal fun VoucherViewModel.showVoucherBarcodeConnectionError() {
    val error = ResponseErrorModel("CONNECTION_ERROR", "Unable to connect", null, null)

    val voucherModel = VoucherResultModel().also {
        it.responseError = error
    }
    // Setting value directly must happen on the main thread, as LiveData requires.
    mVoucherBarcodeModel.value = voucherModel
}
