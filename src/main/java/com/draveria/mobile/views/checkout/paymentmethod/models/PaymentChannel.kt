/*
 * Describes one payment channel whose fields map to JSON names through Gson's SerializedName, and
 * lets it pass between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must keep the same field order: eight strings around one nullable
 * Boolean, which takes one or two ints.
 */
package com.draveria.mobile.views.checkout.paymentmethod.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PaymentChannel(

	@field:SerializedName("alias")
	var alias: String? = null,

	@field:SerializedName("description")
	var itemDescription: String? = null,

	@field:SerializedName("is_active")
	var isActive: Boolean? = null,

	@field:SerializedName("logo_image_url")
	var logoImageURL: String? = null,

	@field:SerializedName("name")
	var name: String? = null,

	@field:SerializedName("payment_channel_id")
	var paymentChannelID: String? = null,

	@field:SerializedName("payment_method")
	var paymentMethod: String? = null,

	@field:SerializedName("provider_id")
	var providerID: String? = null,

	@field:SerializedName("shipping_alias")
	var shippingAlias: String? = null
) : Parcelable {
	companion object {
		@JvmField val CREATOR: Parcelable.Creator<PaymentChannel> = object : Parcelable.Creator<PaymentChannel> {
			override fun createFromParcel(source: Parcel): PaymentChannel  = with(source) {
				PaymentChannel(
						readString(),
						readString(),
						if (readInt() != 0) readInt() != 0 else null,
						readString(),
						readString(),
						readString(),
						readString(),
						readString(),
						readString()
				)
			}
			override fun newArray(size: Int): Array<PaymentChannel?> = arrayOfNulls(size)
		}
	}

	override fun describeContents(): Int  = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.apply {
			writeString(alias)
			writeString(itemDescription)
			// Presence flag first, then the value when present
			writeInt(if (isActive == null) 0 else 1)
			// Example: isActive = false writes 1 then 0, while null writes only 0, so the reader
			// must not expect a second int.
			if (isActive != null) writeInt((if (isActive!!) 1 else 0))
			writeString(logoImageURL)
			writeString(name)
			writeString(paymentChannelID)
			writeString(paymentMethod)
			writeString(providerID)
			writeString(shippingAlias)
		}
	}
}
