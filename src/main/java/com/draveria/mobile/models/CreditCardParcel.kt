/*
 * Carries a card's holder name, token, number, expiry, CVV, saved flag, type and id between
 * Android components: writeToParcel flattens the fields and CREATOR rebuilds them in that same
 * order.
 */
package com.draveria.mobile.models

import android.os.Parcel
import android.os.Parcelable

data class CreditCardParcel(
        val cardHolderName: String? = null,
        val cardToken: String? = null,
        val cardNumber: String? = null,
        val expire: String? = null,
        val cvv: String? = null,
        val isSavedCard: Boolean = false,
        var cardType: String? = null,
        var creditCardId: String? = null
) : Parcelable {

    /**
     * Fields go out in constructor order, and createFromParcel reads them back by position, so any
     * reordering or added field must be mirrored there or values land in the wrong properties.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(cardHolderName)
        dest.writeString(cardToken)
        dest.writeString(cardNumber)
        dest.writeString(expire)
        dest.writeString(cvv)
        // The flag travels as an int, 1 for true and 0 for false, and the reader turns any nonzero
        // value back into true.
        dest.writeInt(if (isSavedCard) 1 else 0)
        dest.writeString(cardType)
        dest.writeString(creditCardId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<CreditCardParcel> = object : Parcelable.Creator<CreditCardParcel> {
            override fun createFromParcel(parcel: Parcel): CreditCardParcel = CreditCardParcel(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString()
            )
            override fun newArray(size: Int): Array<CreditCardParcel?> = arrayOfNulls(size)
        }
    }
}
