/*
 * For a failed password change, turns the raw response text into an error model via
 * createResponseError, attaches it to a fresh LoginResultModel, stores that in the shared
 * reference and publishes it.
 */
package com.draveria.mobile.viewmodel

import com.draveria.mobile.models.LoginResultModel
import com.draveria.mobile.models.ResponseErrorModel
import com.draveria.mobile.viewmodel.base.BaseViewModel
import kotlin.jvm.internal.Ref

internal fun changePasswordFailure(viewModel: AuthViewModel, resultModel: Ref.ObjectRef<LoginResultModel>, res: String) {
    val responseErr: ResponseErrorModel = BaseViewModel.createResponseError(res)
    resultModel.element = LoginResultModel()
    resultModel.element.responseError = responseErr
    viewModel.mLoginModel.value = resultModel.element
}
