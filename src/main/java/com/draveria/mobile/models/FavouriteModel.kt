/*
 * A favourited product's id and creation date, both strings filled by Gson from snake_case keys.
 */
package com.draveria.mobile.models

import com.google.gson.annotations.SerializedName

data class FavouriteModel(
        @SerializedName("created_date")
        val createdDate: String? = null,
        @SerializedName("product_id")
        val productID: String? = null
) : BaseModel()
