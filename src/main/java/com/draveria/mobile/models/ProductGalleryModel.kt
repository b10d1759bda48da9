/*
 * Holds one product gallery entry, an id and an image URL, read from JSON through the Gson keys
 * and passed between Android components as a Parcelable. writeToParcel and CREATOR define the same
 * parcel layout, so they must change together.
 */
package com.draveria.mobile.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProductGalleryModel (
    @SerializedName("gallery_id")
    val gallery_id: String? = null,
    @SerializedName("image_url")
    val image_url: String? = null
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(gallery_id)
        parcel.writeString(image_url)
    }

    companion object CREATOR : Parcelable.Creator<ProductGalleryModel> {
        override fun createFromParcel(parcel: Parcel): ProductGalleryModel {
            // The reads follow the order used in writeToParcel, gallery_id then image_url; if
            // either side changes alone, the two strings swap fields.
            return ProductGalleryModel(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<ProductGalleryModel?> {
            return arrayOfNulls(size)
        }
    }

}
