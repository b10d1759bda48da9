/*
 * Holds one status entry, a creation date and a status, both nullable strings read from JSON, and
 * carries it through Android Parcels.
 */
package com.draveria.mobile.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OrderStatusModel(
    @SerializedName("created_date")
    val createdDate: String? = null,
    @SerializedName("status")
    val status: String? = null
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderStatusModel) return false

        if (createdDate != other.createdDate) return false
        if (status != other.status) return false

        return true
    }

    /**
     * Combines createdDate and status with multiplier 31, nulls counting as 0, matching the two
     * fields that equals compares.
     */
    override fun hashCode(): Int {
        var result = createdDate?.hashCode() ?: 0
        result = 31 * result + (status?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OrderStatusModel(createdDate=$createdDate, status=$status)"
    }

    /**
     * Writes createdDate and then status; createFromParcel must read them in the same order,
     * because a Parcel holds values by position, not by name.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(createdDate)
        parcel.writeString(status)
    }

    companion object CREATOR : Parcelable.Creator<OrderStatusModel> {
        override fun createFromParcel(parcel: Parcel): OrderStatusModel {
            return OrderStatusModel(
                createdDate = parcel.readString(),
                status = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<OrderStatusModel?> {
            return arrayOfNulls(size)
        }
    }
}
