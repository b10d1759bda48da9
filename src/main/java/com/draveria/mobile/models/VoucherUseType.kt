/*
 * Names voucher use types, each paired with a string value.
 */
package com.draveria.mobile.models

public enum class VoucherUseType(var string: String) {
    ONLINE("ONLINE"),
    OFFLINE("OFFLINE"),
    OTHER("")
}
