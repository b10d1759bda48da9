/*
 * Builds an error from the raw failure body with BaseViewModel.createResponseError and publishes
 * it on a new ProductListModel through mProductListModel.
 */
package com.draveria.mobile.viewmodel

import com.draveria.mobile.models.ProductListModel
import com.draveria.mobile.viewmodel.base.BaseViewModel
import kotlin.jvm.internal.Ref

class FavouriteListFailure(
    private val res: String,
    private val model: Ref.ObjectRef<ProductListModel>,
    private val viewModel: ProductViewModel
) {
    fun run() {
        // The error is built first, so if createResponseError throws, nothing is replaced or
        // published.
        val responseError = BaseViewModel.createResponseError(res)
        model.element = ProductListModel()
        model.element!!.responseError = responseError
        viewModel.mProductListModel.value = model.element
    }
}
