/*
 * Parses a barcode response from JSON with Gson, attaches the given error model, and publishes the
 * result to barcode observers.
 */
package com.draveria.mobile.viewmodel

import com.google.gson.Gson
import com.draveria.mobile.models.ResponseErrorModel
import com.draveria.mobile.models.VoucherResultModel

internal fun VoucherViewModel.publishBarcodeResult(res: String, responseError: ResponseErrorModel) {
    val model = Gson().fromJson(res, VoucherResultModel::class.java)
    model.responseError = responseError
    this.mVoucherBarcodeModel.value = model
}
