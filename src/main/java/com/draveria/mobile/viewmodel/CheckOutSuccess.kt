package com.draveria.mobile.viewmodel

import com.google.gson.Gson
import com.draveria.mobile.models.CheckoutResultModel
import com.draveria.mobile.models.ResponseErrorModel

internal fun ShoppingCartViewModel.checkOutSuccess(res: String, responseError: ResponseErrorModel) {
    // Gson returns null for an empty res, so an empty model stands in for it.
    val checkoutResultModel: CheckoutResultModel = Gson().fromJson(res, CheckoutResultModel::class.java) ?: CheckoutResultModel()
    checkoutResultModel.responseError = responseError

    mCheckoutResultModel.value = checkoutResultModel
}
