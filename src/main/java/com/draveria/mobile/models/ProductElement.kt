/*
 * Describes one product entry, with its brand, categories, galleries, SKU, quantity, price strings
 * and review flag, as Gson fills it from JSON, and lets it cross Android Parcels. writeToParcel
 * and the Parcel constructor must stay field-for-field mirrors, because any change in order, or in
 * which fields carry a presence flag, shifts every later read. Nested Brand, Categories,
 * ProductGalleryModel and ProductSkuModel values are written by their own writeToParcel and read
 * back through their CREATOR objects.
 */
package com.draveria.mobile.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class ProductElement(
    @SerializedName("brand")
    val brand: Brand? = null,
    @SerializedName("categories")
    val categories: Categories? = null,
    @SerializedName("galleries")
    val galleries: List<ProductGalleryModel>? = null,
    @SerializedName("image_url")
    val imageURL: String? = null,
    @SerializedName("product_id")
    val product_id: String? = null,
    @SerializedName("quantity")
    val quantity: Int? = null,
    @SerializedName("sku")
    val sku: ProductSkuModel? = null,
    @SerializedName("sku_id")
    val skuID: String? = null,
    @SerializedName("total_price")
    val totalPrice: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("unit_price")
    val unitPrice: String? = null,
    @SerializedName("is_review")
    val isReview: Boolean? = null
) : Parcelable {
    // Each nullable value is preceded by a 0/1 presence flag
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else Brand.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Categories.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else {
            // The count comes after the presence flag, so a gallery of size 0 decodes as an empty
            // list, not as null.
            val size = parcel.readInt()
            val list = ArrayList<ProductGalleryModel>(size)
            for (i in 0 until size) {
                list.add(ProductGalleryModel.CREATOR.createFromParcel(parcel))
            }
            list
        },
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else ProductSkuModel.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    /**
     * Strings go straight to writeString, which itself stores null, while Int, Boolean and nested
     * objects each get an explicit 0/1 flag first.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (brand == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            brand.writeToParcel(parcel, flags)
        }
        if (categories == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            categories.writeToParcel(parcel, flags)
        }
        if (galleries == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Items follow the count back to back with no per-item flag, so the reader loops
            // exactly size times.
            parcel.writeInt(galleries.size)
            for (model in galleries) {
                model.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(imageURL)
        parcel.writeString(product_id)
        if (quantity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(quantity)
        }
        if (sku == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            sku.writeToParcel(parcel, flags)
        }
        parcel.writeString(skuID)
        parcel.writeString(totalPrice)
        parcel.writeString(title)
        parcel.writeString(unitPrice)
        if (isReview == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Boolean is stored as an int: isReview false writes 1 then 0, which reads back as
            // false rather than null.
            parcel.writeInt(if (isReview) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductElement> {

        override fun createFromParcel(parcel: Parcel?): ProductElement {
            // A null parcel throws here through the non-null assertion.
            return ProductElement(parcel!!)
        }

        override fun newArray(size: Int): Array<ProductElement?> {
            // Returns an array of the requested size with every slot null.
            return Array<ProductElement?>(size, {i -> null})
        }
    }
}
