/*
 * Publishes a default redeem result whose error has code CONNECTION_ERROR and message "Unable to
 * connect", with its last two fields null.
 */
package com.draveria.mobile.viewmodel

import com.draveria.mobile.models.ResponseErrorModel
import com.draveria.mobile.models.VoucherResultModel

internal fun VoucherViewModel.publishRedeemConnectionError() {
    val model = VoucherResultModel()
    model.responseError = ResponseErrorModel(
        "CONNECTION_ERROR",
        "Unable to connect",
        null,
        null
    )
    this.mVoucherRedeem.value = model
}
