/*
 * Parses a voucher list response with Gson, attaches the caller's response error, and publishes
 * the list to list observers.
 */
package com.draveria.mobile.viewmodel

import com.google.gson.Gson
import com.draveria.mobile.models.ResponseErrorModel
import com.draveria.mobile.models.VoucherListModel

internal fun VoucherViewModel.showVoucherList(res: String,
                                              responseError: ResponseErrorModel?) {
    val voucherList: VoucherListModel = Gson().fromJson(res, VoucherListModel::class.java)
    // The caller's value, including null, overwrites whatever parsing set.
    voucherList.responseError = responseError
    mVoucherListModel.value = voucherList
}
