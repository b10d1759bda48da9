/*
 * Holds one page of store location results, with current, next and prev strings around the list of
 * items. The parcel layout is current, a presence flag, the count, each item written by
 * StoreLocationResultModel's own writeToParcel, and then next and prev.
 */
package com.draveria.mobile.views.storelocation.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.draveria.mobile.models.BaseModel

data class StoreLocationModel(


	@field:SerializedName("current")
	var current: String? = null,

	@field:SerializedName("items")
	var items: List<StoreLocationResultModel>? = null,

	@field:SerializedName("next")
	var next: String? = null,

	@field:SerializedName("prev")
	var prev: String? = null): BaseModel(), Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(current)
		// presence flag, then size and the items
		val items = this.items
		if (items == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// The count comes before the items so the reader knows how many item records to
			// consume.
			parcel.writeInt(items.size)
			for (model in items) {
				model.writeToParcel(parcel, flags)
			}
		}
		// The strings next and prev follow the items, so every item record must be read back in
		// full before these two can be read correctly.
		parcel.writeString(next)
		parcel.writeString(prev)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<StoreLocationModel> {
		override fun createFromParcel(parcel: Parcel): StoreLocationModel {
			val current = parcel.readString()
			val items: List<StoreLocationResultModel>?
			if (parcel.readInt() == 0) {
				items = null
			} else {
				val size = parcel.readInt()
				val list = ArrayList<StoreLocationResultModel>(size)
				for (i in 0 until size) {
					// Each item is rebuilt in place by the result model's CREATOR, in the same
					// order the items were written.
					list.add(StoreLocationResultModel.CREATOR.createFromParcel(parcel))
				}
				items = list
			}
			val next = parcel.readString()
			val prev = parcel.readString()
			return StoreLocationModel(current, items, next, prev)
		}

		override fun newArray(size: Int): Array<StoreLocationModel?> {
			return arrayOfNulls(size)
		}
	}
}
