/*
 * Passes a delivery company's display name and key between screens by parcelling the two strings,
 * name first and then alias. createFromParcel reads them back by position in that same order, so
 * changing the order on only one side would swap the two values.
 */
package com.draveria.mobile.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A delivery company. alias is its key (e.g. "kerry"), name is shown to the user.
 */
data class ShippingProviderModel(
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("alias")
    var alias: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(alias)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShippingProviderModel> {
        override fun createFromParcel(parcel: Parcel): ShippingProviderModel {
            return ShippingProviderModel(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<ShippingProviderModel?> {
            return arrayOfNulls(size)
        }
    }
}
