/*
 * Holds one promotion entry mapped from JSON by Gson, with every field, including the never-expire
 * flag and the publish dates, kept as a nullable string. It is also Parcelable: writeToParcel and
 * CREATOR.createFromParcel move the nine strings through a Parcel by position alone, so their two
 * orders are tied together.
 */
package com.draveria.mobile.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PromotionResultModel(

    @SerializedName("alias")
    var alias : String? = null,

    @SerializedName("description")
    var description : String? = null,

    @SerializedName("cover_image_url")
    var coverImage : String? = null,

    @SerializedName("id")
    var id : String? = null,

    @SerializedName("is_never_expire")
    var isNeverExpire : String? = null,

    @SerializedName("publish_end_date")
    var publishEndDate : String? = null,

    @SerializedName("publish_start_date")
    var publishStartDate: String? = null,

    @SerializedName("title")
    var title: String? = null,

    @SerializedName("slug")
    var slug: String? = null
) : BaseModel(), Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the nine fields in constructor order, which is also the order createFromParcel reads
     * them in.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(alias)
        out.writeString(description)
        out.writeString(coverImage)
        out.writeString(id)
        out.writeString(isNeverExpire)
        out.writeString(publishEndDate)
        out.writeString(publishStartDate)
        out.writeString(title)
        out.writeString(slug)
    }

    companion object CREATOR : Parcelable.Creator<PromotionResultModel> {
        override fun createFromParcel(parcel: Parcel): PromotionResultModel {
            // Each readString fills the next constructor parameter, so reordering fields here or
            // in writeToParcel alone would shift values into the wrong properties.
            return PromotionResultModel(
                parcel.readString(),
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

        override fun newArray(size: Int): Array<PromotionResultModel?> {
            return arrayOfNulls(size)
        }
    }
}
