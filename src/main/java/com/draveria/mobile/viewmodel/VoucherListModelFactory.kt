/*
 * Supplies a new, empty MutableLiveData for voucher lists each time this object is invoked as a
 * function.
 */
package com.draveria.mobile.viewmodel

import androidx.lifecycle.MutableLiveData
import com.draveria.mobile.models.VoucherListModel

internal object VoucherListModelFactory : () -> MutableLiveData<VoucherListModel> {
	override fun invoke(): MutableLiveData<VoucherListModel> {
		return MutableLiveData<VoucherListModel>()
	}
}
