/*
 * Holds the fields of a shipping address form and checks them before use. validate builds a
 * Validator over this instance and the given context, registers rules per field inside the rule
 * block, then runs them and returns the resulting ValidationResult. Only the name, mobile, address
 * detail, province, district, sub-district and zipcode fields are checked; the first and last
 * names, country and both default flags pass unchecked.
 */
package com.draveria.mobile.models

import android.content.Context
import com.draveria.mobile.R
import com.draveria.mobile.validator.ValidationResult
import com.draveria.mobile.validator.Validator

data class ShippingAddressRequestModel(
    var shippingAddressId: String? = null,
    var firstname: String? = null,
    var lastname: String? = null,
    var nameOfShipping: String? = null,
    var addressDetail: String? = null,
    var mobile: String? = null,
    var country: String? = null,
    var province: String? = null,
    var district: String? = null,
    var subDistrict: String? = null,
    var zipcode: String? = null,
    var isDefault: Boolean? = null,
    var isDefaultTax: Boolean? = null,
) {
    fun validate(context: Context): ValidationResult {
        return Validator(this, context).rule {
            it.field(ShippingAddressRequestModel::nameOfShipping)
                .require(R.string.shipping_address_name_is_required)

            // Mobile is the only field with length limits, 9 and 10, on top of being required.
            it.field(ShippingAddressRequestModel::mobile)
                .require(R.string.shipping_address_phone_is_required)
                .minLength(9)
                .maxLength(10)

            it.field(ShippingAddressRequestModel::addressDetail)
                .require(R.string.shipping_address_address_detail_is_required)

            it.field(ShippingAddressRequestModel::province)
                .require(R.string.shipping_address_province_is_required)

            it.field(ShippingAddressRequestModel::district)
                .require(R.string.shipping_address_district_is_required)

            it.field(ShippingAddressRequestModel::subDistrict)
                .require(R.string.shipping_address_sub_district_is_required)

            it.field(ShippingAddressRequestModel::zipcode)
                .require(R.string.shipping_address_zipcode_is_required)

        }.validate()
    }
}
