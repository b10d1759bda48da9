/*
 * Holds a cart promotion that Gson fills from JSON and that is made Parcelable by hand.
 * writeToParcel writes the six strings in constructor order, then a presence flag, the size and
 * each SKU. Creator.createFromParcel must read the same fields in the same order and hands each
 * SKU to SkuInPromotion.CREATOR. Any added, removed or reordered field must be changed on both
 * sides.
 */
package com.draveria.mobile.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CartPromotion (
    @SerializedName("promotion_id")
    var promotionID:      String? = null,
    @SerializedName("title")
    var title:            String? = null,
    @SerializedName("short_description")
    var shortDescription: String? = null,
    @SerializedName("sentiment_message")
    var sentimentMessage: String? = null,
    @SerializedName("cover_image_url")
    var coverImageUrl:    String? = null,
    @SerializedName("total_discount")
    var totalDiscount:    String? = null,
    @SerializedName("skus")
    var skus:             List<SkuInPromotion>? = null,
): BaseModel(), Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(promotionID)
            writeString(title)
            writeString(shortDescription)
            writeString(sentimentMessage)
            writeString(coverImageUrl)
            writeString(totalDiscount)
            // The var property is copied into a local so the null check can smart-cast it and the
            // list cannot change between the check and the loop.
            val skus = skus
            // A leading 0/1 flag marks whether the list is present
            if (skus == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The size goes before the elements so the reader knows how many SKUs to read; a
                // list of 2 writes 1, 2, then two SKUs.
                writeInt(skus.size)
                skus.forEach { it.writeToParcel(this, flags) }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CartPromotion> = Creator()
    }

    class Creator : Parcelable.Creator<CartPromotion> {
        override fun createFromParcel(parcel: Parcel): CartPromotion {
            return CartPromotion(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    // A 0 flag restores null rather than an empty list, while a written empty list
                    // reads back as an empty ArrayList.
                    null
                } else {
                    val count = parcel.readInt()
                    ArrayList<SkuInPromotion>(count).apply {
                        for (i in 0 until count) {
                            add(SkuInPromotion.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<CartPromotion?> {
            return arrayOfNulls(size)
        }
    }
}
