/*
 * Leaf entry of OptionText.children, holding option id, title and type strings and nothing nested.
 */
package com.draveria.mobile.models

import com.google.gson.annotations.SerializedName

data class OptionTextChild (

    @SerializedName("option_id")
    val optionID : String? = null,

    @SerializedName("title")
    val title : String? = null,

    @SerializedName("type")
    val type : String? = null
)
