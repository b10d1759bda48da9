/*
 * Fetches the user's credit card list on an IO coroutine using a locally stored access token, then
 * publishes the result through mCreditCardList on the main thread. Each branch posts a
 * CreditCardListModel: either the parsed body or an empty model carrying a responseError, so
 * observers read one LiveData for both outcomes.
 */
package com.draveria.mobile.views.checkout.viewmodels

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.draveria.mobile.injection.IInjector
import com.draveria.mobile.models.CreditCardListModel
import com.draveria.mobile.models.ResponseErrorModel
import com.draveria.mobile.viewmodel.base.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PaymentMethodViewModel(private val injector: IInjector) : BaseViewModel(){

    private val scope = CoroutineScope(Dispatchers.IO)
    private val localRepo = injector.localRepository
    private val apiRepo = injector.aPIRepository

    internal val mCreditCardList = MutableLiveData<CreditCardListModel>()

    /**
     * Returns the Job so callers can join or cancel the request.
     */
    fun loadCreditCardList(): Job = scope.launch {
        val token = localRepo.getAccessToken()
        val (data, status) = apiRepo.getCreditCardList(token)
        // The range is inclusive, so 204 is parsed as success while 210 takes the error path.
        if( status in 200..209){
            val responseError = BaseViewModel.createResponseError(data)
            // LiveData.value may only be set on the main thread, hence the switch.
            withContext(Dispatchers.Main){
                // Gson returns null for null or empty input, so the elvis yields an empty model
                // instead.
                val dataParse: CreditCardListModel = Gson().fromJson(data, CreditCardListModel::class.java) ?: CreditCardListModel()
                dataParse.responseError = responseError
                mCreditCardList.value = dataParse
            }
        }else{
            if(data != null) {
                withContext(Dispatchers.Main) {
                    val dataErrorModel = CreditCardListModel()
                    dataErrorModel.responseError = createResponseError(data)
                    mCreditCardList.value = dataErrorModel
                }
            }else{
                // A null body on a non-success status is reported as a fixed CONNECTION_ERROR.
                withContext(Dispatchers.Main) {
                    val dataErrorModel = CreditCardListModel()
                    val responseError = ResponseErrorModel("CONNECTION_ERROR", "Unable to connect", null, null)
                    dataErrorModel.responseError = responseError
                    mCreditCardList.value = dataErrorModel
                }
            }
        }
    }
}
