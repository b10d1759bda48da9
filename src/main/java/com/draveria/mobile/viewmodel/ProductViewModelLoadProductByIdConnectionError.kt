/*
 * On a connection failure, puts a new ProductModel holding a fixed CONNECTION_ERROR response error
 * into productRef and publishes it to mProductModel.
 */
package com.draveria.mobile.viewmodel

import com.draveria.mobile.models.ProductModel
import com.draveria.mobile.models.ResponseErrorModel
import kotlin.jvm.internal.Ref

fun ProductViewModel.loadProductByIdConnectionError(productRef: Ref.ObjectRef<ProductModel>) {
    productRef.element = ProductModel()
    productRef.element?.responseError = ResponseErrorModel("CONNECTION_ERROR", "Unable to connect", null, null)
    // This is a LiveData value set, so it must be called on the main thread.
    mProductModel.value = productRef.element
}
