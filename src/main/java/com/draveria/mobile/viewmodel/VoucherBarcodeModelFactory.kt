/*
 * Supplies a new, empty MutableLiveData for voucher barcode results each time this object is
 * invoked as a function.
 */
package com.draveria.mobile.viewmodel

import androidx.lifecycle.MutableLiveData
import com.draveria.mobile.models.VoucherResultModel

internal object VoucherBarcodeModelFactory : () -> MutableLiveData<VoucherResultModel> {
	override fun invoke(): MutableLiveData<VoucherResultModel> {
		return MutableLiveData<VoucherResultModel>()
	}
}
