/*
 * Parses a voucher list response from JSON with Gson, attaches the supplied error model, and
 * publishes it to list observers.
 */
package com.draveria.mobile.viewmodel

import com.google.gson.Gson
import com.draveria.mobile.models.ResponseErrorModel
import com.draveria.mobile.models.VoucherListModel

internal fun VoucherViewModel.publishParsedVoucherList(res: String, responseError: ResponseErrorModel) {
    val model = Gson().fromJson(res, VoucherListModel::class.java)
    model.responseError = responseError
    this.mVoucherListModel.value = model
}
