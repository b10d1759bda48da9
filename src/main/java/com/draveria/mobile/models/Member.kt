package com.draveria.mobile.models

import android.os.Parcel
import android.os.Parcelable

/**
 * The member an order belongs to. The app reads none of its details, so none are kept and it
 * parcels as nothing.
 */
class Member : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Member> {
        override fun createFromParcel(parcel: Parcel): Member {
            return Member()
        }

        override fun newArray(size: Int): Array<Member?> {
            return arrayOfNulls(size)
        }
    }
}
