/*
 * Each invocation returns a new, empty MutableLiveData for CategoryListModel, so callers never
 * share one holder.
 */
package com.draveria.mobile.viewmodel

import androidx.lifecycle.MutableLiveData
import com.draveria.mobile.models.CategoryListModel

object ProductViewModelCategoryList : () -> MutableLiveData<CategoryListModel> {
    override operator fun invoke() = MutableLiveData<CategoryListModel>()
}
