/*
 * Gson-mapped image option: an image URL and title with OptionComponent entries, each able to
 * carry one parent.
 */
package com.draveria.mobile.models

import com.google.gson.annotations.SerializedName

data class OptionImage (

    @SerializedName("image_url")
    val imageURL : String? = null,

    @SerializedName("title")
    val title : String? = null,

    @SerializedName("options")
    val options : List<OptionComponent>? = null
)
