/*
 * Holds an API error body; httpStatus has no JSON name and is a var, so it can be set after
 * parsing.
 */
package com.draveria.mobile.models

import com.google.gson.annotations.SerializedName

data class ResponseErrorModel(

        @SerializedName("code") val errorCode: String?,
        @SerializedName("message") val errorMessage: String?,
        @SerializedName("fields") val errorFields: ErrorField?,
        var httpStatus : Int?
)
