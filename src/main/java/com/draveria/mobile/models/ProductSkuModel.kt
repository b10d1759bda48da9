/*
 * Holds one product variant that Gson decodes from JSON through the SerializedName keys, and
 * passes it between Android components as a Parcelable. writeToParcel writes the seventeen fields
 * in constructor order, and Creator.createFromParcel reads them back in that same order, so the
 * two must always change together. Nullable Int and Boolean fields and the Parcelable lists start
 * with a 0/1 presence flag. The private Parcel extensions write that flag and the matching private
 * readers in Creator consume it.
 */
package com.draveria.mobile.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProductSkuModel(
    @SerializedName("barcode") val barcode: String? = null,
    @SerializedName("depth") val depth: String? = null,
    @SerializedName("height") val height: String? = null,
    @SerializedName("image_url") val image_url: String? = null,
    @SerializedName("is_active") val is_active: Boolean? = null,
    @SerializedName("options") val options: List<ProductOptionModel>? = null,
    @SerializedName("price") val price: String? = null,
    @SerializedName("price_promotion") val price_promotion: String? = null,
    @SerializedName("prices") val prices: List<Prices>? = null,
    @SerializedName("shipping_fixrate") val shipping_fixrate: Int? = null,
    @SerializedName("sku") val sku: String? = null,
    @SerializedName("sku_id") val sku_id: String? = null,
    @SerializedName("stock") val stock: Int? = null,
    @SerializedName("tracking_infos") val trackingInfos: List<TrackingInfoModel>? = null,
    @SerializedName("weight") val weight: String? = null,
    @SerializedName("width") val width: String? = null,
    @SerializedName("promotions") val promotions: List<SKUProductPromotion>? = null,
    ): Parcelable {
    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for it when
         * unparcelling this class.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ProductSkuModel> = Creator()

        /**
         * Delegates to the shared CREATOR, so this shortcut decodes in the same field order.
         */
        fun createFromParcel(parcel: Parcel): ProductSkuModel = CREATOR.createFromParcel(parcel)
    }

    class Creator : Parcelable.Creator<ProductSkuModel> {
        /**
         * Each read consumes exactly what the matching write produced, so reading one field out of
         * order shifts every later value.
         */
        override fun createFromParcel(source: Parcel): ProductSkuModel {
            return ProductSkuModel(
                barcode = source.readString(),
                depth = source.readString(),
                height = source.readString(),
                image_url = source.readString(),
                is_active = readBoolean(source),
                options = readList(source, ProductOptionModel.CREATOR),
                price = source.readString(),
                price_promotion = source.readString(),
                prices = readList(source, Prices.CREATOR),
                shipping_fixrate = readInt(source),
                sku = source.readString(),
                sku_id = source.readString(),
                stock = readInt(source),
                trackingInfos = readList(source, TrackingInfoModel.CREATOR),
                weight = source.readString(),
                width = source.readString(),
                promotions = readList(source, SKUProductPromotion.CREATOR)
            )
        }

        override fun newArray(size: Int): Array<ProductSkuModel?> {
            return arrayOfNulls(size)
        }

        private fun readBoolean(source: Parcel): Boolean? {
            // A flag of 0 means the writer had null and nothing follows. Otherwise a second int
            // holds the value, and any nonzero value reads as true. For example, false is stored
            // as 1, 0.
            return when (source.readInt()) {
                0 -> null
                else -> source.readInt() != 0
            }
        }

        private fun readInt(source: Parcel): Int? {
            // This uses the same framing as readBoolean: null is the single int 0, while 42 is
            // stored as 1, 42.
            return when (source.readInt()) {
                0 -> null
                else -> source.readInt()
            }
        }

        // A presence flag, then the size, then each item written without a per-item flag.
        private fun <T> readList(source: Parcel, creator: Parcelable.Creator<T>): List<T>? {
            if (source.readInt() == 0) {
                return null
            }
            // The size is the list.size that writeNullableList wrote, so an empty list comes back
            // empty rather than null.
            val size = source.readInt()
            val list = ArrayList<T>(size)
            for (i in 0 until size) {
                // The creator must consume exactly the bytes that each item's own writeToParcel
                // wrote.
                list.add(creator.createFromParcel(source))
            }
            return list
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(barcode)
        writeString(depth)
        writeString(height)
        writeString(image_url)
        // writeString records null strings itself, but the Boolean, Int and list fields need the
        // flagged helpers below.
        writeNullableBoolean(is_active)
        writeNullableList(options, flags)
        writeString(price)
        writeString(price_promotion)
        writeNullableList(prices, flags)
        writeNullableInt(shipping_fixrate)
        writeString(sku)
        writeString(sku_id)
        writeNullableInt(stock)
        writeNullableList(trackingInfos, flags)
        writeString(weight)
        writeString(width)
        writeNullableList(promotions, flags)
    }

    private fun Parcel.writeNullableBoolean(value: Boolean?) {
        if (value == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (value) 1 else 0)
        }
    }

    private fun Parcel.writeNullableInt(value: Int?) {
        if (value == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(value)
        }
    }

    /**
     * The flags are passed on unchanged to each item's writeToParcel.
     */
    private fun <T : Parcelable> Parcel.writeNullableList(list: List<T>?, flags: Int) {
        if (list == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(list.size)
            for (item in list) {
                item.writeToParcel(this, flags)
            }
        }
    }
}
