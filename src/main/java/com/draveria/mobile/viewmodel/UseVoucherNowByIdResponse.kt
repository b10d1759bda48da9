/*
 * Parses a voucher response body into the shared reference, attaches the supplied error (possibly
 * null) and publishes the model to mVoucherBarcodeModel.
 */
package com.draveria.mobile.viewmodel

import com.google.gson.Gson
import com.draveria.mobile.models.ResponseErrorModel
import com.draveria.mobile.models.VoucherResultModel
import kotlin.jvm.internal.Ref

internal class UseVoucherNowByIdResponse(
    private val model : Ref.ObjectRef<VoucherResultModel>,
    private val res : String,
    private val responseError : ResponseErrorModel?,
    private val viewModel : VoucherViewModel
) {

    fun invoke()  {

        model.element = Gson().fromJson(res, VoucherResultModel::class.java)
        // Overwrites any responseError read from the JSON with the one passed in.
        model.element!!.responseError = responseError
        viewModel.mVoucherBarcodeModel.value = model.element
    }

}
