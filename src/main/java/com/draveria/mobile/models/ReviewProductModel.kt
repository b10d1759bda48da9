/*
 * Holds a page of reviews: a mutable items list plus the JSON next value.
 */
package com.draveria.mobile.models

import com.google.gson.annotations.SerializedName

data class ReviewProductModel(
    @SerializedName("items") var items: MutableList<ReviewProductListModel>? = null,
    @SerializedName("next") var next: String? = null
) : BaseModel()
