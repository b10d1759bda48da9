/*
 * Loads, uses and redeems vouchers through the API repository and hands each outcome to the UI
 * through LiveData. Every public action launches a coroutine on an IO-backed scope, reads the
 * stored access token, and makes one API call that yields a response string and a status code. It
 * then switches to the main thread, parses the string with Gson and sets a LiveData value. Results
 * share holders: both list loaders write mVoucherListModel, loadVoucherByID and VoucherByID write
 * mVoucherResultModel, the two use calls write mVoucherBarcodeModel, and redeem writes
 * mVoucherRedeem. The scope is cancelled in onCleared.
 */
package com.draveria.mobile.viewmodel

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.draveria.mobile.injection.IInjector
import com.draveria.mobile.models.ResponseErrorModel
import com.draveria.mobile.models.VoucherListModel
import com.draveria.mobile.models.VoucherResultModel
import com.draveria.mobile.utilities.EnumUtils
import com.draveria.mobile.viewmodel.base.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VoucherViewModel (
    private val injector : IInjector
) : BaseViewModel() {

    /**
     * This scope is not tied to the ViewModel lifecycle and runs blocks on Dispatchers.IO, so
     * every LiveData write below must switch to Dispatchers.Main, because LiveData.setValue must
     * be called on the main thread.
     */
    private val scope      = CoroutineScope(Dispatchers.IO)

    /**
     * Both repositories are read from the injector once, at construction, and the same references
     * are used for every call afterwards.
     */
    private val localRepo  = injector.localRepository
    private val apiRepo    = injector.aPIRepository

    override fun onCleared() {
        super.onCleared()
        // Cancels jobs still running in this scope; without it, launched coroutines would outlive
        // the ViewModel, since nothing else ends this scope.
        scope.cancel()
    }

    /**
     * Each holder is created lazily on first access, whether from a getter or from an action's
     * main-thread block, so reading it never returns null.
     */
    internal val mVoucherResultModel: MutableLiveData<VoucherResultModel> by lazy {
        MutableLiveData<VoucherResultModel>()
    }
    internal val mVoucherBarcodeModel: MutableLiveData<VoucherResultModel> by lazy {
        MutableLiveData<VoucherResultModel>()
    }
    internal val mVoucherListModel: MutableLiveData<VoucherListModel> by lazy {
        MutableLiveData<VoucherListModel>()
    }
    internal val mVoucherRedeem: MutableLiveData<VoucherResultModel> by lazy {
        MutableLiveData<VoucherResultModel>()
    }
    /**
     * The getters return the mutable holder itself, so a caller can write to it as well as observe
     * it.
     */
    fun getVoucherResultModel(): MutableLiveData<VoucherResultModel>{
        return mVoucherResultModel
    }
    fun getVoucherBarcodeModel(): MutableLiveData<VoucherResultModel>{
        return mVoucherBarcodeModel
    }
    val voucherListModel: MutableLiveData<VoucherListModel> get() {
        return mVoucherListModel
    }
    fun getVoucherRedeem(): MutableLiveData<VoucherResultModel>{
        return mVoucherRedeem
    }

    /**
     * The default empty page is passed to the API unchanged. The result goes to mVoucherListModel,
     * which myVoucherList also writes, so an observer sees whichever of the two finished last.
     */
    fun loadVoucherList(page: String = ""): Job = scope.launch {
        val accessToken = localRepo.getAccessToken()
        val ( response, statusCode ) = apiRepo.getVoucherList(accessToken,page)
        var voucherList: VoucherListModel? = null

        // The range is inclusive: 200 and 204 take the parse path, while 210 or any 3xx or 4xx
        // code falls to the branches below.
        if( statusCode in 200..209 ) {
            // The error model is built on the IO thread before the switch and is attached even on
            // success, so observers must read its contents rather than its presence to tell
            // success from failure.
            val responseError = createResponseError(response)
            withContext(Dispatchers.Main) {
                // If response is null or empty, Gson returns null, so an empty model is published instead.
                voucherList = Gson().fromJson(response, VoucherListModel::class.java) ?: VoucherListModel()
                voucherList?.responseError = responseError
                mVoucherListModel.value = voucherList
            }
        }
        else if( response != null ) {
            // A non-success status that still carries a body publishes an empty model whose only
            // content is the error built from that body.
            withContext(Dispatchers.Main) {
                voucherList = VoucherListModel()
                voucherList?.responseError = createResponseError(response)
                mVoucherListModel.value = voucherList
            }
        }
        else {
            // With no body at all, createResponseError receives null, and the empty model with
            // that error is the only signal the observer gets.
            withContext(Dispatchers.Main) {
                voucherList = VoucherListModel()
                voucherList?.responseError = createResponseError(null)
                mVoucherListModel.value = voucherList
            }
        }
    }

    /**
     * Fetches one voucher by id and publishes to mVoucherResultModel through the same three
     * branches as the list loader.
     */
    fun loadVoucherByID(id: String): Job = scope.launch {
        val accessToken = localRepo.getAccessToken()
        val ( response, statusCode ) = apiRepo.getVoucherID(accessToken,id)
        var voucherResult: VoucherResultModel? = null

        if( statusCode in 200..209 ) {
            val responseError = createResponseError(response)
            withContext(Dispatchers.Main) {
                voucherResult = Gson().fromJson(response, VoucherResultModel::class.java) ?: VoucherResultModel()
                voucherResult?.responseError = responseError
                // loadVoucherByID and VoucherByID both publish to this same LiveData. An observer
                // cannot tell which call produced a value.
                mVoucherResultModel.value = voucherResult
            }
        }
        else if( response != null ) {
            withContext(Dispatchers.Main) {
                voucherResult = VoucherResultModel()
                voucherResult?.responseError = createResponseError(response)
                mVoucherResultModel.value = voucherResult
            }
        }
        else {
            withContext(Dispatchers.Main) {
                voucherResult = VoucherResultModel()
                voucherResult?.responseError = createResponseError(null)
                mVoucherResultModel.value = voucherResult
            }
        }
    }

    /**
     * Sends both the voucher id and barcodeID. The outcome goes to mVoucherBarcodeModel, which
     * useVoucherNowByID also writes.
     */
    fun useVoucherByID(id: String, barcodeID: String): Job = scope.launch {
        val accessToken = localRepo.getAccessToken()
        val ( response, statusCode ) = apiRepo.useVoucherID(accessToken, id, barcodeID )
        var voucherResult: VoucherResultModel? = null

        if( statusCode in 200..209 ) {
            val responseError = createResponseError( response )
            withContext(Dispatchers.Main) {
                voucherResult = Gson().fromJson(response, VoucherResultModel::class.java) ?: VoucherResultModel()
                voucherResult?.responseError = responseError
                mVoucherBarcodeModel.value = voucherResult
            }
        }
        else if( response != null ) {
            withContext(Dispatchers.Main) {
                voucherResult = VoucherResultModel()
                voucherResult?.responseError = createResponseError(response)
                mVoucherBarcodeModel.value = voucherResult
            }
        }
        else {
            withContext(Dispatchers.Main) {
                voucherResult = VoucherResultModel()
                voucherResult?.responseError = createResponseError(null)
                mVoucherBarcodeModel.value = voucherResult
            }
        }
    }

    /**
     * Follows the same flow as useVoucherByID but calls a separate API method without a barcode
     * id; both publish to mVoucherBarcodeModel.
     */
    fun useVoucherNowByID(id: String): Job = scope.launch {
        val accessToken = localRepo.getAccessToken()
        val ( response, statusCode ) = apiRepo.useVoucherNowByID(accessToken,id)
        var voucherResult: VoucherResultModel? = null

        if( statusCode in 200..209 ) {
            val responseError = createResponseError(response)
            withContext(Dispatchers.Main) {
                voucherResult = Gson().fromJson(response, VoucherResultModel::class.java) ?: VoucherResultModel()
                voucherResult?.responseError = responseError
                mVoucherBarcodeModel.value = voucherResult
            }
        }
        else if( response != null ) {
            withContext(Dispatchers.Main) {
                voucherResult = VoucherResultModel()
                voucherResult?.responseError = createResponseError(response)
                mVoucherBarcodeModel.value = voucherResult
            }
        }
        else {
            withContext(Dispatchers.Main) {
                voucherResult = VoucherResultModel()
                voucherResult?.responseError = createResponseError(null)
                mVoucherBarcodeModel.value = voucherResult
            }
        }
    }

    /**
     * Calls the same useVoucherID endpoint with the same arguments as useVoucherByID, but
     * publishes to mVoucherResultModel instead of mVoucherBarcodeModel.
     */
    fun VoucherByID(id: String, barcodeID: String): Job = scope.launch {
        val accessToken = localRepo.getAccessToken()
        val ( response, statusCode ) = apiRepo.useVoucherID(accessToken, id, barcodeID )
        var voucherResult: VoucherResultModel? = null

        if( statusCode in 200..209 ) {
            val responseError = createResponseError(response)
            withContext(Dispatchers.Main) {
                // There is no elvis fallback here. If Gson returns null, the safe call on the next
                // line is skipped and null becomes the LiveData value, so observers of
                // mVoucherResultModel must accept null.
                voucherResult = Gson().fromJson(response, VoucherResultModel::class.java)
                voucherResult?.responseError = responseError
                mVoucherResultModel.value = voucherResult
            }
        }
        else if( response != null ) {
            withContext(Dispatchers.Main) {
                voucherResult = VoucherResultModel()
                voucherResult?.responseError = createResponseError(response)
                mVoucherResultModel.value = voucherResult
            }
        }
        else {
            withContext(Dispatchers.Main) {
                voucherResult = VoucherResultModel()
                voucherResult?.responseError = createResponseError(null)
                mVoucherResultModel.value = voucherResult
            }
        }
    }


    /**
     * Checks the stored authentication mode before any token or network work. The page and type
     * values are passed unchanged to getMyVoucherList.
     */
    fun myVoucherList(page: String = "", type: String = ""): Job = scope.launch {
        val authenMode = localRepo.getAuthenMode()
        // Anonymous users get an empty list without calling the API
        if(authenMode == EnumUtils.UserAuthMode.ANONYNOUS){
            val emptyVoucherList = VoucherListModel()
            // This error model is built from literal values rather than by createResponseError, so
            // observers can tell the anonymous case apart only by these values.
            emptyVoucherList.responseError = ResponseErrorModel("NOT_FOUND","",null, 200)
            withContext(Dispatchers.Main) {
                mVoucherListModel.value = emptyVoucherList
            }
            // Returning ends the coroutine early, so for anonymous users neither the access token
            // nor the API is touched.
            return@launch
        }
        val accessToken = localRepo.getAccessToken()
        val ( response, statusCode ) = apiRepo.getMyVoucherList(accessToken,page, type)
        var voucherList: VoucherListModel? = null

        if( statusCode in 200..209 ) {
            val responseError = createResponseError(response)
            withContext(Dispatchers.Main) {
                voucherList = Gson().fromJson(response, VoucherListModel::class.java) ?: VoucherListModel()
                voucherList?.responseError = responseError
                mVoucherListModel.value = voucherList
            }
        }
        else if( response != null ) {
            withContext(Dispatchers.Main) {
                voucherList = VoucherListModel()
                voucherList?.responseError = createResponseError(response)
                mVoucherListModel.value = voucherList
            }
        }
        else {
            withContext(Dispatchers.Main) {
                voucherList = VoucherListModel()
                voucherList?.responseError = createResponseError(null)
                mVoucherListModel.value = voucherList
            }
        }
    }

    /**
     * Redemption publishes to its own holder, mVoucherRedeem, so its outcome never overwrites the
     * detail or barcode results.
     */
    fun redeemVoucherByID(id: String): Job = scope.launch {
        val accessToken = localRepo.getAccessToken()
        val ( response, statusCode ) = apiRepo.redeemVoucherID(accessToken, id)
        var voucherResult: VoucherResultModel? = null

        if( statusCode in 200..209 ) {
            val responseError = createResponseError(response)
            withContext(Dispatchers.Main) {
                voucherResult = Gson().fromJson(response, VoucherResultModel::class.java) ?: VoucherResultModel()
                voucherResult?.responseError = responseError
                mVoucherRedeem.value = voucherResult
            }
        }
        else if( response != null ) {
            withContext(Dispatchers.Main) {
                voucherResult = VoucherResultModel()
                voucherResult?.responseError = createResponseError(response)
                mVoucherRedeem.value = voucherResult
            }
        }
        else {
            withContext(Dispatchers.Main) {
                voucherResult = VoucherResultModel()
                voucherResult?.responseError = createResponseError(null)
                mVoucherRedeem.value = voucherResult
            }
        }
    }


    companion object {
        const val VOUCHER_ONLINE_TYPE = "online"
    }
}
