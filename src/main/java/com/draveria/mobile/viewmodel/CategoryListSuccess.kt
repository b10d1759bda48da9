/*
 * Parses a successful category response with Gson, attaches the given error model, stores the
 * result in the shared reference and publishes it to mCategoryList.
 */
package com.draveria.mobile.viewmodel

import com.google.gson.Gson
import com.draveria.mobile.models.CategoryListModel
import com.draveria.mobile.models.ResponseErrorModel
import kotlin.jvm.internal.Ref

class CategoryListSuccess(
    private val model: Ref.ObjectRef<CategoryListModel>,
    private val res: String,
    private val responseError: ResponseErrorModel,
    private val viewModel: ProductViewModel
) {
    fun run() {
        // Gson returns null for an empty body, so the elvis falls back to an empty
        // CategoryListModel, while malformed JSON still throws.
        model.element = Gson().fromJson(res, CategoryListModel::class.java) ?: CategoryListModel()
        model.element!!.responseError = responseError
        viewModel.mCategoryList.value = model.element
    }
}
