package com.draveria.mobile.models

import com.google.gson.annotations.SerializedName

/**
 * The author of a product review. profileDisplay is the URL of their profile photo.
 */
data class MemberReviewProduct(
    @SerializedName("profile_display")
    val profileDisplay: String? = null,
    @SerializedName("firstname")
    val firstName: String? = null,
    @SerializedName("lastname")
    val lastName: String? = null
)
