/*
 * Wraps the mobile number for an OTP request and checks it with the Validator rule builder.
 */
package com.draveria.mobile.models

import android.content.Context
import com.draveria.mobile.R
import com.draveria.mobile.validator.ValidationResult
import com.draveria.mobile.validator.Validator

data class RequestOTPModel(
    val mobile: String
) {
    fun validate(context: Context): ValidationResult {
        return Validator(this, context).rule {
            // Applies the mobile rule, with its string resource message, and then require to the
            // mobile property.
            it.field(RequestOTPModel::mobile)
                .mobile(R.string.register_require_your_mobile)
                .require()
        }.validate()
    }
}
