/*
 * Parses the email OTP response into a verify-token result, using an empty one when Gson returns
 * null, then attaches the given error and publishes it.
 */
package com.draveria.mobile.viewmodel

import com.google.gson.Gson
import com.draveria.mobile.models.ResponseErrorModel
import com.draveria.mobile.models.VerifyTokenResultModel

fun AuthViewModel.onSendEmailOtpSuccess(res: String, responseError: ResponseErrorModel?) {
    val resultModel = Gson().fromJson(res, VerifyTokenResultModel::class.java) ?: VerifyTokenResultModel()
    resultModel.responseError = responseError
    mVerifyTokenResultModel.value = resultModel
}
