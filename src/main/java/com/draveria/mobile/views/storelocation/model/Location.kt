/*
 * Holds a coordinate pair that Gson reads from "lat" and "lon", where "lon" goes into the property
 * long. It parcels each value behind a presence flag, so a null survives the round trip.
 */
package com.draveria.mobile.views.storelocation.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.draveria.mobile.models.BaseModel

data class Location(


	@field:SerializedName("lat")
	var lat: Double? = null,

	@field:SerializedName("lon")
	var long: Double? = null): BaseModel(), Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// each value is preceded by a presence flag: 0 = null, 1 = value follows
		val lat = this.lat
		if (lat == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeDouble(lat)
		}
		val long = this.long
		if (long == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeDouble(long)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<Location> {
		override fun createFromParcel(parcel: Parcel): Location {
			// Kotlin evaluates these arguments left to right, so lat is read before long. For
			// example, lat 1.5 with a null long is written as 1, 1.5, 0 and read back as
			// Location(1.5, null).
			return Location(
				if (parcel.readInt() == 0) null else parcel.readDouble(),
				if (parcel.readInt() == 0) null else parcel.readDouble())
		}

		override fun newArray(size: Int): Array<Location?> {
			return arrayOfNulls(size)
		}
	}

}
