/*
 * Turns the failure response into an error through createResponseError and stores an empty cart
 * holding just that error in mShoppingCartModel.
 */
package com.draveria.mobile.viewmodel

import com.draveria.mobile.models.ShoppingCartModel
import com.draveria.mobile.viewmodel.base.BaseViewModel

internal fun ShoppingCartViewModel.addProductToCartFailure(res: String) {
    val error  = BaseViewModel.createResponseError(res)
    val shoppingCartModel = ShoppingCartModel()
    shoppingCartModel.responseError = error
    mShoppingCartModel.value = shoppingCartModel
}
