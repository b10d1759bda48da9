/*
 * Parses a successful favourite list response into a ProductListModel and falls back to an empty
 * model on any exception, then attaches the given error and publishes it to mProductListModel.
 */
package com.draveria.mobile.viewmodel

import com.google.gson.Gson
import com.draveria.mobile.models.ProductListModel
import com.draveria.mobile.models.ResponseErrorModel
import kotlin.jvm.internal.Ref

class FavouriteListSuccess(
    private val model: Ref.ObjectRef<ProductListModel>,
    private val res: String,
    private val responseError: ResponseErrorModel,
    private val viewModel: ProductViewModel
) {
    fun run() {
        // Unparseable or empty responses fall back to an empty list
        val parsed: ProductListModel = try {
            // For an empty body Gson returns null, and assigning that to the non-null type throws,
            // so the catch below also covers that case.
            Gson().fromJson(res, ProductListModel::class.java)
        } catch (e: Exception) {
            ProductListModel()
        }
        model.element = parsed
        // The given error is attached even when parsing fell back to an empty model.
        model.element!!.responseError = responseError
        viewModel.mProductListModel.value = model.element
    }
}
