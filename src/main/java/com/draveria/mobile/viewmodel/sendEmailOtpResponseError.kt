package com.draveria.mobile.viewmodel

import com.draveria.mobile.models.VerifyTokenResultModel
import com.draveria.mobile.viewmodel.base.BaseViewModel
import kotlin.jvm.internal.Ref

// Publishes a verify-token result carrying the error parsed from the server response
internal fun sendEmailOtpResponseError(
        res: String,
        resultModel: Ref.ObjectRef<VerifyTokenResultModel>,
        viewModel: AuthViewModel
) {
    val responseError = BaseViewModel.createResponseError(res)
    // A fresh model replaces whatever the ref held, so no earlier fields survive.
    resultModel.element = VerifyTokenResultModel()
    resultModel.element.responseError = responseError
    // Sets LiveData.value, so callers must be on the main thread.
    viewModel.mVerifyTokenResultModel.value = resultModel.element
}
