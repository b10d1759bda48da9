/*
 * Holds one payment record that Gson builds from the JSON keys in the SerializedName annotations,
 * with every field optional, and lets it be passed between Android components as a Parcelable.
 * writeToParcel writes a presence flag for amount, then fourteen strings in constructor order.
 * CREATOR.createFromParcel reads them back in exactly that order, so any field added, removed or
 * reordered must change both methods together.
 */
package com.draveria.mobile.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Payment(
    @SerializedName("amount") val amount: Int? = null,
    @SerializedName("approval_code") val approvalCode: String? = null,
    @SerializedName("card_id") val cardID: String? = null,
    @SerializedName("channel") val channel: String? = null,
    @SerializedName("channel_id") val channelID: String? = null,
    @SerializedName("fail_reason") val failReason: String? = null,
    @SerializedName("payment_date") val paymentDate: String? = null,
    @SerializedName("provider") val provider: String? = null,
    @SerializedName("ref") val ref: String? = null,
    @SerializedName("ref_number") val refNumber: String? = null,
    @SerializedName("response") val response: String? = null,
    @SerializedName("response_code") val responseCode: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("timestamp") val timestamp: String? = null,
    @SerializedName("unique_transaction_code") val uniqueTransactionCode: String? = null
) : Parcelable {
    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int { return 0 }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Payment> = object : Parcelable.Creator<Payment> {
            override fun createFromParcel(parcel: Parcel): Payment {
                // Reads the amount flag first: 0 gives null and reads no further int, and any
                // other flag reads the next int as the amount, e.g. flag 1 followed by 250 gives
                // amount 250.
                return Payment(
                    amount = if (parcel.readInt() == 0) null else parcel.readInt(),
                    approvalCode = parcel.readString(),
                    cardID = parcel.readString(),
                    channel = parcel.readString(),
                    channelID = parcel.readString(),
                    failReason = parcel.readString(),
                    paymentDate = parcel.readString(),
                    provider = parcel.readString(),
                    ref = parcel.readString(),
                    refNumber = parcel.readString(),
                    response = parcel.readString(),
                    responseCode = parcel.readString(),
                    status = parcel.readString(),
                    timestamp = parcel.readString(),
                    uniqueTransactionCode = parcel.readString()
                )
            }

            // Returns an array of the requested size with every slot null.
            override fun newArray(size: Int): Array<Payment?> { return arrayOfNulls(size) }
        }

        /**
         * Delegates to CREATOR so callers can unparcel a Payment without touching the field
         * directly.
         */
        fun createFromParcel(parcel: Parcel): Payment = CREATOR.createFromParcel(parcel)
    }

    /**
     * flags is ignored, and the write order here must match the read order in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A presence flag precedes the amount value
        if (amount == null) {
            // Flag 0 on its own marks a null amount, and no value int follows it.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(amount)
        }
        // writeString accepts null, so a missing string keeps its slot and the reader restores it
        // as null in the same position.
        parcel.writeString(approvalCode)
        parcel.writeString(cardID)
        parcel.writeString(channel)
        parcel.writeString(channelID)
        parcel.writeString(failReason)
        parcel.writeString(paymentDate)
        parcel.writeString(provider)
        parcel.writeString(ref)
        parcel.writeString(refNumber)
        parcel.writeString(response)
        parcel.writeString(responseCode)
        parcel.writeString(status)
        parcel.writeString(timestamp)
        parcel.writeString(uniqueTransactionCode)
    }
}
