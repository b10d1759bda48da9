/*
 * Publishes a new voucher list that carries a fixed CONNECTION_ERROR response error in place of
 * fetched data.
 */
package com.draveria.mobile.viewmodel

import com.draveria.mobile.models.ResponseErrorModel
import com.draveria.mobile.models.VoucherListModel

internal fun VoucherViewModel.showVoucherListConnectionError() {
    val error = ResponseErrorModel("CONNECTION_ERROR", "Unable to connect", null, null)

    val voucherList = VoucherListModel().also {
        it.responseError = error
    }

    // Must run on the main thread, since it sets the LiveData value directly.
    mVoucherListModel.value = voucherList
}
