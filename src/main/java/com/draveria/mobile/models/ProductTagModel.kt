/*
 * Carries one product tag that Gson fills from the optional alias, tag_id, title and type JSON
 * keys.
 */
package com.draveria.mobile.models

import com.google.gson.annotations.SerializedName

data class ProductTagModel(
    @SerializedName("alias") val alias: String? = null,
    @SerializedName("tag_id") val tag_id: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("type") val type: String? = null,
)
