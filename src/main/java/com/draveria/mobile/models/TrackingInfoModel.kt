/*
 * Carries a tracking number, an item quantity and a list of shipping statuses, filled from JSON by
 * Gson and passed between components as a Parcelable. writeToParcel and createFromParcel must
 * handle the same values in the same order, because a parcel stores no field names.
 */
package com.draveria.mobile.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

import java.util.ArrayList

data class TrackingInfoModel(
        @SerializedName("item_quantity")
        var itemQuantity: Int? = null,

        @SerializedName("statuses")
        var statuses: List<ShippingStatusModel>? = null,

        @SerializedName("tracking_number")
        var trackingNumber: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are preceded by a presence flag (0 = null, 1 = present)
        val itemQuantity = itemQuantity
        if (itemQuantity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(itemQuantity)
        }
        val statuses = statuses
        if (statuses == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count tells createFromParcel how many status entries follow; a non-null empty
            // list writes flag 1 and size 0 and reads back as an empty list, not null.
            parcel.writeInt(statuses.size)
            for (status in statuses) {
                status.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(trackingNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TrackingInfoModel> {
        override fun createFromParcel(parcel: Parcel): TrackingInfoModel {
            // The flag must be read first: a null quantity wrote only the 0 flag, so reading a
            // value anyway would consume the next field.
            val itemQuantity = if (parcel.readInt() == 0) null else parcel.readInt()
            var statuses: ArrayList<ShippingStatusModel>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                statuses = ArrayList(size)
                for (i in 0 until size) {
                    statuses.add(parcelableCreator<ShippingStatusModel>().createFromParcel(parcel))
                }
            }
            return TrackingInfoModel(itemQuantity, statuses, parcel.readString())
        }

        override fun newArray(size: Int): Array<TrackingInfoModel?> {
            return arrayOfNulls(size)
        }
    }
}
