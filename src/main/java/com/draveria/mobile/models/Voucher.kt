/*
 * Holds one voucher, with Gson filling each field from the JSON key named in its annotation, and
 * lets Android pass it between components as a Parcelable. writeToParcel writes the nine fields in
 * declaration order, and the Parcel constructor reads them back in that same order, so the two
 * must change together. The nullable Boolean is stored as a presence int followed by a value int.
 */
package com.draveria.mobile.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Voucher(@SerializedName("condition") var condition: String? = null,
                   @SerializedName("description") var voucherDescription: String? = null,
                   @SerializedName("discount_amount") var discountAmount: String? = null,
                   @SerializedName("discount_type") var discountType: String? = null,
                   @SerializedName("image_url") var imageURL: String? = null,
                   @SerializedName("member_available_is_all") var memberAvailableIsAll: Boolean? = null,
                   @SerializedName("minimum_buy") var minimumBuy: String? = null,
                   @SerializedName("title") var title: String? = null,
                   @SerializedName("voucher_id") var voucherID: String? = null) : Parcelable {
    /**
     * Reached through CREATOR.createFromParcel; each read fills the constructor parameter at the
     * same position, matching the write order in writeToParcel.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            // presence flag, then the value itself
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(condition)
        parcel.writeString(voucherDescription)
        parcel.writeString(discountAmount)
        parcel.writeString(discountType)
        parcel.writeString(imageURL)
        // Copied to a local so the null check smart-casts, which a mutable property does not
        // allow.
        val memberAvailableIsAll = this.memberAvailableIsAll
        if (memberAvailableIsAll == null) {
            // For example, null writes only 0, true writes 1 then 1, and false writes 1 then 0;
            // the reader skips the second int when it reads 0.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (memberAvailableIsAll) 1 else 0)
        }
        parcel.writeString(minimumBuy)
        parcel.writeString(title)
        parcel.writeString(voucherID)
    }

    override fun describeContents(): Int {
        // Zero says the contents hold no file descriptors.
        return 0
    }

    /**
     * Android finds this object through the CREATOR name to rebuild instances; newArray returns an
     * array of the requested size with every slot null.
     */
    companion object CREATOR : Parcelable.Creator<Voucher> {
        override fun createFromParcel(parcel: Parcel): Voucher {
            return Voucher(parcel)
        }

        override fun newArray(size: Int): Array<Voucher?> {
            return arrayOfNulls(size)
        }
    }
}
