/*
 * Parses a voucher result with Gson and publishes it to mVoucherResultModel, a LiveData separate
 * from the barcode one.
 */
package com.draveria.mobile.viewmodel

import com.google.gson.Gson
import com.draveria.mobile.models.ResponseErrorModel
import com.draveria.mobile.models.VoucherResultModel

internal fun VoucherViewModel.showVoucherResult(res: String,
                                                responseError: ResponseErrorModel?) {
    val voucherModel: VoucherResultModel = Gson().fromJson(res, VoucherResultModel::class.java)
    // Assigning after parsing means the caller's error, or null, always wins.
    voucherModel.responseError = responseError
    mVoucherResultModel.value = voucherModel
}
