/*
 * Parses a barcode response body with Gson into a VoucherResultModel, attaches the caller's
 * response error, and publishes it.
 */
package com.draveria.mobile.viewmodel

import com.google.gson.Gson
import com.draveria.mobile.models.ResponseErrorModel
import com.draveria.mobile.models.VoucherResultModel

internal fun VoucherViewModel.showVoucherBarcodeResult(res: String,
                                                       responseError: ResponseErrorModel?) {
    // Malformed JSON makes Gson throw here, so nothing is published.
    val voucherModel: VoucherResultModel = Gson().fromJson(res, VoucherResultModel::class.java)

    // Replaces any responseError the parsed JSON produced, even with null.
    voucherModel.responseError = responseError
    mVoucherBarcodeModel.value = voucherModel
}
