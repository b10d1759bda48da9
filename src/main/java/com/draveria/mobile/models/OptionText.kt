/*
 * Gson-mapped text option with type and display type, holding OptionTextChild entries under
 * children. Those entries have no children of their own.
 */
package com.draveria.mobile.models

import com.google.gson.annotations.SerializedName

data class OptionText (
  @SerializedName("children")
  val children : List<OptionTextChild>? = null,

  @SerializedName("display_type")
  val displayType : String? = null,

  @SerializedName("option_id")
  val optionID : String? = null,

  @SerializedName("title")
  val title : String? = null,

  @SerializedName("type")
  val type : String? = null
)
