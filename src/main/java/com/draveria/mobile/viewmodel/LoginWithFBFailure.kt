/*
 * On a failed FB login, the raw response text becomes an error model through createResponseError,
 * which is set on a fresh LoginResultModel, stored in the shared reference and published.
 */
package com.draveria.mobile.viewmodel

import com.draveria.mobile.models.LoginResultModel
import com.draveria.mobile.models.ResponseErrorModel
import com.draveria.mobile.viewmodel.base.BaseViewModel
import kotlin.jvm.internal.Ref

internal  fun loginWithFBFailure(viewModel: AuthViewModel, loginModel: Ref.ObjectRef<LoginResultModel>, res: String) {
    val responseErr: ResponseErrorModel = BaseViewModel.createResponseError(res)
    loginModel.element = LoginResultModel()
    loginModel.element.responseError = responseErr
    viewModel.mLoginModel.value = loginModel.element
}
