/*
 * Parses the login response, stores the tokens through localRepo and publishes the parsed result
 * with the given response error attached, using an empty model when Gson returns null.
 */
package com.draveria.mobile.viewmodel

import com.google.gson.Gson
import com.draveria.mobile.models.LoginResultModel
import com.draveria.mobile.models.ResponseErrorModel
import com.draveria.mobile.models.TokenModel

fun AuthViewModel.onLoginWithLineSuccess(res: String, lineToken: String, responseError: ResponseErrorModel?) {
    val loginModel = Gson().fromJson(res, LoginResultModel::class.java) ?: LoginResultModel()
    // An access token is built only when an expiry is present; a missing token string becomes "",
    // and a missing refresh token is saved as an empty pair.
    val accessToken = loginModel.accessTokenExpire?.let { TokenModel(loginModel.accessToken ?: "", it) }
    val refreshToken = loginModel.refreshToken?.let { TokenModel(it, loginModel.refreshTokenExpire ?: "") }

    if (null != accessToken) {
        localRepo.saveAccessToken(accessToken, refreshToken ?: TokenModel("", ""))
    }
    // The line token is saved even when no access token was stored.
    localRepo.saveLineToken(lineToken)

    loginModel.responseError = responseError
    mLoginModel.value = loginModel
}
