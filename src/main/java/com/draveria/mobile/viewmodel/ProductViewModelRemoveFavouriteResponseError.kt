/*
 * Builds a ResponseErrorModel from the error response string with
 * BaseViewModel.createResponseError. It then publishes the error on an empty FavouriteModel
 * through favouriteRef and mFavouriteModel.
 */
package com.draveria.mobile.viewmodel

import com.draveria.mobile.models.FavouriteModel
import com.draveria.mobile.models.ResponseErrorModel
import com.draveria.mobile.viewmodel.base.BaseViewModel
import kotlin.jvm.internal.Ref

fun ProductViewModel.removeFavouriteResponseError(res: String, favouriteRef: Ref.ObjectRef<FavouriteModel>) {
    val responseError: ResponseErrorModel = BaseViewModel.createResponseError(res)

    // A new model replaces any earlier favourite data, so observers see only the error.
    favouriteRef.element = FavouriteModel()
    favouriteRef.element?.responseError = responseError
    mFavouriteModel.value = favouriteRef.element
}
