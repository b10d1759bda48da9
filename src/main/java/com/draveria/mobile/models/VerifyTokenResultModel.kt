/*
 * Holds a verify token, its expiry text, a mobile number and a reference, each nullable and mapped
 * from JSON by Gson.
 */
package com.draveria.mobile.models

import com.google.gson.annotations.SerializedName

data class VerifyTokenResultModel(
        @SerializedName("verify_token")
        val tokenString: String? = null,

        @SerializedName("verify_token_expire")
        val expire: String? = null,

        @SerializedName("mobile")
        val mobile: String? = null,

        @SerializedName("reference")
        val reference: String? = null
) : BaseModel()
