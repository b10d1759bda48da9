/*
 * Holds one page of voucher results along with its current, next and prev page markers, and append
 * merges a later page into it.
 */
package com.draveria.mobile.models

import com.google.gson.annotations.SerializedName

data class VoucherListModel(@SerializedName("items") var vouchers: MutableList<VoucherResultModel>? = null,
                            @SerializedName("current") var current: String? = null,
                            @SerializedName("next") var next: String? = null,
                            @SerializedName("prev") var prev: String? = null) : BaseModel() {

    /**
     * Overwrites next and current with the incoming values, which become null when models is null,
     * and leaves prev as it is; items are added only if this list already exists, so a null
     * vouchers list stays null.
     */
    fun append(models: VoucherListModel?) {
        this.next = models?.next
        this.current = models?.current
        models?.vouchers?.let {
            this.vouchers?.addAll(it)
        }
    }
}
