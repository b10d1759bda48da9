package com.draveria.mobile.viewmodel

import com.google.gson.Gson
import com.draveria.mobile.models.CheckoutResultModel
import com.draveria.mobile.models.ResponseErrorModel

internal fun ShoppingCartViewModel.checkOutSuccess(res: String, responseError: ResponseErrorModel) {
    // Gson returns null for an empty res, which this non-null type then rejects.
    val checkoutResultModel: CheckoutResultModel = Gson().fromJson(res, CheckoutResultModel::class.java)
    checkoutResultModel.responseError = responseError

    mCheckoutResultModel.value = checkoutResultModel
}
