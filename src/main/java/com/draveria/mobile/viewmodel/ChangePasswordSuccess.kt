/*
 * Parses a successful password-change response, attaches the caller's error model, and publishes
 * the result before saving any returned tokens, so observers may react before the repository holds
 * them.
 */
package com.draveria.mobile.viewmodel

import com.google.gson.Gson
import com.draveria.mobile.models.LoginResultModel
import com.draveria.mobile.models.ResponseErrorModel
import com.draveria.mobile.models.TokenModel
import kotlin.jvm.internal.Ref

internal  fun changePasswordSuccess(viewModel: AuthViewModel, resultModel: Ref.ObjectRef<LoginResultModel>, res: String, responseError: ResponseErrorModel) {
    // Gson returns null for an empty body, so an empty model stands in and later field reads do
    // not hit null.
    resultModel.element = Gson().fromJson(res, LoginResultModel::class.java) ?: LoginResultModel()

    resultModel.element.responseError = responseError

    viewModel.mLoginModel.value = resultModel.element
    // The access pair exists only when its expiry is non-null, and the refresh pair only when its
    // token is; other missing parts become empty strings.
    val aToken: TokenModel? = if(resultModel.element.accessTokenExpire != null) TokenModel(resultModel.element.accessToken ?: "", resultModel.element.accessTokenExpire ?: "") else null
    val rToken: TokenModel? = if(resultModel.element.refreshToken != null) TokenModel(resultModel.element.refreshToken ?: "", resultModel.element.refreshTokenExpire ?: "") else null
    if(aToken != null)
        // With no access pair nothing is saved; a missing refresh pair is passed as two empty
        // strings.
        viewModel.localRepo.saveAccessToken(aToken, rToken ?: TokenModel("", ""))
}
