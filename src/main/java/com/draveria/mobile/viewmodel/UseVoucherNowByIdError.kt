/*
 * Turns a failed response body into an error model, wraps it in a new empty voucher result, stores
 * that in the shared reference and publishes it to mVoucherBarcodeModel.
 */
package com.draveria.mobile.viewmodel

import com.draveria.mobile.models.VoucherResultModel
import com.draveria.mobile.viewmodel.base.BaseViewModel
import kotlin.jvm.internal.Ref

internal class UseVoucherNowByIdError(
    private val res : String,
    private val model : Ref.ObjectRef<VoucherResultModel>,
    private val viewModel : VoucherViewModel
) {

    fun invoke()  {

        // If res cannot be parsed, this yields the generic ALERT error with code 500.
        val responseError = BaseViewModel.createResponseError(res)
        model.element = VoucherResultModel()
        model.element!!.responseError = responseError
        viewModel.mVoucherBarcodeModel.value = model.element
    }

}
