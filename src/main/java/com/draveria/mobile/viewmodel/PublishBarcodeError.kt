/*
 * Turns a failed barcode response into a default result model holding only the parsed error, and
 * publishes it to barcode observers.
 */
package com.draveria.mobile.viewmodel

import com.draveria.mobile.models.VoucherResultModel
import com.draveria.mobile.viewmodel.base.BaseViewModel

internal fun VoucherViewModel.publishBarcodeError(res: String) {
    val responseError = BaseViewModel.createResponseError(res)
    val model = VoucherResultModel()
    model.responseError = responseError
    // LiveData's value setter must run on the main thread.
    this.mVoucherBarcodeModel.value = model
}
