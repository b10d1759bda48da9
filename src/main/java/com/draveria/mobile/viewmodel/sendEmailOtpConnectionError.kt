/*
 * Replaces the shared ref's model with a new VerifyTokenResultModel carrying a connection error
 * and publishes it through the view model's verify-token LiveData. Setting value must happen on
 * the main thread.
 */
package com.draveria.mobile.viewmodel

import com.draveria.mobile.models.ResponseErrorModel
import com.draveria.mobile.models.VerifyTokenResultModel
import kotlin.jvm.internal.Ref

// Publishes a verify-token result carrying a connection error
internal fun sendEmailOtpConnectionError(
        resultModel: Ref.ObjectRef<VerifyTokenResultModel>,
        viewModel: AuthViewModel
) {
    resultModel.element = VerifyTokenResultModel()
    resultModel.element.responseError = ResponseErrorModel("CONNECTION_ERROR", "Unable to connect", null, null)
    viewModel.mVerifyTokenResultModel.value = resultModel.element
}
