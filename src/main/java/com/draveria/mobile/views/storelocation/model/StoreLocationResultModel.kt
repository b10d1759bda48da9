/*
 * Holds one store location result that Gson fills from snake_case JSON keys, and lets it pass
 * through an Android Parcel. writeToParcel writes the fields in a fixed order, and CREATOR reads
 * them back in that same order as constructor arguments, so the two must be changed together.
 * Nullable booleans, the location and the pickups list are each preceded by an int presence flag.
 */
package com.draveria.mobile.views.storelocation.model

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.Marker
import com.google.gson.annotations.SerializedName
import com.draveria.mobile.models.BaseModel

data class StoreLocationResultModel(

	@SerializedName("address")
	var address: String? = null,

	@SerializedName("close_time")
	var closeTime: String? = null,

	@SerializedName("country_id")
	var countryId: String? = null,

	@SerializedName("created_date")
	var createdDate: String? = null,

	@SerializedName("deleted_date")
	var deletedDate: String? = null,

	@SerializedName("distance")
	var distance: String? = null,

	@SerializedName("district_id")
	var distristId: String? = null,

	@SerializedName("fax")
	var fax: String? = null,

	@SerializedName("is_active")
	var isActive: Boolean? = null,

	@SerializedName("is_daily")
	var isDaily: Boolean? = null,

	@SerializedName("location")
	var location: Location? = null,

	@SerializedName("open_time")
	var openTime: String? = null,

	@SerializedName("pickups")
	var pickups: List<PickupsItem>? = null,

	@SerializedName("province_id")
	var provinceId: String? = null,

	@SerializedName("store_id")
	var storeId: String? = null,

	@SerializedName("sub_district_id")
	var subDistrictId: String? = null,

	@SerializedName("telephone")
	var telephone: String? = null,

	@SerializedName("title")
	var title: String? = null,

	@SerializedName("updated_date")
	var updatedDate: String? = null,

	@SerializedName("working_hours")
	var workingHours: String? = null,

	@SerializedName("zipcode_id")
	var zipcodeId: String? = null
) : BaseModel(), Parcelable {

	/**
	 * Declared outside the constructor, so it is left out of the data class's equals, hashCode and
	 * copy, and it is not written to the parcel, so an instance rebuilt from a parcel has a null
	 * marker.
	 */
	var marker: Marker? = null

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Each write here lines up with one read in createFromParcel, and inserting, removing or
	 * reordering a write shifts every later read.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(address)
		parcel.writeString(closeTime)
		parcel.writeString(countryId)
		parcel.writeString(createdDate)
		parcel.writeString(deletedDate)
		parcel.writeString(distance)
		parcel.writeString(distristId)
		parcel.writeString(fax)
		// A nullable Boolean takes one int (0 for null, 1 for present), then its value only when
		// present: false writes 1 then 0, and null writes only 0.
		parcel.writeInt(isActive.let { if (it == null) 0 else 1 })
		if (isActive != null) {
			parcel.writeInt((if (isActive!!) 1 else 0))
		}
		parcel.writeInt(isDaily.let { if (it == null) 0 else 1 })
		if (isDaily != null) {
			parcel.writeInt((if (isDaily!!) 1 else 0))
		}

		// Location writes its own fields right after the flag, and Location.CREATOR must consume
		// exactly those fields.
		parcel.writeInt(location.let { if (it == null) 0 else 1 })
		if (location != null) {
			location!!.writeToParcel(parcel, flags)
		}

		parcel.writeString(openTime)
		// Writes the flag, then the list size, then each item in order, so a two-item list writes
		// 1, 2 and then the two items.
		parcel.writeInt(pickups.let { if (it == null) 0 else 1 })
		if (pickups != null) {
			parcel.writeInt(pickups!!.size)
			pickups!!.forEach {
				it.writeToParcel(parcel, flags)
			}
		}

		parcel.writeString(provinceId)
		parcel.writeString(storeId)
		parcel.writeString(subDistrictId)
		parcel.writeString(telephone)
		parcel.writeString(title)
		parcel.writeString(updatedDate)
		parcel.writeString(workingHours)
		parcel.writeString(zipcodeId)
	}

	companion object CREATOR : Parcelable.Creator<StoreLocationResultModel> {
		override fun createFromParcel(parcel: Parcel): StoreLocationResultModel {
			return StoreLocationResultModel(
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
				parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
				parcel.readInt().let { if (it == 0) null else Location.CREATOR.createFromParcel(parcel) },
				parcel.readString(),
				// a non-zero presence flag is followed by the element count
				parcel.readInt().let {
					// MutableList(n) calls the initializer n times in sequence, so exactly the
					// count read just before is taken from the parcel as PickupsItem entries.
					if (it == 0) null else MutableList(parcel.readInt()) {
						PickupsItem.CREATOR.createFromParcel(parcel)
					}
				},
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString())
		}

		/**
		 * Used by the Parcelable framework for arrays; every slot starts as null.
		 */
		override fun newArray(size: Int): Array<StoreLocationResultModel?> {
			return arrayOfNulls(size)
		}
	}


}
