/*
 * Lazily creates one LiveData of ShoppingCartModel, visible only within this file.
 */
package com.draveria.mobile.viewmodel

import androidx.lifecycle.MutableLiveData
import com.draveria.mobile.models.ShoppingCartModel

private val mShoppingCartModel:MutableLiveData<ShoppingCartModel> by lazy { MutableLiveData<ShoppingCartModel>() }
