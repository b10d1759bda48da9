package com.draveria.mobile.viewmodel

import androidx.lifecycle.MutableLiveData

import com.draveria.mobile.models.VerifyTokenResultModel

// Lazy initializer for the verify token result LiveData.
internal object VerifyTokenResultModelLiveData : () -> MutableLiveData<VerifyTokenResultModel> {
    /**
     * Each call returns a new instance with no value until set.
     */
    override fun invoke() = MutableLiveData<VerifyTokenResultModel>()
}
