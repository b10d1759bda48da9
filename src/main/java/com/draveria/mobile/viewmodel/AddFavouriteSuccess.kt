/*
 * Parses a successful favourite response with Gson, attaches the given error model, stores the
 * result in the shared reference and publishes it to mFavouriteModel.
 */
package com.draveria.mobile.viewmodel

import com.google.gson.Gson
import com.draveria.mobile.models.FavouriteModel
import com.draveria.mobile.models.ResponseErrorModel
import kotlin.jvm.internal.Ref

class AddFavouriteSuccess(
    private val model: Ref.ObjectRef<FavouriteModel>,
    private val res: String,
    private val responseError: ResponseErrorModel,
    private val viewModel: ProductViewModel
) {
    fun run() {
        // Gson returns null for an empty body, so the elvis falls back to an empty FavouriteModel,
        // while malformed JSON still throws.
        model.element = Gson().fromJson(res, FavouriteModel::class.java) ?: FavouriteModel()
        model.element!!.responseError = responseError
        viewModel.mFavouriteModel.value = model.element
    }
}
