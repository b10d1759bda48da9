package com.draveria.mobile.viewmodel

import androidx.lifecycle.MutableLiveData

import com.draveria.mobile.models.ResponseErrorModel

// Lazy initializer for the response error LiveData.
internal object ResponseErrorModelLiveData : () -> MutableLiveData<ResponseErrorModel> {
    /**
     * Each call returns a new instance with no value until set.
     */
    override fun invoke() = MutableLiveData<ResponseErrorModel>()
}
