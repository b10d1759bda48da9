/*
 * Returns a new, separate MutableLiveData for voucher results on each call; observers see null
 * until a value is set.
 */
package com.draveria.mobile.viewmodel

import androidx.lifecycle.MutableLiveData

import com.draveria.mobile.models.VoucherResultModel

internal object MVoucherResultModelInitializer : Function0<MutableLiveData<VoucherResultModel>> {
    override fun invoke(): MutableLiveData<VoucherResultModel> {
        return MutableLiveData<VoucherResultModel>()
    }
}
