/*
 * One address entry parsed by Gson from snake_case JSON keys, with every field nullable and
 * defaulting to null when its key is absent.
 */
package com.draveria.mobile.models

import com.google.gson.annotations.SerializedName

data class AddressModel(
    @SerializedName("addr_id")
    val addressID: String? = null,
    @SerializedName("child_id")
    val childID: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("name_default")
    val nameDefault: String? = null,
    @SerializedName("parent_id")
    val parentID: String? = null,
    @SerializedName("type")
    val type: String? = null
) : BaseModel()
