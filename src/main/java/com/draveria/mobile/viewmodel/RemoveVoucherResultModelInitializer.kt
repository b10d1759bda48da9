/*
 * Lazily creates one LiveData of CheckoutResultModel, visible only within this file.
 */
package com.draveria.mobile.viewmodel

import androidx.lifecycle.MutableLiveData
import com.draveria.mobile.models.CheckoutResultModel

private val mRemoveVoucherResultModel:MutableLiveData<CheckoutResultModel> by lazy { MutableLiveData<CheckoutResultModel>() }
