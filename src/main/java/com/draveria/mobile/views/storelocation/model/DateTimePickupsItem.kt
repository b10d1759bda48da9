/*
 * Holds one pickup time string that Gson reads from the "date_time" key, and parcels it as a
 * single nullable string.
 */
package com.draveria.mobile.views.storelocation.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.draveria.mobile.models.BaseModel

data class DateTimePickupsItem(


	@field:SerializedName("date_time")
	var dateTime: String? = null): BaseModel(), Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(dateTime)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<DateTimePickupsItem> {
		override fun createFromParcel(parcel: Parcel): DateTimePickupsItem {
			// This reads the one string that writeToParcel wrote, so both sides must keep the same
			// single field.
			return DateTimePickupsItem(parcel.readString())
		}

		override fun newArray(size: Int): Array<DateTimePickupsItem?> {
			return arrayOfNulls(size)
		}
	}

}
