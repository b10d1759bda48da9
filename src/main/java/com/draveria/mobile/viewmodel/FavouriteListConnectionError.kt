/*
 * Turns a failed favourite list connection into a new ProductListModel with a fixed
 * CONNECTION_ERROR error, published through mProductListModel, the same value that product lists
 * use.
 */
package com.draveria.mobile.viewmodel

import com.draveria.mobile.models.ProductListModel
import com.draveria.mobile.models.ResponseErrorModel
import kotlin.jvm.internal.Ref

class FavouriteListConnectionError(
    private val model: Ref.ObjectRef<ProductListModel>,
    private val viewModel: ProductViewModel
) {
    fun run() {
        // A new model is built, so no products from an earlier response stay on the error.
        model.element = ProductListModel()
        model.element!!.responseError = ResponseErrorModel(
            "CONNECTION_ERROR",
            "Unable to connect",
            null,
            null
        )
        viewModel.mProductListModel.value = model.element
    }
}
