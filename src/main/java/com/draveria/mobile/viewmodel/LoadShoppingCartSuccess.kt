/*
 * Parses res into a cart, or uses an empty cart if Gson yields null, then sets the given error and
 * stores the cart in mShoppingCartModel.
 */
package com.draveria.mobile.viewmodel

import com.google.gson.Gson
import com.draveria.mobile.models.ResponseErrorModel
import com.draveria.mobile.models.ShoppingCartModel

internal fun ShoppingCartViewModel.loadShoppingCartSuccess(res: String, responseError: ResponseErrorModel) {
    val shoppingCartModel: ShoppingCartModel = Gson().fromJson(res, ShoppingCartModel::class.java) ?: ShoppingCartModel()
    shoppingCartModel.responseError = responseError

    mShoppingCartModel.value = shoppingCartModel
}
