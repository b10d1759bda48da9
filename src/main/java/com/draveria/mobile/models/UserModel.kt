package com.draveria.mobile.models

import android.os.Parcelable
import com.draveria.mobile.utilities.DateUtils
import com.draveria.mobile.utilities.EnumUtils
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The member's profile. Every field defaults to null, so a missing key stays null and Gson and
 * bind() get a no-argument constructor. Passed between screens as the "UserModel" extra.
 */
@Parcelize
data class UserModel(
    @SerializedName("member_id")
    val memberID: String? = null,
    @SerializedName("member_card_no")
    val memberCardNo: String? = null,
    @SerializedName("member_class")
    val memberCardClass: String? = null,
    @SerializedName("member_point")
    val point: Int? = null,
    @SerializedName("firstname")
    val firstName: String? = null,
    @SerializedName("lastname")
    val lastName: String? = null,
    /** A Gender sex value: MALE, FEMALE or NOT_SPECIFY. */
    @SerializedName("gender")
    val gender: String? = null,
    /** GMT+0 text, e.g. "1990-08-08 12:16:25 +0000". */
    @SerializedName("birth_date")
    val birthDate: String? = null,
    /** The e-mail signed up with; contact_email is the one given later. */
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("mobile")
    val mobile: String? = null,
    @SerializedName("contact_email")
    val contact_email: String? = null,
    @SerializedName("contact_mobile")
    val contact_mobile: String? = null,
    /** "mobile", "email", "line" or "facebook". */
    @SerializedName("registered_by")
    val registeredBy: String? = null,
    @SerializedName("image_profile_url")
    val imageProfileUrl: String? = null,
    /** Set only in the answer to a profile photo upload. */
    @SerializedName("url")
    val afterUploadUrl: String? = null,
    /** The address line; the other parts have fields of their own. */
    @SerializedName("address_detail")
    val address: String? = null,
    @SerializedName("country")
    val country: String? = null,
    @SerializedName("province")
    val province: String? = null,
    @SerializedName("district")
    val district: String? = null,
    @SerializedName("sub_district")
    val subDistrict: String? = null,
    @SerializedName("zipcode")
    val zipcode: String? = null
) : BaseModel(), Parcelable {

    /**
     * The gender as labelled in the register_gender_list spinner.
     */
    val genderString: String?
        get() = when (gender) {
            EnumUtils.Gender.MALE.sex -> "Male"
            EnumUtils.Gender.FEMALE.sex -> "Female"
            EnumUtils.Gender.NOT_SPECIFY.sex -> "Not specified"
            else -> null
        }

    /**
     * birthDate as a local date for the UI, or null when there is none.
     */
    val birthDateString: String?
        get() = birthDate?.takeIf { it.isNotBlank() }?.let {
            DateUtils.toDateStringForUI(DateUtils.convertGMT0StringToLocalDateTime(it))
        }

    /**
     * registeredBy for the sign-ups that have a change-password flow; null for the others.
     */
    val registeredByEnum: EnumUtils.RegisteredBy?
        get() = when (registeredBy) {
            "mobile" -> EnumUtils.RegisteredBy.MOBILE
            "email" -> EnumUtils.RegisteredBy.EMAIL
            else -> null
        }
}
