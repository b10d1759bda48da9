/*
 * Stores an empty checkout result holding a fixed connection error in mCheckoutResultModel,
 * replacing any earlier result.
 */
package com.draveria.mobile.viewmodel

import com.draveria.mobile.models.CheckoutResultModel
import com.draveria.mobile.models.ResponseErrorModel

internal fun ShoppingCartViewModel.checkOutConnectionFailure() {
    val checkoutResultModel = CheckoutResultModel()
    checkoutResultModel.responseError = ResponseErrorModel("CONNECTION_ERROR", "Unable to connect", null, null)
    mCheckoutResultModel.value = checkoutResultModel
}
