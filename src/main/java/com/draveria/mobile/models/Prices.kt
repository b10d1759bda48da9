/*
 * Holds the same price, currency and promotion strings as read by Gson, and is Parcelable so it
 * can cross Android Parcels. The Parcel constructor reads the three strings in the exact order
 * writeToParcel writes them, so both must change together.
 */
package com.draveria.mobile.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Prices(
    @SerializedName("price")
    var price: String? = null,
    @SerializedName("currency")
    var currency: String? = null,
    @SerializedName("price_promotion")
    var pricePromotion: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.price)
        parcel.writeString(this.currency)
        parcel.writeString(this.pricePromotion)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this object through the static CREATOR field to rebuild Prices from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<Prices> {

        override fun createFromParcel(parcel: Parcel?): Prices {
            // A null parcel throws a NullPointerException here through the non-null assertion.
            return Prices(parcel!!)
        }

        override fun newArray(size: Int): Array<Prices?> {
            // Returns an array of the requested size with every slot null.
            return Array<Prices?>(size, {i -> null})
        }
    }
}
