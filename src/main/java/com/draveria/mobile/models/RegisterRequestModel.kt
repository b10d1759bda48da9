/*
 * Holds sign-up form data and validates it in three ways, each through a Validator built on this
 * instance and a Context. Each method declares rules per field, with a string resource id as the
 * message, then calls validate() and returns the ValidationResult. The e-mail and mobile sign-up
 * checks share the same name, password and confirmation rules. They differ only in which optional
 * contact field they check. validateEmail checks only the login email.
 */
package com.draveria.mobile.models

import android.content.Context
import com.draveria.mobile.R
import com.draveria.mobile.utilities.AppConfig
import com.draveria.mobile.utilities.EnumUtils
import com.draveria.mobile.validator.ValidationResult
import com.draveria.mobile.validator.Validator

/**
 * Fields are mutable and nullable so the form can be filled in step by step; language starts at
 * AppConfig.DEFAULT_LANG.
 */
data class RegisterRequestModel(
    var firstname: String? = null,
    var lastname: String? = null,
    var gender: EnumUtils.Gender? = null,
    var birthdate: String? = null,
    var contact_mobile: String? = null,
    var contact_email: String? = null,
    var email: String? = null,
    var password: String? = null,
    var language: EnumUtils.Language = AppConfig.DEFAULT_LANG,
    var confirmPassword: String? = null,
    var consentIDs: String? = null
) {
    /**
     * Used when the user signs up with an e-mail contact; contact_mobile is not checked here.
     */
    fun validateHasEmail(context: Context): ValidationResult {
        return Validator(this, context)
            .rule {
                it.field(RegisterRequestModel::firstname).require(R.string.register_firstname_is_required)
                    .minLength(1, R.string.register_firstname_is_required)
                    .onSpecialCharacters(R.string.register_firstname_can_not_contain_special_characters)
                it.field(RegisterRequestModel::lastname).require(R.string.register_lastname_is_required)
                    .minLength(1, R.string.register_lastname_is_required)
                    .onSpecialCharacters(R.string.register_lastname_can_not_contain_special_characters)
                // The regex allows only ASCII letters and digits, needs at least one of each, and
                // needs at least eight characters: "abc12345" passes, while "abcdefgh" and
                // "abc1234!" fail.
                it.field(RegisterRequestModel::password)
                    .require(R.string.register_password_must_greater_than)
                    .regex("^(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]{8,}$", R.string.register_password_must_letters_number)
                    .minLength(8, R.string.register_password_must_greater_than)
                // password is read when the rule block runs, so the confirmation is compared with
                // the password held at that moment.
                it.field(RegisterRequestModel::confirmPassword)
                    .require(R.string.register_confirm_password_is_required)
                    .match(password, R.string.register_confirm_password_is_invalid)

                // The contact e-mail is optional, so it is only checked when filled in
                if (contact_email != "") {
                    // The test is against "" only, so a null contact_email still gets the e-mail
                    // rule, while an empty string skips it.
                    it.field(RegisterRequestModel::contact_email).email()
                }
            }
            .validate()
    }

    /**
     * Same as validateHasEmail, except the optional contact is contact_mobile.
     */
    fun validateHasMobile(context: Context): ValidationResult {
        return Validator(this, context)
            .rule {
                it.field(RegisterRequestModel::firstname).require(R.string.register_firstname_is_required)
                    .minLength(1, R.string.register_firstname_is_required)
                    .onSpecialCharacters(R.string.register_firstname_can_not_contain_special_characters)
                it.field(RegisterRequestModel::lastname).require(R.string.register_lastname_is_required)
                    .minLength(1, R.string.register_lastname_is_required)
                    .onSpecialCharacters(R.string.register_lastname_can_not_contain_special_characters)
                it.field(RegisterRequestModel::password)
                    .require(R.string.register_password_must_greater_than)
                    .regex("^(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]{8,}$", R.string.register_password_must_letters_number)
                    .minLength(8, R.string.register_password_must_greater_than)
                it.field(RegisterRequestModel::confirmPassword)
                    .require(R.string.register_confirm_password_is_required)
                    .match(password, R.string.register_confirm_password_is_invalid)
                // As with the e-mail, only an empty string skips this; null still reaches the
                // minLength(1) rule.
                if (contact_mobile != "") {
                    it.field(RegisterRequestModel::contact_mobile)
                        .minLength(1, R.string.register_mobile_is_invalid)
                }
            }
            .validate()
    }

    /**
     * Checks only the login email: the format rule carries the "require your email" message, and
     * require() uses its default message.
     */
    fun validateEmail(context: Context): ValidationResult {
        return Validator(this, context)
            .rule {
                it.field(RegisterRequestModel::email)
                    .email(R.string.register_require_your_email)
                    .require()
            }
            .validate()
    }
}
