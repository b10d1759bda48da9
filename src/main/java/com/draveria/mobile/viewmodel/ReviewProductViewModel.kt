/*
 * Sends a product review and loads a page of a product's reviews. Each call reads the access token
 * from the local repository, calls the API repository on an IO coroutine scope, and posts the
 * outcome to LiveData on the main thread. A status in 200..209 parses the body with Gson; any
 * other result with a body yields an empty model carrying the parsed error; no body yields a
 * CONNECTION_ERROR model. Observers must check responseError to tell these cases apart.
 */
package com.draveria.mobile.viewmodel

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.draveria.mobile.injection.IInjector
import com.draveria.mobile.models.ResponseErrorModel
import com.draveria.mobile.models.ReviewProductModel
import com.draveria.mobile.models.ReviewProductRequestModel
import com.draveria.mobile.models.ReviewProductResultModel
import com.draveria.mobile.repositories.APIRepository
import com.draveria.mobile.repositories.LocalRepository
import com.draveria.mobile.viewmodel.base.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ReviewProductViewModel(private val injector: IInjector) : BaseViewModel() {
    /**
     * This scope is not tied to the view model's lifecycle, so onCleared must cancel it to stop
     * requests that are still running.
     */
    private val scope = CoroutineScope(Dispatchers.IO)
    private val apiRepo: APIRepository = injector.aPIRepository
    private val localRepo: LocalRepository = injector.localRepository

    override fun onCleared() {
        super.onCleared()
        scope.cancel()
    }

    internal val reviewProductResultModel by lazy {
        MutableLiveData<ReviewProductResultModel>()
    }
    internal val reviewProductModel by lazy {
        MutableLiveData<ReviewProductModel>()
    }

    /**
     * These getters return the same LiveData instances as the internal fields, so observing either
     * one sees the same updates.
     */
    val reviewModel get() = reviewProductResultModel
    val reviewlistModel get() = reviewProductModel

    fun reviewProduct(
        model: ReviewProductRequestModel
    ) = scope.launch {
        val access_token = localRepo.getAccessToken()
        val (response, status) = apiRepo.reviewProduct(model, access_token)
        // A status of 204 passes, while 210 or a null status falls to the error branches.
        // createResponseError also runs on a success body, and its result is attached unchanged.
        if (status != null && status in 200..209) {
            val responseError = createResponseError(response)
            withContext(Dispatchers.Main) {
                // Gson returns null for a null or empty body, so an empty model is used instead
                // and observers never receive null.
                val reviewModel = Gson().fromJson(response, ReviewProductResultModel::class.java) ?: ReviewProductResultModel()
                reviewModel.responseError = responseError
                // Setting value directly is allowed only on the main thread, which is why this
                // runs inside withContext(Dispatchers.Main).
                reviewProductResultModel.value = reviewModel
            }
        } else if (response != null) {
            withContext(Dispatchers.Main) {
                val reviewModel = ReviewProductResultModel()
                reviewModel.responseError = createResponseError(response)
                reviewProductResultModel.value = reviewModel
            }
        } else {
            // No response body: report a connection failure
            withContext(Dispatchers.Main) {
                val reviewModel = ReviewProductResultModel()
                reviewModel.responseError = ResponseErrorModel(
                    "CONNECTION_ERROR",
                    "Unable to connect",
                    null,
                    null
                )
                reviewProductResultModel.value = reviewModel
            }
        }
    }

    fun getReviewProductList(
        id: String,
        page: String? = null
    ) = scope.launch {
        val access_token = localRepo.getAccessToken()
        // A missing page is sent to the repository as an empty string.
        val pageValue = page ?: ""
        val (response, status) = apiRepo.getReviewProductList(id, access_token, pageValue)
        if (status != null && status in 200..209) {
            val responseError = createResponseError(response)
            withContext(Dispatchers.Main) {
                // Uses the same null fallback as reviewProduct, so the list LiveData always gets a
                // model.
                val reviewModel = Gson().fromJson(response, ReviewProductModel::class.java) ?: ReviewProductModel()
                reviewModel.responseError = responseError
                reviewProductModel.value = reviewModel
            }
        } else if (response != null) {
            withContext(Dispatchers.Main) {
                val reviewModel = ReviewProductModel()
                reviewModel.responseError = createResponseError(response)
                reviewProductModel.value = reviewModel
            }
        } else {
            // No response body: report a connection failure
            withContext(Dispatchers.Main) {
                val reviewModel = ReviewProductModel()
                reviewModel.responseError = ResponseErrorModel(
                    "CONNECTION_ERROR",
                    "Unable to connect",
                    null,
                    null
                )
                reviewProductModel.value = reviewModel
            }
        }
    }
}
