/*
 * Pairs a merchant ID with a payment token, filled by Gson from JSON and passed between Android
 * components as a Parcelable.
 */
package com.draveria.mobile.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PaymentTokenResultModel(
    @SerializedName("merchant_id") var merchantID: String? = null,
    @SerializedName("payment_token") var paymentToken: String? = null
) : BaseModel(), Parcelable {
    /**
     * Returns 0 since neither field holds a file descriptor.
     */
    override fun describeContents(): Int { return 0 }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentTokenResultModel> = object : Parcelable.Creator<PaymentTokenResultModel> {
            // Reads merchantID and then paymentToken, the order writeToParcel uses, so reordering
            // either side would swap the two values.
            override fun createFromParcel(parcel: Parcel): PaymentTokenResultModel {
                return PaymentTokenResultModel(
                    merchantID = parcel.readString(),
                    paymentToken = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<PaymentTokenResultModel?> { return arrayOfNulls(size) }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(merchantID)
        parcel.writeString(paymentToken)
    }
}
