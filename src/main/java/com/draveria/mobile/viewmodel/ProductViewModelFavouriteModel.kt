/*
 * Each invocation returns a new, empty MutableLiveData for FavouriteModel, giving every caller its
 * own holder.
 */
package com.draveria.mobile.viewmodel

import androidx.lifecycle.MutableLiveData
import com.draveria.mobile.models.FavouriteModel

object ProductViewModelFavouriteModel : () -> MutableLiveData<FavouriteModel> {
    override operator fun invoke() = MutableLiveData<FavouriteModel>()
}
