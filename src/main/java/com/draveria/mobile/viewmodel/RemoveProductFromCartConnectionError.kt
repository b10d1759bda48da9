/*
 * Publishes a new empty cart that carries a fixed CONNECTION_ERROR response through
 * mShoppingCartModel.
 */
package com.draveria.mobile.viewmodel

import com.draveria.mobile.models.ResponseErrorModel
import com.draveria.mobile.models.ShoppingCartModel
import kotlin.jvm.internal.Ref

suspend fun ShoppingCartViewModel.removeProductFromCartConnectionError(model: Ref.ObjectRef<ShoppingCartModel>){
        // Replacing the Ref's element lets the caller see this same fresh cart.
        model.element = ShoppingCartModel()
        model.element.responseError = ResponseErrorModel("CONNECTION_ERROR", "Unable to connect", null, null)
    mShoppingCartModel.value = model.element
        }
