/*
 * Publishes a default voucher list model holding only the error parsed from the raw response text
 * to list observers.
 */
package com.draveria.mobile.viewmodel

import com.draveria.mobile.models.VoucherListModel
import com.draveria.mobile.viewmodel.base.BaseViewModel

internal fun VoucherViewModel.publishVoucherListError(res: String) {
    val responseError = BaseViewModel.createResponseError(res)
    val model = VoucherListModel()
    model.responseError = responseError
    this.mVoucherListModel.value = model
}
