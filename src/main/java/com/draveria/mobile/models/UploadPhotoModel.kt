/*
 * Holds the URL of an uploaded photo from JSON and passes it as a Parcelable that carries only
 * that URL.
 */
package com.draveria.mobile.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UploadPhotoModel(
        @SerializedName("url")
        val url: String? = null
) : BaseModel(), Parcelable {

    /**
     * Because it sits outside the constructor, equals, hashCode and copy ignore it; it is not
     * parcelled, so it reads back as 0.
     */
    var requestCode: Int = 0;

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UploadPhotoModel> {
        override fun createFromParcel(parcel: Parcel): UploadPhotoModel {
            return UploadPhotoModel(parcel.readString())
        }

        override fun newArray(size: Int): Array<UploadPhotoModel?> {
            return arrayOfNulls(size)
        }
    }
}
