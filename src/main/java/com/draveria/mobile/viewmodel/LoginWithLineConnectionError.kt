/*
 * Publishes a login result that holds only a fixed CONNECTION_ERROR response error when the
 * connection fails.
 */
package com.draveria.mobile.viewmodel

import com.draveria.mobile.models.LoginResultModel
import com.draveria.mobile.models.ResponseErrorModel

fun AuthViewModel.onLoginWithLineConnectionError() {
    mLoginModel.value = LoginResultModel().apply {
        this.responseError = ResponseErrorModel("CONNECTION_ERROR", "Unable to connect", null, null)
    }
}
