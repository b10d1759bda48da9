/*
 * Builds an empty voucher result whose only content is a CONNECTION_ERROR, stores it in the shared
 * reference and hands it to mVoucherBarcodeModel.
 */
package com.draveria.mobile.viewmodel

import com.draveria.mobile.models.ResponseErrorModel
import com.draveria.mobile.models.VoucherResultModel
import kotlin.jvm.internal.Ref

internal class UseVoucherNowByIdConnectionError(
    private val model : Ref.ObjectRef<VoucherResultModel>,
    private val viewModel : VoucherViewModel
) {

    fun invoke()  {

        model.element = VoucherResultModel()
        model.element!!.responseError = ResponseErrorModel("CONNECTION_ERROR", "Unable to connect", null, null)
        viewModel.mVoucherBarcodeModel.value = model.element
    }

}
