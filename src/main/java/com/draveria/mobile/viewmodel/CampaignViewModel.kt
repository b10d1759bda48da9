/*
 * Fetches one campaign by ID and publishes the result through the campaignModel LiveData.
 * loadCampaignByID reads an access token from the local repository and passes it, with the ID, to
 * the API repository. It then branches on the returned status code and body. Each of the three
 * branches posts a CampaignModel carrying a responseError, switching to the main dispatcher before
 * it assigns the LiveData value. The scope is cancelled in onCleared, so pending loads stop once
 * the view model is cleared.
 */
package com.draveria.mobile.viewmodel

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.draveria.mobile.injection.IInjector
import com.draveria.mobile.models.CampaignModel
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

class CampaignViewModel(private val injector: IInjector) : BaseViewModel() {
    /**
     * Loads run on the IO dispatcher, and results are moved to Main before they touch LiveData.
     */
    private val scope = CoroutineScope(Dispatchers.IO)
    private val localRepo: LocalRepository = injector.localRepository
    private val apiRepo: APIRepository = injector.aPIRepository

    override fun onCleared() {
        super.onCleared()
        scope.cancel()
    }

    private val mCampaignModel: MutableLiveData<CampaignModel> by lazy {
        MutableLiveData<CampaignModel>()
    }
    val campaignModel: MutableLiveData<CampaignModel> get() = mCampaignModel

    fun loadCampaignByID(id: String) : Job {
        return scope.launch {
            val token  = localRepo.getAccessToken()
            val (campaignData, err) = apiRepo.getCampaignFromID(id, token)
            // A status from 200 through 209 counts as success, so 204 lands here, while a null
            // status or 404 falls to the else branch.
            if (err != null && err in 200..209) {
                // good, no errors!
                val campaignError = createResponseError(campaignData)
                withContext(Dispatchers.Main) {
                    // If Gson throws JsonParseException or returns null, an empty CampaignModel is
                    // published instead, still carrying the error model.
                    val campaign = try {
                        Gson().fromJson<CampaignModel>(
                            campaignData,
                            CampaignModel::class.java
                        )
                    } catch (e: JsonParseException) {
                        null
                    } ?: CampaignModel()
                    campaign.responseError = campaignError
                    mCampaignModel.value = campaign
                }
            } else {
                // error status, or no response at all
                if (campaignData != null) {
                    withContext(Dispatchers.Main) {
                        val campaignError = createResponseError(campaignData)
                        val campaign = CampaignModel()
                        campaign.responseError = campaignError
                        mCampaignModel.value = campaign
                    }
                } else {
                    // Reached when there is no body and the status is null or outside 200..209, so
                    // a fixed CONNECTION_ERROR model is published.
                    withContext(Dispatchers.Main) {
                        val campaign = CampaignModel()
                        val campaignError = ResponseErrorModel(
                            "CONNECTION_ERROR",
                            "Unable to connect",
                            null,
                            null
                        )
                        campaign.responseError = campaignError
                        mCampaignModel.value = campaign
                    }
                }
            }
        }
    }
}
