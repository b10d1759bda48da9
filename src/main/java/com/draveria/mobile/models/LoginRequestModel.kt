package com.draveria.mobile.models

import android.content.Context
import com.draveria.mobile.R
import com.draveria.mobile.validator.ValidationResult
import com.draveria.mobile.validator.Validator

/**
 * What the login form sends. The values are read through getUsername() and getPassword().
 */
class LoginRequestModel(
    private val username: String,
    private val password: String
) {
    fun getUsername(): String = username

    fun getPassword(): String = password

    /**
     * Both fields must be filled in; their format is left to the server.
     */
    fun validate(context: Context): ValidationResult {
        return Validator(this, context).rule {
            it.field(LoginRequestModel::username)
                .require(R.string.register_require_your_mobile)
            it.field(LoginRequestModel::password)
                .require(R.string.register_password_must_greater_than)
        }.validate()
    }
}
