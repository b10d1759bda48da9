/*
 * Moves an option record and its optional chain of parents through Android Parcels. writeToParcel
 * and CREATOR must agree on field order: the id, an int flag for whether a parent follows, the
 * parent's own fields written recursively, then the title.
 */
package com.draveria.mobile.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ProductOptionModel(
    @SerializedName("option_id")
    val option_id: String? = null,

    @SerializedName("parent")
    val parent: ProductOptionModel? = null,

    @SerializedName("title")
    val title: String? = null
) : Parcelable
{

    override fun describeContents() = 0

    // Nesting recurses, so an option with two parents writes id, 1, id, 1, id, 0, title, title,
    // title.
    override fun writeToParcel(writeParcels: Parcel, flags: Int): Unit = with(writeParcels) {
        writeString(option_id)
        // Presence flag for the nullable parent, followed by its fields
        if (parent == null) {
            writeInt(0)
        } else {
            writeInt(1)
            parent.writeToParcel(this, flags)
        }
        writeString(title)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductOptionModel> = object : Parcelable.Creator<ProductOptionModel> {
            // Kotlin evaluates these arguments in order, so each field is read in the order the
            // writer wrote it.
            override fun createFromParcel(source: Parcel): ProductOptionModel = ProductOptionModel(
                source.readString(),
                if (source.readInt() == 0) null else CREATOR.createFromParcel(source),
                source.readString()
            )
            override fun newArray(size: Int): Array<ProductOptionModel?> = arrayOfNulls(size)
        }
    }
}
