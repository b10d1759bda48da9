/*
 * Loads promotions from the API and publishes the results through two LiveData holders, one for
 * the paged list and one for a single promotion. Each load reads the access token from the local
 * repository and calls the API repository, which returns a body and status pair. On the main
 * thread it then posts a parsed model, an empty model carrying the server's error, or an empty
 * model carrying a connection error. Loads run on a private IO scope that onCleared cancels.
 */
package com.draveria.mobile.viewmodel

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.draveria.mobile.injection.IInjector
import com.draveria.mobile.models.PromotionListModel
import com.draveria.mobile.models.PromotionResultModel
import com.draveria.mobile.models.ResponseErrorModel
import com.draveria.mobile.repositories.APIRepository
import com.draveria.mobile.repositories.LocalRepository
import com.draveria.mobile.viewmodel.base.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PromotionViewModel(private val injector: IInjector) : BaseViewModel() {

    /**
     * Network and token reads run here on the IO dispatcher, and LiveData is set only after
     * switching to Main.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    /**
     * Cancels the jobs started by both load methods so none posts a value after the view model is
     * cleared.
     */
    override fun onCleared() {
        scope.cancel()
        super.onCleared()
    }

    private val localRepo: LocalRepository = injector.localRepository
    private val apiRepo: APIRepository = injector.aPIRepository

    /**
     * Created lazily on first access, and set once by each loadPromotionList call that completes.
     */
    private val mPromotionListModel: MutableLiveData<PromotionListModel> by lazy {
        MutableLiveData<PromotionListModel>()
    }
    val promotionListModel: MutableLiveData<PromotionListModel>
        get() = mPromotionListModel

    private val mPromotionResultModel: MutableLiveData<PromotionResultModel> by lazy {
        MutableLiveData<PromotionResultModel>()
    }
    val promotionResultModel: MutableLiveData<PromotionResultModel>
        get() = mPromotionResultModel

    /**
     * page defaults to the empty string and is passed to the API unchanged; the returned Job lets
     * the caller cancel or wait for the load.
     */
    fun loadPromotionList(page: String? = ""): Job {
        return scope.launch {
            val at = localRepo.getAccessToken()
            // s is the response body and integer the HTTP status; either may be null.
            val (s, integer) = apiRepo.getPromotionList(at, page)

            // Statuses 200 to 209 count as success: 204 takes this branch, 404 with a body takes
            // the next, and no body with a non-success or missing status reaches the connection
            // error.
            if (integer != null && (integer in 200..209)) {
                val error = createResponseError(s)
                // When Gson returns null, as it does for an empty body, an empty model is posted
                // so observers still receive a value.
                withContext(Dispatchers.Main) {
                    (Gson().fromJson(s, PromotionListModel::class.java) ?: PromotionListModel()).apply {
                        responseError = error
                        mPromotionListModel.value = this
                    }
                }

            } else if (s != null) {
                // A failing status with a body gives an empty model whose only content is the
                // error built from that body.
                withContext(Dispatchers.Main) {
                    PromotionListModel().apply {
                        responseError = createResponseError(s)
                        mPromotionListModel.value = this
                    }
                }

            } else {
                withContext(Dispatchers.Main) {
                    PromotionListModel().apply {
                        responseError = ResponseErrorModel("CONNECTION_ERROR", "Unable to connect", null, null)
                        mPromotionListModel.value = this
                    }
                }
            }
        }
    }

    /**
     * Follows the same three-way flow as loadPromotionList for a single id, and publishes to
     * promotionResultModel.
     */
    fun loadPromotionByID(id: String): Job {
        return scope.launch {
            val at = localRepo.getAccessToken()
            val (s, integer) = apiRepo.getPromotionID(at, id)

            if (integer != null && (integer in 200..209)) {
                val error = createResponseError(s)
                withContext(Dispatchers.Main) {
                    (Gson().fromJson(s, PromotionResultModel::class.java) ?: PromotionResultModel()).apply {
                        responseError = error
                        mPromotionResultModel.value = this
                    }
                }

            } else if (s != null) {
                withContext(Dispatchers.Main) {
                    PromotionResultModel().apply {
                        responseError = createResponseError(s)
                        mPromotionResultModel.value = this
                    }
                }

            } else {
                withContext(Dispatchers.Main) {
                    PromotionResultModel().apply {
                        responseError = ResponseErrorModel("CONNECTION_ERROR", "Unable to connect", null, null)
                        mPromotionResultModel.value = this
                    }
                }
            }
        }
    }

}
