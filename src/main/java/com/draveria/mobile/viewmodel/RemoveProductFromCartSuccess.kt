/*
 * Parses the remove-from-cart response into a cart, attaches the supplied error model and
 * publishes the result.
 */
package com.draveria.mobile.viewmodel

import com.google.gson.Gson
import com.draveria.mobile.models.ResponseErrorModel
import com.draveria.mobile.models.ShoppingCartModel
import kotlin.jvm.internal.Ref

suspend fun ShoppingCartViewModel.removeProductFromCartSuccess(model: Ref.ObjectRef<ShoppingCartModel>, res: String, responseError: ResponseErrorModel){
        // Gson gives null for empty input, so an empty cart is used instead.
        model.element = Gson().fromJson(res, ShoppingCartModel::class.java) ?: ShoppingCartModel()
        // The caller's error replaces any responseError parsed from the JSON.
        model.element.responseError = responseError
    mShoppingCartModel.value = model.element
        }
