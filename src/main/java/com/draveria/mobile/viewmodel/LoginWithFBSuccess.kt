/*
 * Parses a successful FB login response, stores any returned tokens in the local repository, and
 * only then attaches the caller's error model and publishes the result through mLoginModel.
 */
package com.draveria.mobile.viewmodel

import com.google.gson.Gson
import com.draveria.mobile.models.LoginResultModel
import com.draveria.mobile.models.ResponseErrorModel
import com.draveria.mobile.models.TokenModel
import kotlin.jvm.internal.Ref

internal  fun loginWithFBSuccess(viewModel: AuthViewModel, loginModel: Ref.ObjectRef<LoginResultModel>, res: String, responseError: ResponseErrorModel) {
    // An empty body makes Gson return null, so an empty model is used instead and later field
    // reads do not hit null.
    loginModel.element = Gson().fromJson(res, LoginResultModel::class.java) ?: LoginResultModel()
    // An access pair needs a non-null expiry and a refresh pair a non-null token; any other
    // missing part becomes an empty string.
    val aToken: TokenModel? = if(loginModel.element.accessTokenExpire != null) TokenModel(loginModel.element.accessToken ?: "", loginModel.element.accessTokenExpire ?: "") else null
    val rToken: TokenModel? = if(loginModel.element.refreshToken != null) TokenModel(loginModel.element.refreshToken  ?: "", loginModel.element.refreshTokenExpire ?: "") else null

    if(aToken != null) {
        // Nothing is saved without an access pair; a missing refresh pair is passed as two empty
        // strings.
        viewModel.localRepo.saveAccessToken(aToken, rToken ?: TokenModel("", ""))
    }

    loginModel.element.responseError = responseError
    viewModel.mLoginModel.value = loginModel.element
}
