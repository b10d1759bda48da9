/*
 * Holds a payment outcome as eight strings that can travel in an Intent or Bundle as a Parcelable.
 * writeToParcel and Creator.createFromParcel depend on the same field order, so reordering one
 * without the other swaps values. from2c2pTransaction builds a result from the SDK response,
 * copies channelCode into paymentChannel, and leaves agentCode, redirectUrl and slipUrl empty.
 */
package com.draveria.mobile.views.checkout.webview

import android.os.Parcel
import android.os.Parcelable
import com.garrovo.pgw.sdk.android.model.api.TransactionResultResponse

data class TransactionResult(
    val transactionID: String,
    val agentCode: String,
    val channelCode: String,
    val paymentChannel: String,
    val redirectUrl: String,
    val slipUrl: String,
    val responseCode: String,
    val responseDescription: String,
) : Parcelable {

    /**
     * The write order follows the constructor parameters, which createFromParcel reads back by
     * position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(transactionID)
        parcel.writeString(agentCode)
        parcel.writeString(channelCode)
        parcel.writeString(paymentChannel)
        parcel.writeString(redirectUrl)
        parcel.writeString(slipUrl)
        parcel.writeString(responseCode)
        parcel.writeString(responseDescription)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransactionResult> = Creator()

        fun from2c2pTransaction(result: TransactionResultResponse):TransactionResult{
            return TransactionResult(
                transactionID = result.invoiceNo,
                agentCode = "",
                channelCode = result.channelCode,
                paymentChannel = result.channelCode,
                redirectUrl = "",
                slipUrl = "",
                responseCode = result.responseCode,
                responseDescription = result.responseDescription
            )
        }
    }

    class Creator : Parcelable.Creator<TransactionResult> {
        override fun createFromParcel(parcel: Parcel): TransactionResult {
            // Every field is a non-null String, so a parcel written by writeToParcel holds no
            // nulls for these forced reads.
            return TransactionResult(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<TransactionResult?> {
            return arrayOfNulls(size)
        }
    }
}
