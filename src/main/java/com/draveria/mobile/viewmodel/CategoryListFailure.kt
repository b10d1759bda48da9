/*
 * Builds an error from the raw failure body with BaseViewModel.createResponseError, attaches it to
 * a new CategoryListModel and publishes that to mCategoryList.
 */
package com.draveria.mobile.viewmodel

import com.draveria.mobile.models.CategoryListModel
import com.draveria.mobile.viewmodel.base.BaseViewModel
import kotlin.jvm.internal.Ref

class CategoryListFailure(
    private val res: String,
    private val model: Ref.ObjectRef<CategoryListModel>,
    private val viewModel: ProductViewModel
) {
    fun run() {
        // The error is built first, so if createResponseError throws, the shared reference and
        // mCategoryList stay unchanged.
        val responseError = BaseViewModel.createResponseError(res)
        model.element = CategoryListModel()
        model.element!!.responseError = responseError
        viewModel.mCategoryList.value = model.element
    }
}
