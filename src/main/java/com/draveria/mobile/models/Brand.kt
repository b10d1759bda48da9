/*
 * Brand summary that Gson fills from JSON and that Android can pass between components inside a
 * Parcel.
 */
package com.draveria.mobile.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Brand (
    @SerializedName("logo_image_url")
    val logo_image_url: String? = null,
    @SerializedName("tag_id")
    val tag_id: String? = null,
    @SerializedName("title")
    val title: String? = null) : Parcelable {

    /**
     * Writes the three strings in constructor order, and createFromParcel reads them back in that
     * same order, so adding or reordering a field must change both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(logo_image_url)
        parcel.writeString(tag_id)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Brand> {
        override fun createFromParcel(parcel: Parcel): Brand {
            return Brand(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Brand?> {
            return arrayOfNulls(size)
        }
    }
}
