/*
 * Turns the raw error response into a ResponseErrorModel through BaseViewModel and publishes it
 * inside an otherwise empty login result.
 */
package com.draveria.mobile.viewmodel

import com.draveria.mobile.models.LoginResultModel
import com.draveria.mobile.viewmodel.base.BaseViewModel

fun AuthViewModel.onLoginWithLineError(res: String) {
    val responseError = BaseViewModel.createResponseError(res)
    mLoginModel.value = LoginResultModel().apply {
        this.responseError = responseError
    }
}
