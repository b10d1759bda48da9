package com.draveria.mobile.models

import android.content.Context
import com.draveria.mobile.R
import com.draveria.mobile.utilities.EnumUtils
import com.draveria.mobile.validator.ValidationResult
import com.draveria.mobile.validator.Validator

/* ProfileRequestModel
   Model Keys:
    - address_detail: String?
    - sub_district: String?
    - district: String?
    - province: String?
    - zipcode: String?
    - country: String?
    - firstname: String?
    - lastname: String?
    - birthdate: String?
    - contact_email: String?
    - contact_mobile: String?
    - line_id: String?
    - line_token: String?
    - facebook_id: String?
    - facebook_token: String?
    - gender: EnumUtils.Gender?
    - wechat_id: String?
    - wechat_token: String?
    - language: EnumUtils.Language?
    - notification_on: Boolean?
    - profile_image: String?
*/
data class ProfileRequestModel(
    var address_detail: String? = null,        // Optional
    var sub_district: String? = null,          // Optional
    var district: String? = null,              // Optional
    var province: String? = null,              // Optional
    var zipcode: String? = null,               // Optional
    var country: String? = null,               // Optional
    var firstname: String? = null,
    var lastname: String? = null,
    var birthdate: String? = null,             // Optional
    var contact_email: String? = null,
    var contact_mobile: String? = null,
    var line_id: String? = null,               // Optional
    var line_token: String? = null,            // Optional
    var facebook_id: String? = null,           // Optional
    var facebook_token: String? = null,        // Optional
    var gender: EnumUtils.Gender? = null,      // Optional
    var wechat_id: String? = null,             // Optional
    var wechat_token: String? = null,          // Optional
    var language: EnumUtils.Language? = null,  // Optional
    var notification_on: Boolean? = null,      // Optional
    var profile_image: String? = null) {       // Optional

    /**
     * Only firstname, lastname, contact_email and contact_mobile get rules here. Every other
     * field, including all the optional address and social ids, passes without any check.
     */
    fun validate(context: Context): ValidationResult {
        return Validator(this, context).rule {
            // Property references tie each rule to its field at compile time, so renaming a
            // property keeps its rule attached.
            it.field(ProfileRequestModel::firstname)
                .onSpecialCharacters(R.string.register_firstname_can_not_contain_special_characters)
                .minLength(1)

            it.field(ProfileRequestModel::lastname)
                .onSpecialCharacters(R.string.register_lastname_can_not_contain_special_characters)
                .minLength(1)

            // Unlike the other fields, no message id is given here.
            it.field(ProfileRequestModel::contact_email).email()

            // This rule only requires at least one character. Nothing here checks the number's
            // format.
            it.field(ProfileRequestModel::contact_mobile)
                .minLength(1, R.string.register_mobile_is_invalid)
        }.validate()
    }
}
