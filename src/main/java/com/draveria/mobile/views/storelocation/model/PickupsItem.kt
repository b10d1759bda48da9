/*
 * Groups a date string with its list of pickup time entries. It parcels the date, then a presence
 * flag, then the count, and then each entry written in place by that entry's own writeToParcel.
 * createFromParcel has to consume these in exactly the same order.
 */
package com.draveria.mobile.views.storelocation.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.draveria.mobile.models.BaseModel

data class PickupsItem(


	@field:SerializedName("date")
	var date: String? = null,

	@field:SerializedName("date_time")
	var dateTime: List<DateTimePickupsItem>? = null): BaseModel(), Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(date)
		// presence flag, then size and the items
		val dateTime = this.dateTime
		if (dateTime == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(dateTime.size)
			// An empty list writes flag 1 and size 0, and it reads back as an empty list rather
			// than null.
			for (item in dateTime) {
				// Entries have no separators of their own, so the reader must call the item
				// creator exactly size times.
				item.writeToParcel(parcel, flags)
			}
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<PickupsItem> {
		override fun createFromParcel(parcel: Parcel): PickupsItem {
			val date = parcel.readString()
			val dateTime: List<DateTimePickupsItem>?
			if (parcel.readInt() == 0) {
				dateTime = null
			} else {
				val size = parcel.readInt()
				val list = ArrayList<DateTimePickupsItem>(size)
				for (i in 0 until size) {
					list.add(DateTimePickupsItem.CREATOR.createFromParcel(parcel))
				}
				dateTime = list
			}
			return PickupsItem(date, dateTime)
		}

		override fun newArray(size: Int): Array<PickupsItem?> {
			return arrayOfNulls(size)
		}
	}
}
