/*
 * Names the levels of an address, each with a string key and a numeric code.
 */
package com.draveria.mobile.views.myprofile

enum class AddressLevel(var level: String) {
    COUNTRY("country"),
    ZIPCODE("zipcode"),
    PROVINCE("province"),
    DISTRICT("district"),
    SUBDISTRICT("subdistrict"),
    ;

    /**
     * Looks the code up from the current level string. An unmatched string yields 0.
     */
    fun intValue(): Int {
        return when (level) {
            COUNTRY.level -> 1000
            ZIPCODE.level -> 1001
            PROVINCE.level -> 1002
            DISTRICT.level -> 1003
            SUBDISTRICT.level -> 1004
            else -> 0
        }
    }
}
