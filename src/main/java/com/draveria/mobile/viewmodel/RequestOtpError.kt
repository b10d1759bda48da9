/*
 * Converts the raw OTP request error response through BaseViewModel and publishes it inside an
 * otherwise empty verify-token result.
 */
package com.draveria.mobile.viewmodel

import com.draveria.mobile.models.VerifyTokenResultModel
import com.draveria.mobile.viewmodel.base.BaseViewModel

fun AuthViewModel.onRequestOtpError(res: String) {
    val responseError = BaseViewModel.createResponseError(res)
    mVerifyTokenResultModel.value = VerifyTokenResultModel().apply {
        this.responseError = responseError
    }
}
