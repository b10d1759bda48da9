/*
 * Parses a successful response body into a FavouriteModel with Gson, attaches the given
 * responseError, and publishes it to mFavouriteModel.
 */
package com.draveria.mobile.viewmodel

import com.google.gson.Gson
import com.draveria.mobile.models.FavouriteModel
import com.draveria.mobile.models.ResponseErrorModel
import kotlin.jvm.internal.Ref

fun ProductViewModel.removeFavouriteSuccess(res: String, favouriteRef: Ref.ObjectRef<FavouriteModel>, responseError: ResponseErrorModel) {
    favouriteRef.element = Gson().fromJson(res, FavouriteModel::class.java)
    // If parsing yields null, this step is skipped and null is published.
    favouriteRef.element?.responseError = responseError
    mFavouriteModel.value = favouriteRef.element
}
