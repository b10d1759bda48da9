/*
 * Runs shipping-address list, update, create and delete requests on an IO coroutine scope and
 * publishes each outcome to its own LiveData on the main thread. Each request method reads the
 * access token from the local repository and calls the API repository, which returns a JSON body
 * and a status code. List, update and create then publish a parsed model when the code is in
 * 200..209. Otherwise they publish an error-only model when a body exists, or a CONNECTION_ERROR
 * model when there is none. Deletion publishes a Boolean instead, and cancelling the scope in
 * onCleared stops any request still running.
 */
package com.draveria.mobile.viewmodel

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.draveria.mobile.injection.IInjector
import com.draveria.mobile.models.ResponseErrorModel
import com.draveria.mobile.models.ShippingAddressRequestModel
import com.draveria.mobile.models.ShippingAddressResultListModel
import com.draveria.mobile.models.ShippingAddressResultModel
import com.draveria.mobile.repositories.APIRepository
import com.draveria.mobile.repositories.LocalRepository
import com.draveria.mobile.viewmodel.base.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Suppress("unused", "LocalVariableName")
class ShippingAddressViewModel(private val injector: IInjector) : BaseViewModel() {
    /**
     * A private scope, not tied to the ViewModel's lifecycle by itself, so it has to be cancelled
     * by hand in onCleared.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    override fun onCleared() {
        super.onCleared()
        // Cancelling here keeps jobs that are still running from setting LiveData values after the
        // ViewModel is cleared.
        scope.cancel()
    }
    private val localRepo: LocalRepository = injector.localRepository
    private val apiRepo: APIRepository = injector.aPIRepository

    /**
     * The page value, an empty string by default, goes to the API repository unchanged; the
     * returned Job lets the caller wait for or cancel the request.
     */
    fun loadShipAddressList(page: String? = ""): Job = scope.launch {
        val accessToken = localRepo.getAccessToken()
        val (json, code) = apiRepo.loadShipAddressList(accessToken, page)
        // Only codes 200 to 209 count as success: 204 takes this branch, while 210, 404 or a null
        // code fall through to the body check below.
        if (code != null && code in 200..209) {
            // Even a successful body is parsed for an error, and the result is attached to the
            // model, so observers must check responseError as well as the data.
            val responseError = createResponseError(json)

            withContext(Dispatchers.Main) {
                val gsonObj = Gson()
                // Gson returns null for a null or empty body, so an empty model is used instead
                // and observers always get a non-null value.
                val mResultModel: ShippingAddressResultListModel = gsonObj.fromJson<ShippingAddressResultListModel>(json, ShippingAddressResultListModel::class.java) ?: ShippingAddressResultListModel()
                mResultModel.responseError = responseError
                mShippingAddressListModel.value = mResultModel
            }
        } else if (json != null) {
            withContext(Dispatchers.Main) {
                // Unlike the success branch, the error here is built on the main thread.
                val responseError = createResponseError(json)
                val mResultError = ShippingAddressResultListModel()
                mResultError.responseError = responseError
                mShippingAddressListModel.value = mResultError
            }
        } else {
            withContext(Dispatchers.Main) {
                // With no body at all, the failure is reported as a connection error, and the last
                // two fields of the error model stay null.
                val responseErrorModel = ResponseErrorModel("CONNECTION_ERROR",
                    "Unable to connect", null, null)
                val mResultModel = ShippingAddressResultListModel()
                mResultModel.responseError = responseErrorModel
                mShippingAddressListModel.value = mResultModel
            }
        }
    }

    /**
     * Created lazily on first access; the request method writes to it only from the main thread.
     */
    internal val mShippingAddressListModel: MutableLiveData<ShippingAddressResultListModel> by lazy {
        MutableLiveData<ShippingAddressResultListModel>()
    }
    /**
     * Hands out the same mutable object, so observers see every value the request method posts.
     */
    val shippingAddressListModel: MutableLiveData<ShippingAddressResultListModel> get() {
        return mShippingAddressListModel
    }

    /**
     * Follows the same three branches as the list request but parses a single address model and
     * posts it to mUpdateResult.
     */
    fun updateShippingAddress(requestModel: ShippingAddressRequestModel): Job = scope.launch {
        val accessToken = localRepo.getAccessToken()
        val (json, code) = apiRepo.updateShippingAddress(accessToken, requestModel)

        if (code != null && code in 200..209) {
            val responseError = createResponseError(json)
            withContext(Dispatchers.Main) {
                val gsonObj = Gson()
                val mResultModel: ShippingAddressResultModel = gsonObj.fromJson<ShippingAddressResultModel>(json, ShippingAddressResultModel::class.java) ?: ShippingAddressResultModel()
                mResultModel.responseError = responseError
                mUpdateResult.value = mResultModel
            }
        } else if (json != null) {
            withContext(Dispatchers.Main) {
                val responseError = createResponseError(json)
                val mResultError = ShippingAddressResultModel()
                mResultError.responseError = responseError
                mUpdateResult.value = mResultError
            }
        } else {
            withContext(Dispatchers.Main) {
                val responseErrorModel = ResponseErrorModel("CONNECTION_ERROR",
                    "Unable to connect", null, null)
                val mResultModel = ShippingAddressResultModel()
                mResultModel.responseError = responseErrorModel
                mUpdateResult.value = mResultModel
            }
        }
    }
    internal val mUpdateResult: MutableLiveData<ShippingAddressResultModel> by lazy {
        MutableLiveData<ShippingAddressResultModel>()
    }
    val updateResult: MutableLiveData<ShippingAddressResultModel> get() {
        return mUpdateResult
    }

    /**
     * Uses its own LiveData, so the outcome of a create never overwrites the outcome of an update.
     */
    fun createShippingAddress(requestModel: ShippingAddressRequestModel): Job = scope.launch {
        val accessToken = localRepo.getAccessToken()
        val (json, code) = apiRepo.createShippingAddress(accessToken, requestModel)

        if (code != null && code in 200..209) {
            val responseError = createResponseError(json)

            withContext(Dispatchers.Main) {
                val gsonObj = Gson()
                val mResultModel: ShippingAddressResultModel = gsonObj.fromJson<ShippingAddressResultModel>(json, ShippingAddressResultModel::class.java) ?: ShippingAddressResultModel()
                mResultModel.responseError = responseError
                mCreateResult.value = mResultModel
            }
        } else if (json != null) {
            withContext(Dispatchers.Main) {
                val responseError = createResponseError(json)
                val mResultError = ShippingAddressResultModel()
                mResultError.responseError = responseError
                mCreateResult.value = mResultError
            }
        } else {
            withContext(Dispatchers.Main) {
                val responseErrorModel = ResponseErrorModel("CONNECTION_ERROR",
                    "Unable to connect", null, null)
                val mResultModel = ShippingAddressResultModel()
                mResultModel.responseError = responseErrorModel
                mCreateResult.value = mResultModel
            }
        }
    }
    internal val mCreateResult: MutableLiveData<ShippingAddressResultModel> by lazy {
        MutableLiveData<ShippingAddressResultModel>()
    }
    val createResult: MutableLiveData<ShippingAddressResultModel> get() {
        return mCreateResult
    }

    /**
     * Reports only success or failure, with no model or error details.
     */
    fun deleteShippingAddress(id: String): Job = scope.launch {
        val accessToken = localRepo.getAccessToken()
        val (json, code) = apiRepo.deleteShippingAddress(accessToken, id)
        if (code != null && code in 200..209) {
            val responseError = createResponseError(json)
            withContext(Dispatchers.Main) {
                // True only for a 200 to 209 code whose body parses to no errorCode; for example,
                // a 200 whose body carries an errorCode posts false.
                mDeleteResult.value = responseError.errorCode == null
            }
        } else {
            withContext(Dispatchers.Main) {
                // Any other code, or a null code, posts false whether or not a body came back, so
                // observers cannot tell a connection failure from a server error.
                mDeleteResult.value = false
            }
        }
    }
    internal val mDeleteResult: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }
    val deleteResult: MutableLiveData<Boolean> get() {
        return mDeleteResult
    }
}
