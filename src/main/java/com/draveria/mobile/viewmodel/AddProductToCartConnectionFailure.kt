/*
 * Builds an otherwise empty cart model carrying a fixed connection error and stores it in
 * mShoppingCartModel, replacing any earlier cart.
 */
package com.draveria.mobile.viewmodel

import com.draveria.mobile.models.ResponseErrorModel
import com.draveria.mobile.models.ShoppingCartModel

internal fun ShoppingCartViewModel.addProductToCartConnectionFailure() {
    val shoppingCartModel = ShoppingCartModel()
    shoppingCartModel.responseError = ResponseErrorModel("CONNECTION_ERROR", "Unable to connect", null, null)
    mShoppingCartModel.value = shoppingCartModel
}
