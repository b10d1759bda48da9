/*
 * Replaces the shared result with a fresh LoginResultModel carrying only a fixed CONNECTION_ERROR
 * error and publishes it through mLoginModel.
 */
package com.draveria.mobile.viewmodel

import com.draveria.mobile.models.LoginResultModel
import com.draveria.mobile.models.ResponseErrorModel
import kotlin.jvm.internal.Ref

internal  fun loginConnectionError(viewModel: AuthViewModel, loginModel: Ref.ObjectRef<LoginResultModel>) {
    loginModel.element = LoginResultModel()
    loginModel.element.responseError = ResponseErrorModel("CONNECTION_ERROR", "Unable to connect", null, null)

    viewModel.mLoginModel.value = loginModel.element
}
