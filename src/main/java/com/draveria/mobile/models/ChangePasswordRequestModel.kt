/*
 * Validates a change-password form's two entries through a Validator.
 */
package com.draveria.mobile.models

import android.content.Context
import com.draveria.mobile.R
import com.draveria.mobile.validator.ValidationResult
import com.draveria.mobile.validator.Validator

data class ChangePasswordRequestModel(
    var password: String = "",
    var confirmPassword: String = ""
) {
    fun validate(context: Context): ValidationResult {
        return Validator(this, context).rule {
            // The regex requires at least one letter and one digit, nothing but ASCII letters and
            // digits, and a length of 8 or more: abc12345 passes, abcdefgh fails.
            it.field(
                ChangePasswordRequestModel::password
            ).regex( "^(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]{8,}$", R.string.register_password_must_letters_number)
                .minLength(8, R.string.register_password_must_greater_than).require()

            // This is checked against password's value at the moment validate runs.
            it.field(
                ChangePasswordRequestModel::confirmPassword
            ).match(password).require()
        }.validate()
    }
}
