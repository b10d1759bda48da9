/*
 * Parses the response into a cart, attaches the given error and stores the result in
 * mShoppingCartModel.
 */
package com.draveria.mobile.viewmodel

import com.google.gson.Gson
import com.draveria.mobile.models.ResponseErrorModel
import com.draveria.mobile.models.ShoppingCartModel

internal fun ShoppingCartViewModel.addProductToCartSuccess(res: String, responseError: ResponseErrorModel) {
    val shoppingCartModel: ShoppingCartModel = Gson().fromJson(res, ShoppingCartModel::class.java) ?: ShoppingCartModel()
    // Replaces any responseError that Gson read from res with the one the caller passed in.
    shoppingCartModel.responseError = responseError

    mShoppingCartModel.value = shoppingCartModel
}
