/*
 * Holds one notification read by Gson from the JSON keys named on each property, and lets it pass
 * between Android components as a Parcelable. writeToParcel writes the eight strings in
 * constructor order. Creator.createFromParcel reads them back in that same order into the
 * constructor's positional parameters. Null fields come through unchanged, because Parcel's string
 * methods accept null.
 */
package com.draveria.mobile.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NotificationResultModel(

    @SerializedName("title")
    var title: String? = null,

    @SerializedName("description")
    var description: String? = null,

    @SerializedName("created_date")
    var date: String? = null,

    @SerializedName("url")
    var url: String? = null,

    @SerializedName("thumbnail_url")
    var imageUrl: String? = null,

    @SerializedName("pixel")
    var pixel: String? = null,

    @SerializedName("flex")
    var flex: String? = null,

    @SerializedName("is_open")
    var isOpen: String? = null

) : BaseModel(), Parcelable {

    /**
     * The order here must match the argument order in createFromParcel. Adding, removing or moving
     * a field on only one side shifts every later value into the wrong property.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(description)
        out.writeString(date)
        out.writeString(url)
        out.writeString(imageUrl)
        out.writeString(pixel)
        out.writeString(flex)
        out.writeString(isOpen)


    }


    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<NotificationResultModel> {
        override fun createFromParcel(parcel: Parcel): NotificationResultModel {
            return NotificationResultModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<NotificationResultModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationResultModel> = Creator()
    }
}
