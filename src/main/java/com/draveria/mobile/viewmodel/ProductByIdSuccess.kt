/*
 * Parses a successful product-by-id response with Gson, attaches the given error model, stores it
 * in the shared reference and publishes it to mProductModel.
 */
package com.draveria.mobile.viewmodel

import com.google.gson.Gson
import com.draveria.mobile.models.ProductModel
import com.draveria.mobile.models.ResponseErrorModel
import kotlin.jvm.internal.Ref

class ProductByIdSuccess(
    private val model: Ref.ObjectRef<ProductModel>,
    private val res: String,
    private val responseError: ResponseErrorModel,
    private val viewModel: ProductViewModel
) {
    fun run() {
        // Gson returns null for an empty body, so the elvis falls back to an empty ProductModel,
        // while malformed JSON still throws.
        model.element = Gson().fromJson(res, ProductModel::class.java) ?: ProductModel()
        model.element!!.responseError = responseError
        viewModel.mProductModel.value = model.element
    }
}
