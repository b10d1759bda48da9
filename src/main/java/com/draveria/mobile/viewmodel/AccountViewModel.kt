/*
 * Fetches and updates the signed-in user's account data through the API repository and publishes
 * the results as LiveData for observers. Each public method launches a coroutine on an IO scope,
 * reads the access token from the local repository, calls the API, converts the result with bind,
 * and switches to the main dispatcher before setting a value. Profile loads and updates share
 * mUserModel, while photo upload and photo reward share mPhotoURL.
 */
package com.draveria.mobile.viewmodel

import androidx.lifecycle.MutableLiveData
import com.draveria.mobile.injection.IInjector
import com.draveria.mobile.models.AddressListModel
import com.draveria.mobile.models.ProfileRequestModel
import com.draveria.mobile.models.ResponseErrorModel
import com.draveria.mobile.models.UserModel
import com.draveria.mobile.utilities.EnumUtils
import com.draveria.mobile.viewmodel.base.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class AccountViewModel(private val injector: IInjector): BaseViewModel(){
    /**
     * This scope is separate from any lifecycle scope, so onCleared must cancel it to stop
     * requests that outlive the view model.
     */
    private val scope = CoroutineScope(Dispatchers.IO)
    private val localRepo = injector.localRepository
    private val apiRepo = injector.aPIRepository

    override fun onCleared() {
        super.onCleared()
        scope.cancel()
    }

    internal val mUserModel = MutableLiveData<UserModel>()
    internal val mPhotoURL = MutableLiveData<String>()
    private val mResponseErrorModel = MutableLiveData<ResponseErrorModel>()
    internal val mAddressListModel = MutableLiveData<AddressListModel>()

    val userModel: MutableLiveData<UserModel> get() = mUserModel
    val photoURL: MutableLiveData<String> get() = mPhotoURL
    fun getErrorModel(): MutableLiveData<ResponseErrorModel> = mResponseErrorModel
    val addressModel: MutableLiveData<AddressListModel> get() = mAddressListModel

    fun loadAccountProfile(): Job = scope.launch{
        val accessToken = localRepo.getAccessToken()
        // In anonymous mode nothing is requested and mUserModel keeps its previous value.
        if(localRepo.getAuthenMode() == EnumUtils.UserAuthMode.ANONYNOUS){
            return@launch
        }
        val result = apiRepo.getAccountProfile(accessToken)
        val response = bind(UserModel::class.java, result)
        // LiveData.value may only be set on the main thread, hence the switch before publishing.
        withContext(Dispatchers.Main) {
            mUserModel.value = response
        }
    }

    fun updateMyprofile(model: ProfileRequestModel) : Job = scope.launch{
        // A missing token becomes an empty string and the request is still sent.
        val accessToken = localRepo.getAccessToken()?.tokenString?:""
        val result = apiRepo.updateProfile(model, accessToken)
        val response = bind(UserModel::class.java, result)
        withContext(Dispatchers.Main) {
            mUserModel.value = response
        }
    }

    fun uploadPhoto(path:String) : Job = scope.launch{
        val accessToken = localRepo.getAccessToken()?.tokenString?:""
        val result = apiRepo.uploadPhoto(path, accessToken)
        val response = bind(UserModel::class.java, result)
        withContext(Dispatchers.Main) {
            // A null afterUploadUrl is published as an empty string rather than null.
            mPhotoURL.value = response.afterUploadUrl?:""
        }
    }

    fun loadPhotoReward() : Job = scope.launch {
        val accessToken = localRepo.getAccessToken()
        val result = apiRepo.getPhotoReward(accessToken)
        var json:JSONObject
        if(result.httpStatus != null){
            // Only statuses 200 through 209 are handled: 204 is parsed, 210 or a null status is
            // ignored without publishing anything.
            if(result.httpStatus >= 200 && result.httpStatus < 210){
                withContext(Dispatchers.Main) {
                    try {
                        // A null body parses as an empty object, so optString yields an empty
                        // string when the key is absent.
                        json = JSONObject(result.resultString ?: "{}")
                        mPhotoURL.value = json.optString("initial_reward_url")
                    } catch (e: Exception) {
                        // a malformed response leaves the photo URL unchanged
                    }
                }
            }
        }
    }

    fun loadAddress(addressID:String,requestCode:Int = 0) : Job = scope.launch{
        val accessToken = localRepo.getAccessToken()
        val result = apiRepo.getAddress(addressID, accessToken)
        val response = bind(AddressListModel::class.java, result)
        // The caller's requestCode, 0 by default, travels with the response to observers of
        // addressModel.
        response.requestCode = requestCode
        withContext(Dispatchers.Main) {
            mAddressListModel.value = response
        }
    }

    /**
     * The API result is discarded and no LiveData is updated.
     */
    fun savePushToken(pushToken: String) : Job = scope.launch {
        val accessToken = localRepo.getAccessToken()
        apiRepo.savePushToken(pushToken,accessToken)
    }
}
