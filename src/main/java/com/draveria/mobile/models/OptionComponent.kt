/*
 * Gson-mapped option entry that can nest one OptionComponentParent. That parent lacks a parent
 * field, so the chain stops there.
 */
package com.draveria.mobile.models

import com.google.gson.annotations.SerializedName

data class OptionComponent (

    @SerializedName("alias")
    val alias : String? = null,

    @SerializedName("option_id")
    val optionID : String? = null,

    @SerializedName("title")
    val title : String? = null,

    @SerializedName("parent")
    val parent : OptionComponentParent? = null

)
