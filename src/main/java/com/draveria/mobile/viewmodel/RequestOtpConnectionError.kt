/*
 * Publishes a verify-token result that holds only a fixed CONNECTION_ERROR response error after
 * the OTP request fails to connect.
 */
package com.draveria.mobile.viewmodel

import com.draveria.mobile.models.ResponseErrorModel
import com.draveria.mobile.models.VerifyTokenResultModel

fun AuthViewModel.onRequestOtpConnectionError() {
    mVerifyTokenResultModel.value = VerifyTokenResultModel().apply {
        this.responseError = ResponseErrorModel("CONNECTION_ERROR", "Unable to connect", null, null)
    }
}
