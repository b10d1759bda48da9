package com.draveria.mobile.models

import com.google.gson.annotations.SerializedName

/**
 * Tokens returned by login, register and change password. Expiry dates are GMT+0 text; every
 * field stays null when its key is absent.
 */
data class LoginResultModel(
    @SerializedName("access_token")
    val accessToken: String? = null,
    @SerializedName("access_token_expire")
    val accessTokenExpire: String? = null,
    @SerializedName("refresh_token")
    val refreshToken: String? = null,
    @SerializedName("refresh_token_expire")
    val refreshTokenExpire: String? = null,
    @SerializedName("member_id")
    val memberID: String? = null
) : BaseModel()
