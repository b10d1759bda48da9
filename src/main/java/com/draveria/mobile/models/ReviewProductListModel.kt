/*
 * Describes one product review parsed from JSON; every property is nullable and defaults to null.
 */
package com.draveria.mobile.models

import com.google.gson.annotations.SerializedName

/**
 * Extends BaseModel; review_rate maps to a Float, and option_title maps to optionsTitle.
 */
data class ReviewProductListModel(
    @SerializedName("id") val id: String? = null,
    @SerializedName("images") val images: List<String>? = null,
    @SerializedName("language") val language: String? = null,
    @SerializedName("member") val member: MemberReviewProduct? = null,
    @SerializedName("option_title") val optionsTitle: String? = null,
    @SerializedName("product_id") val productID: String? = null,
    @SerializedName("review_date") val reviewDate: String? = null,
    @SerializedName("review_rate") val reviewRate: Float? = null,
    @SerializedName("review_text") val reviewText: String? = null
) : BaseModel()
