/*
 * Holds the profile returned by registration; Gson maps the JSON keys, such as birth_date, onto
 * camelCase properties.
 */
package com.draveria.mobile.models

import com.google.gson.annotations.SerializedName

/**
 * Every property is a non-null String, so the birth date is kept as raw text.
 */
data class RegisterResultModel(
        @SerializedName("firstname")val firstName:String,
        @SerializedName("lastname")val lastName:String,
        @SerializedName("gender")val gender:String,
        @SerializedName("birth_date")val birthDate:String,
        @SerializedName("email")val email:String,
        @SerializedName("mobile")val mobile:String,
        @SerializedName("language")val language:String
)
