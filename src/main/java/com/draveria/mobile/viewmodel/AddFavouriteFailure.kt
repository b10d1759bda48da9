/*
 * Builds an error from the raw failure body with BaseViewModel.createResponseError, attaches it to
 * a new FavouriteModel and publishes that to mFavouriteModel.
 */
package com.draveria.mobile.viewmodel

import com.draveria.mobile.models.FavouriteModel
import com.draveria.mobile.viewmodel.base.BaseViewModel
import kotlin.jvm.internal.Ref

class AddFavouriteFailure(
    private val res: String,
    private val model: Ref.ObjectRef<FavouriteModel>,
    private val viewModel: ProductViewModel
) {
    fun run() {
        // The error is built first, so if createResponseError throws, the shared reference and the
        // published value stay as they were.
        val responseError = BaseViewModel.createResponseError(res)
        model.element = FavouriteModel()
        model.element!!.responseError = responseError
        viewModel.mFavouriteModel.value = model.element
    }
}
