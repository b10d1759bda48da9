/*
 * Parent of an OptionComponent, with the same JSON keys except parent, so nesting ends after one
 * step.
 */
package com.draveria.mobile.models

import com.google.gson.annotations.SerializedName

data class OptionComponentParent (

    @SerializedName("alias")
    val alias : String? = null,

    @SerializedName("option_id")
    val optionID : String? = null,

    @SerializedName("title")
    val title : String? = null
)
