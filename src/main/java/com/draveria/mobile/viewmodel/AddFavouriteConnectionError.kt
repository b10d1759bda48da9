/*
 * Turns a failed connection into a new FavouriteModel that carries a fixed CONNECTION_ERROR error,
 * then publishes it through the view model's mFavouriteModel value.
 */
package com.draveria.mobile.viewmodel

import com.draveria.mobile.models.FavouriteModel
import com.draveria.mobile.models.ResponseErrorModel
import kotlin.jvm.internal.Ref

class AddFavouriteConnectionError(
    private val model: Ref.ObjectRef<FavouriteModel>,
    private val viewModel: ProductViewModel
) {
    fun run() {
        // A new model is built, so no data from an earlier response stays on the error.
        model.element = FavouriteModel()
        model.element!!.responseError = ResponseErrorModel(
            "CONNECTION_ERROR",
            "Unable to connect",
            null,
            null
        )
        viewModel.mFavouriteModel.value = model.element
    }
}
