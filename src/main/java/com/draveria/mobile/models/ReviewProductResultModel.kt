/*
 * Holds a status string that Gson fills from the JSON "status" key, on top of BaseModel.
 */
package com.draveria.mobile.models

import com.google.gson.annotations.SerializedName

data class ReviewProductResultModel(
        @SerializedName("status")val status: String? = null
) : BaseModel()
