/*
 * Turns an error response string into a ResponseErrorModel with BaseViewModel.createResponseError.
 * It then publishes that error on an otherwise empty ProductModel through both productRef and
 * mProductModel.
 */
package com.draveria.mobile.viewmodel

import com.draveria.mobile.models.ProductModel
import com.draveria.mobile.models.ResponseErrorModel
import com.draveria.mobile.viewmodel.base.BaseViewModel
import kotlin.jvm.internal.Ref

fun ProductViewModel.loadProductByIdResponseError(res: String, productRef: Ref.ObjectRef<ProductModel>) {
    val responseError: ResponseErrorModel = BaseViewModel.createResponseError(res)

    // A new model replaces whatever productRef held, so no earlier product data reaches observers.
    productRef.element = ProductModel()
    productRef.element?.responseError = responseError
    mProductModel.value = productRef.element
}
