/*
 * On a connection failure, puts a new FavouriteModel holding a fixed CONNECTION_ERROR response
 * error into favouriteRef and publishes it to mFavouriteModel.
 */
package com.draveria.mobile.viewmodel

import com.draveria.mobile.models.FavouriteModel
import com.draveria.mobile.models.ResponseErrorModel
import kotlin.jvm.internal.Ref

fun ProductViewModel.removeFavouriteConnectionError(favouriteRef: Ref.ObjectRef<FavouriteModel>) {
    favouriteRef.element = FavouriteModel()
    favouriteRef.element?.responseError = ResponseErrorModel("CONNECTION_ERROR", "Unable to connect", null, null)
    // This is a LiveData value set, so it must be called on the main thread.
    mFavouriteModel.value = favouriteRef.element
}
