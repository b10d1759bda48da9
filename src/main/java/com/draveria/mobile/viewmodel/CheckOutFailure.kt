/*
 * Converts the failure response with createResponseError and stores an empty checkout result
 * carrying only that error in mCheckoutResultModel.
 */
package com.draveria.mobile.viewmodel

import com.draveria.mobile.models.CheckoutResultModel
import com.draveria.mobile.viewmodel.base.BaseViewModel

internal fun ShoppingCartViewModel.checkOutFailure(res: String) {
    val error  = BaseViewModel.createResponseError(res)
    val checkoutResultModel = CheckoutResultModel()
    checkoutResultModel.responseError = error
    mCheckoutResultModel.value = checkoutResultModel
}
