/*
 * Builds an error from the failed select-all response text and publishes a cart holding only that
 * error.
 */
package com.draveria.mobile.viewmodel

import com.draveria.mobile.models.ShoppingCartModel
import com.draveria.mobile.viewmodel.base.BaseViewModel
import kotlin.jvm.internal.Ref

suspend fun ShoppingCartViewModel.selectAllProductFailure(res: String, model: Ref.ObjectRef<ShoppingCartModel>){
        // The new cart below has no other data, so observers receive only this error.
        val responseError = BaseViewModel.createResponseError(res)
        model.element = ShoppingCartModel()
        model.element.responseError = responseError
        mShoppingCartModel.value = model.element
        }
