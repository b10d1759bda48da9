/*
 * Holds one shipment status entry read from JSON by Gson, with every field a nullable string,
 * dates included, kept as text and not parsed.
 */
package com.draveria.mobile.models

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so an entry can be put in a Bundle or Intent extra
 * without hand-written write and read methods.
 */
@Parcelize
data class ShippingStatusModel(
		@SerializedName("con_no") var conNo : String? = null,
		@SerializedName("location") var location : String? = null,
		@SerializedName("ref_no") var refNo : String? = null,
		@SerializedName("status_code") var statusCode : String? = null,
		@SerializedName("status_date") var statusDate : String? = null,
		@SerializedName("status_desc") var statusDesc : String? = null,
		@SerializedName("update_date") var updateDate : String? = null
): Parcelable
