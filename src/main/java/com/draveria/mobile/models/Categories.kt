/*
 * A category that may hold one nested child, recursively, and can travel through a Parcel;
 * writeToParcel and CREATOR must mirror each other exactly: a 0/1 presence int, then the child's
 * fields, then tag_id and title.
 */
package com.draveria.mobile.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Categories(

    @SerializedName("child")
    val child: Categories? = null,

    @SerializedName("tag_id")
    val tag_id: String? = null,

    @SerializedName("title")
    val title: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag for the nested child, followed by its own fields
        if (child == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            child.writeToParcel(parcel, flags)
        }
        // These are written after the whole child subtree, so a parent's strings follow its
        // deepest descendant's.
        parcel.writeString(tag_id)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Categories> = object : Parcelable.Creator<Categories> {
            override fun createFromParcel(parcel: Parcel): Categories {
                // Kotlin evaluates these arguments left to right, which keeps the reads in the
                // same order as the writes.
                return Categories(
                    if (parcel.readInt() == 0) null else CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Categories?> {
                return arrayOfNulls(size)
            }
        }
    }
}
