/*
 * Parses the response body into an OrderResultModel, attaches the supplied error, and assigns the
 * result to both the caller's holder and orderHistoryResultModel.
 */
package com.draveria.mobile.views.checkout.viewmodels

import com.google.gson.Gson
import com.draveria.mobile.models.OrderResultModel
import com.draveria.mobile.models.ResponseErrorModel
import kotlin.jvm.internal.Ref

internal fun PaymentViewModel.orderByIdParseUpdate(
    res: String,
    model: Ref.ObjectRef<OrderResultModel>,
    respErr: ResponseErrorModel
){
    // Gson yields null for empty input, and the fallback keeps the next line from dereferencing
    // null.
    model.element = Gson().fromJson(res, OrderResultModel::class.java) ?: OrderResultModel()
    model.element.responseError = respErr
    orderHistoryResultModel.value = model.element
}
