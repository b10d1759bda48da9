/*
 * Holds one voucher record read by Gson from JSON, mapping its snake_case keys to properties, and
 * lets it pass between Android components as a Parcelable. writeToParcel writes every field in
 * declaration order, and the private Parcel constructor, reached through CREATOR, reads them back
 * in exactly that order, so the two lists must change together. Strings are written directly,
 * while the Int and the two Booleans are preceded by a presence flag.
 */
package com.draveria.mobile.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VoucherResultModel(
        @SerializedName("barcode")
        var barcode: String? = null,

        @SerializedName("barcode_id")
        var barcodeID: String? = null,

        @SerializedName("expire")
        var expire: String? = null,

        @SerializedName("member_id")
        var memberID: String? = null,

        @SerializedName("member_card_no")
        var memberCardNo: String? = null,

        @SerializedName("voucher_id")
        var id: String? = null,

        @SerializedName("title")
        var title: String? = null,

        @SerializedName("description")
        var description: String? = null,

        @SerializedName("point")
        val point: Int? = null,

        @SerializedName("image_url")
        var image_url: String? = null,

        @SerializedName("condition")
        var condition: String? = null,

        @SerializedName("remaining")
        var remaining: String? = null,

        @SerializedName("remaining_text")
        var remaining_text: String? = null,

        @SerializedName("remaining_short_text")
        var remaining_short_text: String? = null,

        @SerializedName("can_use")
        var canUse: Boolean? = null,

        @SerializedName("can_use_text")
        var canUseText: String? = null,

        @SerializedName("status")
        var status: String? = null,

        @SerializedName("invalid_reason")
        var invalidReason: String? = null,

        @SerializedName("is_valid")
        var isValid: Boolean? = null,

        @SerializedName("unit_voucher_value")
        var unitVoucherValue: String? = null,

        @SerializedName("use_type")
        var type: String? = null

): BaseModel() , Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VoucherResultModel> = Creator()
    }

    class Creator : Parcelable.Creator<VoucherResultModel> {
        override fun createFromParcel(parcel: Parcel): VoucherResultModel {
            return VoucherResultModel(parcel)
        }

        /**
         * Returns an array whose slots are all null, for the caller to fill.
         */
        override fun newArray(size: Int): Array<VoucherResultModel?> {
            return arrayOfNulls(size)
        }
    }

    // Nullable values are preceded by a 0/1 flag telling whether a value follows.
    private constructor(parcel: Parcel) : this(

            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString()
    )

    // Returns 0 because no field holds a file descriptor.
    override fun describeContents(): Int {
        return 0
    }


    // The flags argument is not consulted, so the output is the same for every flag value.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(barcode)
        out.writeString(barcodeID)
        out.writeString(expire)
        out.writeString(memberID)
        out.writeString(memberCardNo)
        out.writeString(id)
        out.writeString(title)
        out.writeString(description)
        // With point = 5 this writes 1 then 5; with null it writes only 0, so the reader consumes
        // one int and passes null for point.
        if (point != null) {
            out.writeInt(1)
            out.writeInt(point!!)
        }
        else out.writeInt(0)
        out.writeString(image_url)
        out.writeString(condition)
        out.writeString(remaining)
        out.writeString(remaining_text)
        out.writeString(remaining_short_text)
        // Encoded as two ints, so true writes 1,1, false writes 1,0 and null writes a single 0,
        // matching readInt() != 0 in the constructor.
        if (canUse != null) {
            out.writeInt(1)
            out.writeInt(if(canUse == true) 1 else 0)
        }
        else out.writeInt(0)
        out.writeString(canUseText)
        out.writeString(status)
        out.writeString(invalidReason)

        if (isValid != null) {
            out.writeInt(1)
            out.writeInt(if(isValid == true) 1 else 0)
        }
        else out.writeInt(0)
        // These two strings fill the constructor's final two arguments, so they must stay last.
        out.writeString(unitVoucherValue)
        out.writeString(type)
    }

}
