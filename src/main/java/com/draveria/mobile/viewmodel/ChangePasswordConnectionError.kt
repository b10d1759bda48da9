/*
 * Replaces the shared result with a new LoginResultModel that holds only a fixed CONNECTION_ERROR
 * error, then publishes it through the view model's mLoginModel.
 */
package com.draveria.mobile.viewmodel

import com.draveria.mobile.models.LoginResultModel
import com.draveria.mobile.models.ResponseErrorModel
import kotlin.jvm.internal.Ref

internal  fun changePasswordConnectionError(viewModel: AuthViewModel, resultModel: Ref.ObjectRef<LoginResultModel>) {
    resultModel.element = LoginResultModel()
    resultModel.element.responseError = ResponseErrorModel("CONNECTION_ERROR", "Unable to connect", null, null)

    viewModel.mLoginModel.value = resultModel.element
}
