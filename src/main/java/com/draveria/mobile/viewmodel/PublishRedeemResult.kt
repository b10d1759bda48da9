/*
 * Deserializes a redeem response into a result model with Gson, sets the given error model on it,
 * and publishes it to redeem observers.
 */
package com.draveria.mobile.viewmodel

import com.google.gson.Gson
import com.draveria.mobile.models.ResponseErrorModel
import com.draveria.mobile.models.VoucherResultModel

internal fun VoucherViewModel.publishRedeemResult(res: String, responseError: ResponseErrorModel) {
    val model = Gson().fromJson(res, VoucherResultModel::class.java)
    model.responseError = responseError
    this.mVoucherRedeem.value = model
}
