/*
 * Gson form of a server error, renaming the JSON code and message.
 */
package com.draveria.mobile.models

import com.google.gson.annotations.SerializedName

data class Error(
        @SerializedName("code")
        val errorCode: String?,
        @SerializedName("message")
        val errorMessage: String?
)
