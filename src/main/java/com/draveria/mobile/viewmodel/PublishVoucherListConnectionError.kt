/*
 * Publishes a default voucher list whose error has code CONNECTION_ERROR and message "Unable to
 * connect", other fields null.
 */
package com.draveria.mobile.viewmodel

import com.draveria.mobile.models.ResponseErrorModel
import com.draveria.mobile.models.VoucherListModel

internal fun VoucherViewModel.publishVoucherListConnectionError() {
    val model = VoucherListModel()
    model.responseError = ResponseErrorModel(
        "CONNECTION_ERROR",
        "Unable to connect",
        null,
        null
    )
    this.mVoucherListModel.value = model
}
