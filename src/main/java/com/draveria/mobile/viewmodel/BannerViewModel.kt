/*
 * Loads the banner list on an IO coroutine: it reads the stored access token, asks the API
 * repository for banners filtered by alias, and turns the result into a BannerListModel. That
 * model is published through LiveData on the main thread. Each of the three branches publishes a
 * model, and failures carry a responseError. The scope is cancelled in onCleared.
 */
package com.draveria.mobile.viewmodel

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.draveria.mobile.http.APIResult
import com.draveria.mobile.injection.IInjector
import com.draveria.mobile.models.BannerListModel
import com.draveria.mobile.models.ResponseErrorModel
import com.draveria.mobile.models.TokenModel
import com.draveria.mobile.repositories.APIRepository
import com.draveria.mobile.repositories.LocalRepository
import com.draveria.mobile.viewmodel.base.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BannerViewModel(private val injector: IInjector) : BaseViewModel() {

    /**
     * IO dispatcher keeps network and storage work off the main thread, so every LiveData write
     * below switches to Main first.
     */
    private val scope = CoroutineScope(Dispatchers.IO)
    private val localRepo: LocalRepository = injector.localRepository
    private val apiRepo: APIRepository = injector.aPIRepository

    override fun onCleared() {
        super.onCleared()
        // Cancels loads still running from loadBannerList once the view model is cleared.
        scope.cancel()
    }

    private val mBannerListModel: MutableLiveData<BannerListModel> by lazy { MutableLiveData<BannerListModel>() }
    /**
     * Returns the same MutableLiveData object, so observers see each model set in loadBannerList.
     */
    val bannerListModel: MutableLiveData<BannerListModel> get() = mBannerListModel

    /**
     * Returns the launched Job so callers can join or cancel it; a null alias is passed to
     * getBanners unchanged.
     */
    fun loadBannerList(alias: Collection<String>? = null): Job {
        return scope.launch {
            val accessToken: TokenModel? = localRepo.getAccessToken()
            val result: APIResult = apiRepo.getBanners(accessToken, alias)
            val res: String? = result.resultString
            val statusCode: Int? = result.httpStatus

            var resultModel: BannerListModel

            // Statuses 200 through 209 count as success, so 204 lands here while 210 or a null
            // status falls through.
            if (statusCode != null && statusCode >= 200 && statusCode < 210) { // Success
                val responseError = createResponseError(res)
                withContext(Dispatchers.Main) {
                    // Gson returns null for a null body, and malformed JSON is caught as null, so
                    // both fall back to an empty BannerListModel.
                    resultModel = try {
                        Gson().fromJson(res, BannerListModel::class.java)
                    } catch (e: JsonParseException) {
                        null
                    } ?: BannerListModel()
                    resultModel.responseError = responseError
                    mBannerListModel.value = resultModel
                }
            } else if (res != null) { // Failed (with response)
                withContext(Dispatchers.Main) {
                    val responseError = createResponseError(res)
                    resultModel = BannerListModel()
                    resultModel.responseError = responseError
                    mBannerListModel.value = resultModel
                }
            } else { // Failed (no connection)
                withContext(Dispatchers.Main) {
                    resultModel = BannerListModel()
                    resultModel.responseError = ResponseErrorModel("CONNECTION_ERROR", "Unable to connect", null, null)
                    mBannerListModel.value = resultModel
                }
            }
        }
    }
}
