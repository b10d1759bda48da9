/*
 * Loads brand data for the UI. Each load method launches a coroutine on an IO scope, reads the
 * stored access token and calls the API repository. It then switches to the main thread to post a
 * BrandListModel or BrandModel into LiveData. A 200–209 code with a body is parsed with Gson, a
 * body with any other code becomes an error-only model, and no body yields a CONNECTION_ERROR
 * model. onCleared cancels the scope so pending loads stop.
 */
package com.draveria.mobile.viewmodel

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.draveria.mobile.injection.IInjector
import com.draveria.mobile.models.BrandListModel
import com.draveria.mobile.models.BrandModel
import com.draveria.mobile.models.ResponseErrorModel
import com.draveria.mobile.viewmodel.base.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BrandViewModel(private val injector: IInjector)  : BaseViewModel(){
    /**
     * Once onCleared cancels this scope, later launches from it do not run.
     */
    private val scope = CoroutineScope(Dispatchers.IO)
    private val localRepo = injector.localRepository
    private val apiRepo = injector.aPIRepository

    override fun onCleared() {
        super.onCleared()
        scope.cancel()
    }

    /**
     * The public getters below return these same mutable instances, so code outside the view model
     * can also set values on them.
     */
    internal val mBrandModel: MutableLiveData<BrandModel> by lazy { MutableLiveData<BrandModel>() }
    internal val mBrandListModel: MutableLiveData<BrandListModel> by lazy { MutableLiveData<BrandListModel>() }

    val brandModel: MutableLiveData<BrandModel>
        get() {
            return mBrandModel
        }

    val brandListModel: MutableLiveData<BrandListModel>
        get() {
            return mBrandListModel
        }

    /**
     * The returned Job lets callers wait for or cancel this single load.
     */
    fun loadBrandList(): Job {
        return scope.launch {
            val accessToken = localRepo.getAccessToken()
            val (resp, code) = apiRepo.getBrandsList(accessToken)
            // For example, code 204 enters this branch, while 404 or 210 with a body goes to the
            // next one. The error built from the body is attached even to a successfully parsed
            // model.
            if (code !=null && code in 200 .. 209){
                val resErr = BaseViewModel.createResponseError(resp)
                // LiveData.value may only be set on the main thread, hence the switch from IO.
                withContext(Dispatchers.Main){
                    var respModel : BrandListModel
                    try {
                        respModel = Gson().fromJson<BrandListModel>(resp, BrandListModel::class.java)
                    }catch (ex:Exception){
                        respModel = BrandListModel()
                    }
                    respModel.responseError = resErr
                    mBrandListModel.value = respModel
                }
            }else if (resp !=null ){
                withContext(Dispatchers.Main){
                    val resErr = BaseViewModel.createResponseError(resp)
                    val respModel = BrandListModel()
                    respModel.responseError = resErr
                    mBrandListModel.value = respModel
                }
            }else{
                withContext(Dispatchers.Main){
                    val respModel = BrandListModel()
                    respModel.responseError = ResponseErrorModel("CONNECTION_ERROR", "Unable to connect", null, null)
                    mBrandListModel.value = respModel
                }
            }
        }
    }

    fun loadBrandByID(id:String): Job {
        return scope.launch {
            val accessToken = localRepo.getAccessToken()
            val (resp, code) = apiRepo.getBrandByID( id, accessToken)
            // Unlike the list loader, a 2xx code with a null body skips this branch and falls
            // through to the connection-error case.
            if (resp !=null && code !=null && code in 200 .. 209){
                val resErr = BaseViewModel.createResponseError(resp)
                withContext(Dispatchers.Main){
                    var respModel : BrandModel
                    try {
                        respModel = Gson().fromJson<BrandModel>(resp, BrandModel::class.java)
                        respModel.responseError = resErr
                        mBrandModel.value = respModel
                    }catch (ex:Exception){
                        respModel = BrandModel()
                        respModel.responseError = ResponseErrorModel("BAD_RESPONSE","bad response",null,null)
                        mBrandModel.value = respModel
                    }
                }
            }else if (resp !=null ){
                withContext(Dispatchers.Main){
                    val resErr = BaseViewModel.createResponseError(resp)
                    val respModel = BrandModel()
                    respModel.responseError = resErr
                    mBrandModel.value = respModel
                }
            }else{
                // This branch is reached whenever the body is null, whatever the code.
                withContext(Dispatchers.Main){
                    val respModel = BrandModel()
                    respModel.responseError = ResponseErrorModel("CONNECTION_ERROR", "Unable to connect", null, null)
                    mBrandModel.value = respModel
                }
            }
        }
    }
}
