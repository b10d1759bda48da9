/*
 * Wraps the error that createResponseError builds from res in an empty cart and stores it in
 * mShoppingCartModel, the same slot the add-to-cart handlers write.
 */
package com.draveria.mobile.viewmodel

import com.draveria.mobile.models.ShoppingCartModel
import com.draveria.mobile.viewmodel.base.BaseViewModel

internal fun ShoppingCartViewModel.loadShoppingCartFailure(res: String) {
    val error  = BaseViewModel.createResponseError(res)
    val shoppingCartModel = ShoppingCartModel()
    shoppingCartModel.responseError = error
    mShoppingCartModel.value = shoppingCartModel
}
