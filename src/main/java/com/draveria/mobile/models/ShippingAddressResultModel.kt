/*
 * Carries a saved address through JSON and between screens as a Parcelable. writeToParcel and
 * createFromParcel move the sixteen fields strictly by position, the strings with
 * writeString/readString and the two Boolean flags with writeValue/readValue. The read order in
 * the creator must therefore follow the write order exactly. Adding, removing or reordering a
 * constructor parameter needs the same change at the same position in both methods, or every later
 * field is read from the wrong slot.
 */
package com.draveria.mobile.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A saved shipping (or tax invoice) address. Each level of the address comes as the id picked from
 * the address tree plus its title. Every field defaults to null, so missing keys stay null.
 */
data class ShippingAddressResultModel(
    @SerializedName("shipping_address_id")
    var shippingAddressID: String? = null,
    @SerializedName("name_of_shipping")
    var nameOfShipping: String? = null,
    @SerializedName("address_detail")
    var addressDetail: String? = null,
    @SerializedName("mobile")
    var mobile: String? = null,
    @SerializedName("is_default")
    var isDefault: Boolean? = null,
    @SerializedName("is_tax_default")
    var isTaxDefault: Boolean? = null,
    @SerializedName("country_id")
    var countryID: String? = null,
    @SerializedName("province_id")
    var provinceID: String? = null,
    @SerializedName("district_id")
    var districtID: String? = null,
    @SerializedName("sub_district_id")
    var subDistrictID: String? = null,
    @SerializedName("zipcode_id")
    var zipcodeID: String? = null,
    @SerializedName("country_title")
    var countryTitle: String? = null,
    @SerializedName("province_title")
    var provinceTitle: String? = null,
    @SerializedName("district_title")
    var districtTitle: String? = null,
    @SerializedName("sub_district_title")
    var subDistrictTitle: String? = null,
    @SerializedName("zipcode_title")
    var zipcodeTitle: String? = null
) : BaseModel(), Parcelable {

    /**
     * Writes the fields in constructor order; writeValue keeps a null Boolean null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(shippingAddressID)
        parcel.writeString(nameOfShipping)
        parcel.writeString(addressDetail)
        parcel.writeString(mobile)
        // The fifth and sixth values in the stream, matching isDefault and isTaxDefault as the
        // fifth and sixth constructor parameters, and read back with readValue at those positions.
        parcel.writeValue(isDefault)
        parcel.writeValue(isTaxDefault)
        parcel.writeString(countryID)
        parcel.writeString(provinceID)
        parcel.writeString(districtID)
        parcel.writeString(subDistrictID)
        parcel.writeString(zipcodeID)
        // The titles follow all five ids, in the same country-to-zipcode order as the ids.
        parcel.writeString(countryTitle)
        parcel.writeString(provinceTitle)
        parcel.writeString(districtTitle)
        parcel.writeString(subDistrictTitle)
        parcel.writeString(zipcodeTitle)
    }

    override fun describeContents(): Int {
        // Zero means the parcel carries no file descriptors; all sixteen values are strings or
        // Booleans.
        return 0
    }

    /**
     * The companion is the creator, so other models read an embedded address with
     * ShippingAddressResultModel.createFromParcel(parcel).
     */
    companion object CREATOR : Parcelable.Creator<ShippingAddressResultModel> {
        override fun createFromParcel(parcel: Parcel): ShippingAddressResultModel {
            // The arguments are positional, so each read fills the constructor parameter at the
            // same index as its write. For example, the seventh read lands in countryID because
            // countryID was the seventh value written.
            return ShippingAddressResultModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
                parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ShippingAddressResultModel?> {
            // Gives the framework an array of the right element type when parcelled arrays are
            // read; every slot starts null.
            return arrayOfNulls(size)
        }
    }
}
