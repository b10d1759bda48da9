/*
 * Holds a saved card from the server; Gson fills each property from the snake_case key in its
 * @SerializedName, leaving null any key that is absent.
 */
package com.draveria.mobile.models

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class CreditCardResultModel(
        @SerializedName("card_type")
        var cardType: String? = null,
        @SerializedName("credit_card_id")
        var creditCardID: String? = null,
        @SerializedName("is_primary")
        var isPrimary: Boolean? = null,
        @SerializedName("card_no")
        var cardNo: String? = null,
        @SerializedName("provider")
        var provider: String? = null,
        @SerializedName("card_token")
        var cardToken: String? = null
) : BaseModel(), Parcelable
