package com.draveria.mobile.viewmodel

import androidx.lifecycle.MutableLiveData

import com.draveria.mobile.models.LoginResultModel

// Lazy initializer for the login result LiveData.
internal object LoginModelLiveData : () -> MutableLiveData<LoginResultModel> {
    /**
     * Each call returns a new instance with no value until set.
     */
    override fun invoke() = MutableLiveData<LoginResultModel>()
}
