/*
 * Builds a response error from the possibly null raw response and publishes it on a new voucher
 * list.
 */
package com.draveria.mobile.viewmodel

import com.draveria.mobile.models.VoucherListModel
import com.draveria.mobile.viewmodel.base.BaseViewModel

/**
 * This is the list counterpart of showVoucherBarcodeFailure, differing only in the model type and
 * target LiveData.
 */
internal fun VoucherViewModel.showVoucherListFailure(res: String?) {
    val error = BaseViewModel.createResponseError(res)
    val voucherList = VoucherListModel().also {
        it.responseError = error
    }

    mVoucherListModel.value = voucherList
}
