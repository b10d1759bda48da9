/*
 * Describes a promotion with five nullable strings that Gson maps from snake_case JSON keys and
 * that Android can pass through a Parcel. writeToParcel and Creator.createFromParcel must handle
 * the fields in the same order.
 */
package com.draveria.mobile.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SKUProductPromotion(
        @SerializedName("cover_image_url") val coverImageURL: String? = null,
        @SerializedName("promotion_id") val promotionID: String? = null,
        @SerializedName("remaining") val remaining: String? = null,
        @SerializedName("short_description") val shortDescription: String? = null,
        @SerializedName("title") val title: String? = null
) : Parcelable {

    override fun describeContents()= 0

    /**
     * Writes the fields in constructor order; createFromParcel reads them back by position, so
     * reordering either side silently swaps values.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(coverImageURL)
        writeString(promotionID)
        writeString(remaining)
        writeString(shortDescription)
        writeString(title)
    }

    class Creator : Parcelable.Creator<SKUProductPromotion> {
        override fun createFromParcel(source: Parcel): SKUProductPromotion = SKUProductPromotion(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString()
        )

        override fun newArray(size: Int): Array<SKUProductPromotion?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SKUProductPromotion> = Creator()
    }
}
