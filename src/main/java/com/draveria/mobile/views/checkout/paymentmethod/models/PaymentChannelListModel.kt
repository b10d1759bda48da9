/*
 * Holds a list of payment channels together with the next and total strings from the JSON, and is
 * parcelled so it can pass between Android components. Each channel is flattened into the same
 * parcel by its own writeToParcel and read back through PaymentChannel.CREATOR in the same order.
 */
package com.draveria.mobile.views.checkout.paymentmethod.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.draveria.mobile.models.BaseModel

data class PaymentChannelListModel(

	@field:SerializedName("items")
	var items: List<PaymentChannel>?= null,

	@field:SerializedName("next")
	var next: String? = null,

	@field:SerializedName("total")
	var total: String? = null
) : Parcelable, BaseModel() {
	companion object {
		@JvmField val CREATOR: Parcelable.Creator<PaymentChannelListModel> = object : Parcelable.Creator<PaymentChannelListModel> {
			override fun createFromParcel(source: Parcel): PaymentChannelListModel  = with(source) {
				PaymentChannelListModel(
						if (readInt() == 0) null else mutableListOf<PaymentChannel>().apply {
							repeat(readInt()){
								add(PaymentChannel.CREATOR.createFromParcel(this@with))
							}
						},
						readString(),
						readString()
				)
			}
			override fun newArray(size: Int): Array<PaymentChannelListModel?> = arrayOfNulls(size)
		}
	}

	override fun describeContents(): Int  = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.apply {
			// Presence flag, then size and entries when the list exists
			val list = items
			if (list == null) {
				writeInt(0)
			} else {
				writeInt(1)
				writeInt(list.size)
				list.forEach {
					it.writeToParcel(dest, flags)
				}
			}
			writeString(next)
			writeString(total)
		}
	}
}
