/*
 * Turns a failed connection into a new CategoryListModel that carries a fixed CONNECTION_ERROR
 * error, then publishes it through the view model's mCategoryList value.
 */
package com.draveria.mobile.viewmodel

import com.draveria.mobile.models.CategoryListModel
import com.draveria.mobile.models.ResponseErrorModel
import kotlin.jvm.internal.Ref

class CategoryListConnectionError(
    private val model: Ref.ObjectRef<CategoryListModel>,
    private val viewModel: ProductViewModel
) {
    fun run() {
        // A new model is built, so no categories from an earlier response stay on the error.
        model.element = CategoryListModel()
        model.element!!.responseError = ResponseErrorModel(
            "CONNECTION_ERROR",
            "Unable to connect",
            null,
            null
        )
        viewModel.mCategoryList.value = model.element
    }
}
