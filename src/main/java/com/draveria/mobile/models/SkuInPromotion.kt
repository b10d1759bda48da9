/*
 * Wraps one SKU ID from JSON and passes it between Android components as a Parcelable whose parcel
 * holds only that string.
 */
package com.draveria.mobile.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SkuInPromotion(
        @SerializedName("sku_id")
        var skuID: String? = null
) : BaseModel(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(skuID)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SkuInPromotion> {
        override fun createFromParcel(parcel: Parcel): SkuInPromotion {
            // Reads back the single string writeToParcel wrote, so any field added must be written
            // and read in the same order.
            return SkuInPromotion(parcel.readString())
        }

        override fun newArray(size: Int): Array<SkuInPromotion?> {
            return arrayOfNulls(size)
        }
    }
}
