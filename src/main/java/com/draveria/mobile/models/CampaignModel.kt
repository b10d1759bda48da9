/*
 * Gson maps one campaign JSON object into this, binding each property by @SerializedName to its
 * snake_case key. Every field is nullable and defaults to null, so a key missing from the JSON
 * leaves that property null. Galleries is a plain string, while banners holds a list of
 * BannerModel.
 */
package com.draveria.mobile.models

import com.google.gson.annotations.SerializedName

data class CampaignModel(

    @SerializedName("alias")
    val alias: String? = null,

    @SerializedName("alt_cover_image")
    val alt_cover_image: String? = null,

    @SerializedName("alt_logo_image")
    val alt_logo_image: String? = null,

    @SerializedName("background_color")
    val background_color: String? = null,

    @SerializedName("cover_image_url")
    val cover_image_url: String? = null,

    @SerializedName("galleries")
    val galleries: String? = null,

    @SerializedName("logo_image_url")
    val logo_image_url: String? = null,

    @SerializedName("parent_id")
    val parent_id: String? = null,

    @SerializedName("section")
    val section: String? = null,

    @SerializedName("slug")
    val slug: String? = null,

    @SerializedName("tag_id")
    val tag_id: String? = null,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("banners")
    val banners: List<BannerModel>? = null
) : BaseModel()
