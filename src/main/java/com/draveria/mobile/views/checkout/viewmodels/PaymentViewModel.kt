/*
 * Fetches checkout and payment data for the screens: each public loader reads the access token
 * from the local repository, calls the matching API repository method on an IO coroutine, and
 * publishes the outcome into one of the MutableLiveData fields. Most loaders split the returned
 * pair of body and status code three ways: a 2xx status, a non-2xx status with a body, and
 * neither, each handled on the main thread by a helper that receives this view model. The
 * transaction result and payment channel loaders skip that split and hand the raw pair to bind.
 * All work runs in one scope, which is cancelled when the view model is cleared.
 */
package com.draveria.mobile.views.checkout.viewmodels

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.draveria.mobile.injection.IInjector
import com.draveria.mobile.models.CreditCardListModel
import com.draveria.mobile.models.OrderHistoryListModel
import com.draveria.mobile.models.OrderResultModel
import com.draveria.mobile.models.OrderStatus
import com.draveria.mobile.models.PaymentTokenResultModel
import com.draveria.mobile.models.PaymentTransactionResult
import com.draveria.mobile.viewmodel.base.BaseViewModel
import com.draveria.mobile.views.checkout.paymentmethod.models.PaymentChannelListModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

class PaymentViewModel(
    private val injector: IInjector
) : BaseViewModel(){

    /**
     * Every loader launches here, so network calls stay off the caller's thread; onCleared cancels
     * this scope, so unfinished calls stop at their next suspension point and never reach the
     * publish step.
     */
    private val scope = CoroutineScope(Dispatchers.IO)
    private val localRepo = injector.localRepository
    private val apiRepo = injector.aPIRepository
    /**
     * Each field holds the latest result of one loader; orderResultModel and
     * orderHistoryResultModel share a type but are separate streams that different loaders feed.
     */
    internal val orderResultModel = MutableLiveData<OrderResultModel>()
    internal val paymentTokenModel = MutableLiveData<PaymentTokenResultModel>()
    internal val creditCardList = MutableLiveData<CreditCardListModel>()
    internal val orderHistoryListModel = MutableLiveData<OrderHistoryListModel>()
    internal val orderHistoryResultModel = MutableLiveData<OrderResultModel>()
    internal val deleteResult = MutableLiveData<Boolean>()
    internal val paymentTransctionResult = MutableLiveData<PaymentTransactionResult>()
    internal val paymentChannelList = MutableLiveData<PaymentChannelListModel>()

    /**
     * These accessors return the very instances held by the fields, so observing through either
     * one sees the same updates.
     */
    fun get2c2pTransactionResultModel() = paymentTransctionResult
    fun getCreditCardList() = creditCardList
    val payment2C2PTokenModel get() = paymentTokenModel
    fun getOrderResultModel() = orderResultModel
    fun getOrderHistoryListModel() = orderHistoryListModel
    fun getOrderHistoryResultModel() = orderHistoryResultModel
    fun getPaymentChannelList() = paymentChannelList

    override fun onCleared() {
        super.onCleared()
        scope.cancel()
    }


    /**
     * Publishes a PaymentTokenResultModel, carrying CONNECTION_ERROR when the call returned neither
     * a 2xx status nor a body.
     */
    fun get2c2pPaymentToken(
        orderID: String,
        creditCard: String,
        creditCardBrand: String,
        isSaveCard: Boolean,
        isSetPrimaryCard: Boolean,
        savedCardID: String
    ) = scope.launch {
        val accessToken = localRepo.getAccessToken()
        val data = apiRepo.load2C2PPaymentToken(
            accessToken,
            orderID,
            creditCard,
            creditCardBrand,
            isSaveCard,
            isSetPrimaryCard,
            savedCardID
        )
        // The reply destructures into the response body and the status code; either may be null,
        // which is why the branches below test both.
        val (responseModel, statusCode) = data
        // A holder whose element starts out null; it is handed to whichever helper runs below.
        val model = Ref.ObjectRef<PaymentTokenResultModel>()

        // 2xx responses
        if(statusCode != null && statusCode in 200 until 210){
            // The error model parsed from a 2xx body has a null errorCode unless the body reported
            // an error.
            val errorModel = createResponseError(responseModel)
            // The result is published on the main thread because LiveData's setValue throws when
            // called from any other thread.
            withContext(Dispatchers.Main){
                // A 2xx reply without a body is passed on as the empty JSON object rather than
                // null.
                PaymentTokenSuccess(model, responseModel ?: "{}", errorModel, this@PaymentViewModel)()
            }
        }
        else if(responseModel != null){
            // A non-2xx response with a body publishes an empty result carrying the parsed error.
            withContext(Dispatchers.Main) {
                PaymentTokenFailure(responseModel, model, this@PaymentViewModel)()
            }
        }
        else{
            // With no 2xx status and no body, observers receive a CONNECTION_ERROR result.
            withContext(Dispatchers.Main) {
                PaymentTokenConnectionError(model, this@PaymentViewModel)()
            }
        }


    }
    
    /**
     * Asks the API repository to create an order for the checkout, sending the tax fields along,
     * and routes the reply through the same three-way split as the payment token request.
     */
    fun createOrder(
        checkOutID: String,
        isRequireTax: Boolean,
        taxAddressID: String,
        taxName: String,
        taxID: String
    ) = scope.launch {
        val accessToken = localRepo.getAccessToken()
        val data = apiRepo.createOrder(
            accessToken,
            checkOutID,
            isRequireTax,
            taxAddressID,
            taxName,
            taxID
        )

        val (responseModel, statusCode) = data
        val model = Ref.ObjectRef<OrderResultModel>()

        // The range covers 200 through 209: a 204 takes this branch, while a 210 or a 404 with a
        // body falls to the next one, and a missing status with a null body reaches the connection
        // error branch.
        if(statusCode != null && statusCode in 200 until 210){
            val errorModel = createResponseError(responseModel)
            withContext(Dispatchers.Main){
                CreateOrderSuccess(model, responseModel ?: "{}", errorModel, this@PaymentViewModel)()
            }
        }
        else if(responseModel != null){
            withContext(Dispatchers.Main) {
                CreateOrderFailure(responseModel, model, this@PaymentViewModel)()
            }
        }
        else{
            withContext(Dispatchers.Main) {
                CreateOrderConnectionError(model, this@PaymentViewModel)()
            }
        }
    }

    /**
     * Unlike the other loaders, any status outside 200 through 209 goes to the failure helper
     * whether or not a body came back.
     */
    fun deleteCreditCard(cardID: String) = scope.launch {
        val accessToken = localRepo.getAccessToken()
        val data = apiRepo.deleteCreditCard(
            accessToken,
            cardID
        )

        val (responseModel, statusCode) = data

        if(statusCode != null && statusCode in 200 until 210){
            val errorModel = createResponseError(responseModel)
            withContext(Dispatchers.Main){
                // True only when the status is 2xx and the body reported no error code.
                DeleteCreditCardResult(this@PaymentViewModel, errorModel)()
            }
        }
        else{
            withContext(Dispatchers.Main){
                DeleteCreditCardFailure(this@PaymentViewModel)()
            }
        }
    }

    /**
     * Card list replies take the same split, but the non-2xx and connection cases call update
     * functions directly instead of constructing a helper.
     */
    fun loadCreditCardList() = scope.launch {
        val accessToken = localRepo.getAccessToken()
        val data = apiRepo.getCreditCardList(
            accessToken
        )

        val (responseModel, statusCode) = data
        val model = Ref.ObjectRef<CreditCardListModel>()

        if(statusCode != null && statusCode in 200 until 210){
            val errorModel = createResponseError(responseModel)
            withContext(Dispatchers.Main){
                CreditCardListSuccess(model, responseModel ?: "{}", errorModel, this@PaymentViewModel)()
            }
        }
        else if(responseModel != null){
            withContext(Dispatchers.Main) {
                creditCardListResponseErrorUpdate(responseModel, model)
            }
        }
        else{
            withContext(Dispatchers.Main) {
                creditCardListConnectionErrorUpdate(model)
            }
        }
    }

    fun loadOrderList(
        status: OrderStatus? = null,
        page: String = ""
    ) = scope.launch {
        val accessToken = localRepo.getAccessToken()
        // With status null, the request carries an empty list of status parameters, and every
        // branch below is given OrderStatus.all instead of null.
        val data = apiRepo.getOrderList(
            accessToken,
            status?.getParamString() ?: emptyList(),
            page
        )

        val (responseModel, statusCode) = data
        val model = Ref.ObjectRef<OrderHistoryListModel>()

        if(statusCode != null && statusCode in 200 until 210){
            val errorModel = createResponseError(responseModel)
            withContext(Dispatchers.Main){
                orderListParseUpdate(responseModel ?: "{}", model, errorModel, status ?: OrderStatus.all)
            }
        }
        else if(responseModel != null){
            withContext(Dispatchers.Main) {
                orderListResponseErrorUpdate(responseModel, model, status ?: OrderStatus.all)
            }
        }
        else{
            withContext(Dispatchers.Main) {
                orderListConnectionErrorUpdate(model, status ?: OrderStatus.all)
            }
        }
    }

    /**
     * Loads a single order by ID with the same three-way split; its update functions take no
     * status argument.
     */
    fun loadOrderByID(
        orderID: String
    ) = scope.launch {
        val accessToken = localRepo.getAccessToken()
        val data = apiRepo.getOrderByID(
            accessToken,
            orderID
        )

        val (responseModel, statusCode) = data
        val model = Ref.ObjectRef<OrderResultModel>()

        if(statusCode != null && statusCode in 200 until 210){
            val errorModel = createResponseError(responseModel)
            withContext(Dispatchers.Main) {
                orderByIdParseUpdate(responseModel ?: "{}", model, errorModel)
            }
        }
        else if(responseModel != null){
            withContext(Dispatchers.Main) {
                orderByIdResponseErrorUpdate(responseModel, model)
            }
        }
        else{
            withContext(Dispatchers.Main) {
                orderByIdConnectionErrorUpdate(model)
            }
        }


    }


    fun get2C2PTransactionResult(
        transactionID: String
    ) = scope.launch {
        val accessToken = localRepo.getAccessToken()
        val data = apiRepo.get2C2PTransactionResult(
            accessToken,
            transactionID
        )

        // No status check happens here: the whole body-and-status pair goes to bind, and whatever
        // it returns is published unchanged.
        val result = bind(PaymentTransactionResult::class.java, data)
        withContext(Dispatchers.Main){
            paymentTransctionResult.value = result
        }




    }

    /**
     * Like the transaction result, the channel list is bound straight from the reply without
     * checking the status code, then published on the main thread.
     */
    fun loadPaymentChannel() = scope.launch {
        val accessToken = localRepo.getAccessToken()

        val data = apiRepo.getPaymentChannels(
            accessToken
        )

        val model = bind(
            PaymentChannelListModel::class.java,
            data
        )

        withContext(Dispatchers.Main){
            paymentChannelList.value = model
        }


    }

}
