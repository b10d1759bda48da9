/*
 * Fetches store locations on an IO coroutine scope: each request reads the access token from the
 * local repository, calls the API repository, converts the result with bind into a model, then
 * publishes that model on the main thread through one of two LiveData holders. One holder takes a
 * list query by latitude and longitude, the other a lookup by ID. Cancelling the scope in
 * onCleared stops pending requests.
 */
package com.draveria.mobile.views.storelocation.viewModel

import androidx.lifecycle.MutableLiveData
import com.draveria.mobile.injection.IInjector
import com.draveria.mobile.viewmodel.base.BaseViewModel
import com.draveria.mobile.views.storelocation.model.StoreLocationModel
import com.draveria.mobile.views.storelocation.model.StoreLocationResultModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StoreLocationViewModel (private val injector: IInjector) : BaseViewModel() {

    /**
     * Scope owned by this view model, so it lives until onCleared cancels it.
     */
    private val scope = CoroutineScope(Dispatchers.IO)
    private val localRepo = injector.localRepository
    private val apiRepo = injector.aPIRepository

    private val storeLocationModel = MutableLiveData<StoreLocationModel>()
    /**
     * Returns the mutable holder itself, so callers can also write to it.
     */
    fun storeLocationList() : MutableLiveData<StoreLocationModel> = storeLocationModel

    private val storeLocationResultModel = MutableLiveData<StoreLocationResultModel>()
    fun storeLocationResult() : MutableLiveData<StoreLocationResultModel> = storeLocationResultModel

    /**
     * Each call launches a separate job, so overlapping calls may finish in any order and the last
     * to finish sets the value.
     */
    fun getStoreLocationList(lat:String,long:String): Job = scope.launch {
        val token = localRepo.getAccessToken()
        val result = apiRepo.getStoreLocationList(token,lat,long)
        val model = bind(StoreLocationModel::class.java, result)
        // LiveData.value must be set on the main thread, hence the switch.
        withContext(Dispatchers.Main) {
            storeLocationModel.value = model
        }
    }

    fun getStoreLocationID(id:String): Job = scope.launch {
        val token = localRepo.getAccessToken()
        val result = apiRepo.getStoreLocationID(token,id)
        val model = bind(StoreLocationResultModel::class.java, result)
        withContext(Dispatchers.Main) {
            storeLocationResultModel.value = model
        }
    }

    override fun onCleared() {
        super.onCleared()
        scope.cancel()
    }

}
