/*
 * Banner data filled by Gson from the annotated JSON keys, with a helper that picks which link a
 * tap opens.
 */
package com.draveria.mobile.models

import com.google.gson.annotations.SerializedName

data class BannerModel (
    @SerializedName("banner_id")
    val bannerID: String? = null,
    @SerializedName("cover_image_url")
    val coverImageURL: String? = null,
    @SerializedName("link_app_url")
    val linkAppURL: String? = null,
    @SerializedName("link_web_url")
    val linkWebURL: String? = null,
    @SerializedName("publish_end_date")
    val publishEndDate: Boolean? = null,
    @SerializedName("publish_start_date")
    val publishStartDate: Boolean? = null,
    @SerializedName("title")
    val title: String? = null
): BaseModel() {

    /**
     * Prefers the app link, then the web link; an empty string counts as absent, so an empty app
     * link with web link "x" gives "x", and both null or empty give null.
     */
    fun getClickURL(): String? {
        if (linkAppURL.isNullOrEmpty() == false) {
            return linkAppURL!!
        }

        if (linkWebURL.isNullOrEmpty() == false) {
            return linkWebURL!!
        }

        return null
    }

}
