/*
 * Creates a fresh MutableLiveData for voucher results on each invocation; its value stays null
 * until something publishes to it.
 */
package com.draveria.mobile.viewmodel

import androidx.lifecycle.MutableLiveData

import com.draveria.mobile.models.VoucherResultModel

internal object MVoucherRedeemInitializer: Function0<MutableLiveData<VoucherResultModel>> {
    override fun invoke(): MutableLiveData<VoucherResultModel> {
        return MutableLiveData<VoucherResultModel>()
    }
}
