/*
 * Replaces the shared voucher result with a new empty model that carries only a CONNECTION_ERROR,
 * then assigns it to the view model's mVoucherBarcodeModel.
 */
package com.draveria.mobile.viewmodel

import com.draveria.mobile.models.ResponseErrorModel
import com.draveria.mobile.models.VoucherResultModel
import kotlin.jvm.internal.Ref

internal class UseVoucherByIdConnectionError(
    private val model : Ref.ObjectRef<VoucherResultModel>,
    private val viewModel : VoucherViewModel
) {

    fun invoke()  {

        // A fresh instance means no fields from an earlier result remain.
        model.element = VoucherResultModel()
        model.element!!.responseError = ResponseErrorModel("CONNECTION_ERROR", "Unable to connect", null, null)
        viewModel.mVoucherBarcodeModel.value = model.element
    }

}
