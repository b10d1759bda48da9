/*
 * Describes a promotion applied at checkout, mapped from JSON by Gson and passed between Android
 * components as a Parcelable. writeToParcel flattens the fields in a fixed order, and
 * CREATOR.createFromParcel reads them back in that same order, handing each sku record to
 * ProductSkuModel's own parcel methods.
 */
package com.draveria.mobile.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PromotionInCheckout (

    @SerializedName("cover_image_url")
    var coverImageURL: String? = null,

    @SerializedName("promotion_id")
    var promotionID : String? = null,

    @SerializedName("short_description")
    var shortDescription : String? = null,

    @SerializedName("skus")
    var skus: List<ProductSkuModel>? = null,

    @SerializedName("title")
    var title: String? = null,

    @SerializedName("total_discount")
    var totalDiscount: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(coverImageURL)
        out.writeString(promotionID)
        out.writeString(shortDescription)
        // Presence flag for the nullable sku list, followed by its size and items
        if(skus == null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            // The count goes before the records so the reader knows how many sku entries to pull.
            out.writeInt(skus?.size ?:0)
            skus?.forEach {
                it.writeToParcel(out, flags)
            }
        }
        out.writeString(title)
        out.writeString(totalDiscount)
    }

    companion object CREATOR : Parcelable.Creator<PromotionInCheckout> {
        override fun createFromParcel(parcel: Parcel): PromotionInCheckout {
            var items: List<ProductSkuModel>? = null

            val coverImageURL = parcel.readString()
            val promotions_id = parcel.readString()
            val short_description = parcel.readString()
            // A flag of 0 restores a null list; a non-null empty list is written as 1 then 0 and
            // comes back as an empty list.
            val isSkuNotEmpty = parcel.readInt() != 0
            if(isSkuNotEmpty) {
                val itemSize = parcel.readInt()

                items = ArrayList(itemSize)
                // With itemSize 3 this reads three sku records; with 0 the range 1..0 is empty and
                // nothing is read.
                for (i in 1..itemSize) {
                    items.add(ProductSkuModel.createFromParcel(parcel))
                }
            }
            val title = parcel.readString()
            val total_discount = parcel.readString()

            return PromotionInCheckout(coverImageURL, promotions_id, short_description, items, title, total_discount)
        }

        override fun newArray(size: Int): Array<PromotionInCheckout?> {
            return arrayOfNulls(size)
        }
    }
}
