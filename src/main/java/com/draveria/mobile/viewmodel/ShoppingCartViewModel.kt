/*
 * Runs shopping-cart, checkout and voucher requests against the API repository on a background IO
 * coroutine scope, and hands the results back on the main thread. Each request first reads the
 * access token from the local repository. Cart operations sort each reply by its status code and
 * body into a success, failure or connection-error branch, each handled by a named helper.
 * Checkout updates and voucher calls instead bind the whole response into a CheckoutResultModel
 * and set it on a LiveData. Each public method returns its launched Job, and nothing here orders
 * calls against each other, so they may overlap.
 */
package com.draveria.mobile.viewmodel

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.draveria.mobile.injection.IInjector
import com.draveria.mobile.models.CheckoutResultModel
import com.draveria.mobile.models.ProductInCart
import com.draveria.mobile.models.ShoppingCartModel
import com.draveria.mobile.repositories.APIRepository
import com.draveria.mobile.repositories.LocalRepository
import com.draveria.mobile.viewmodel.base.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

/**
 * Takes both repositories from the injector once, at construction, and uses them for every
 * request.
 */
class ShoppingCartViewModel(private val injector: IInjector) :
    BaseViewModel() {
    /**
     * All launched work starts on the IO dispatcher. Every LiveData write switches to
     * Dispatchers.Main first, because MutableLiveData.value may only be set on the main thread.
     */
    private val scope = CoroutineScope(
        Dispatchers.IO
    )
    private val localRepo: LocalRepository  = injector.localRepository
    private val apiRepo: APIRepository = injector.aPIRepository

    /**
     * Created lazily on first access. It is shared by updateCheckOut and
     * updatePaymentChannelForCheckout, so an observer cannot tell which of the two produced a
     * given value.
     */
    internal val mCheckoutResultModel: MutableLiveData<CheckoutResultModel> by lazy {
        MutableLiveData<CheckoutResultModel>()
    }
    internal val mShoppingCartModel: MutableLiveData<ShoppingCartModel> by lazy {
        MutableLiveData<ShoppingCartModel>()
    }
    /**
     * Voucher apply and remove results go to separate holders, so the two outcomes stay apart even
     * though both use CheckoutResultModel.
     */
    internal val mApplyVoucherResultModel: MutableLiveData<CheckoutResultModel> by lazy {
        MutableLiveData<CheckoutResultModel>()
    }
    internal val mRemoveVoucherResultModel: MutableLiveData<CheckoutResultModel> by lazy {
        MutableLiveData<CheckoutResultModel>()
    }

    /**
     * Holds the most recently constructed instance. getInstance returns null until one exists, and
     * each new construction replaces the earlier one.
     */
    companion object {
        private var instance: ShoppingCartViewModel? = null
        fun getInstance(): ShoppingCartViewModel? = instance
    }

    init {
        instance = this
    }

    /**
     * These expose the same MutableLiveData objects as the internal fields, not copies, so outside
     * callers can also set values on them.
     */
    val checkoutResultModel: MutableLiveData<CheckoutResultModel> get() = mCheckoutResultModel
    val applyVoucherResultModel: MutableLiveData<CheckoutResultModel> get() = mApplyVoucherResultModel
    val removeVoucherResultModel: MutableLiveData<CheckoutResultModel> get() = mRemoveVoucherResultModel
    fun getShoppingCartModel(): MutableLiveData<ShoppingCartModel> = mShoppingCartModel

    /**
     * The token is read inside the coroutine, on IO, so each call uses the token stored at the
     * time it runs. For example, code 204 takes the success branch, while 210 with a body takes
     * the failure branch.
     */
    fun loadShoppingCart()=scope.launch {
        val _accessToken = localRepo.getAccessToken()
        val (message, code) = apiRepo.loadShoppingCart(_accessToken)

        // Only 200 to 209 counts as success; each outcome is handed to its helper beside this class.
        if (code != null && code >= 200 && code < 210) {
            // The error is built from the raw message, which may still be null, before the "{}"
            // fallback is applied below.
            val error = BaseViewModel.createResponseError(message)
            withContext(Dispatchers.Main){
                // A successful reply with no body is passed on as the empty JSON object text "{}".
                loadShoppingCartSuccess(message ?: "{}", error)
            }
            return@launch
        }
        // Outside the success range, observers get an empty cart carrying the error parsed from the
        // body.
        if (message != null) {
            withContext(Dispatchers.Main){
                loadShoppingCartFailure(message)
            }
            return@launch
        }

        // With no code and no body, an empty cart carrying CONNECTION_ERROR is posted.
        withContext(Dispatchers.Main){
            // A new, empty Ref.ObjectRef is created for each call, so no state is shared between
            // calls.
            loadShoppingCartConnectionError(Ref.ObjectRef())
        }
    }

    /**
     * Same status handling as loadShoppingCart: 200 to 209 gives a parsed cart, otherwise an empty
     * cart carrying the error.
     */
    fun removeProductFromCart(products: List<ProductInCart>?) = scope.launch {
        val _accessToken = localRepo.getAccessToken()

        val (message, code) = apiRepo.removeProductFromCart(_accessToken, products)

        if (code != null && code >= 200 && code < 210) {
            val error = BaseViewModel.createResponseError(message)
            withContext(Dispatchers.Main){
                removeProductFromCartSuccess(Ref.ObjectRef(), message ?: "{}", error)
            }
            return@launch
        }


        if (message != null) {
            withContext(Dispatchers.Main){
                removeProductFromCartFailure(message, Ref.ObjectRef())
            }
            return@launch
        }

        withContext(Dispatchers.Main){
            removeProductFromCartConnectionError(Ref.ObjectRef())
        }
    }

    /**
     * Uses the same three-way split by status code and body as loadShoppingCart; isCheked is
     * passed to the repository unchanged.
     */
    fun selectAllProduct(products: List<ProductInCart>, isCheked: Boolean) = scope.launch {
        val _accessToken = localRepo.getAccessToken()

        val (message, code) = apiRepo.selectAllProduct(_accessToken, products, isCheked)

        if (code != null && code >= 200 && code < 210) {
            val error = BaseViewModel.createResponseError(message)

            withContext(Dispatchers.Main){
                selectAllProductSuccess(Ref.ObjectRef(), message ?: "{}", error)
            }
            return@launch
        }


        if (message != null) {
            withContext(Dispatchers.Main){
                selectAllProductFailure(message, Ref.ObjectRef())
            }
            return@launch
        }


        withContext(Dispatchers.Main){
            selectAllProductConnectionError(Ref.ObjectRef())
        }
    }

    /**
     * replaceAmount is passed through to the repository as it stands. Here the no-code, no-body
     * case calls a helper that takes no arguments.
     */
    fun addProductToCart(productID: String, skuID: String, quantity: Int, replaceAmount: Boolean) = scope.launch {
        val _accessToken = localRepo.getAccessToken()

        val (message, code) = apiRepo.addProductToCart(_accessToken, productID, skuID, quantity, replaceAmount)

        if (code != null && code >= 200 && code < 210) {
            val error = BaseViewModel.createResponseError(message)

            withContext(Dispatchers.Main){
                addProductToCartSuccess(message ?: "{}", error)
            }
            return@launch
        }

        if (message != null) {
            withContext(Dispatchers.Main){
                addProductToCartFailure(message)
            }
            return@launch
        }
        withContext(Dispatchers.Main){
            addProductToCartConnectionFailure()
        }
    }

    /**
     * Uses the same status split as the cart calls; a null code together with a null body reaches
     * checkOutConnectionFailure.
     */
    fun checkOut() = scope.launch {
        val _accessToken = localRepo.getAccessToken()

        val (message, code) = apiRepo.checkout(_accessToken)

        if (code != null && code >= 200 && code < 210) {
            val error = BaseViewModel.createResponseError(message)

            withContext(Dispatchers.Main){
                checkOutSuccess(message ?: "{}", error)
            }
            return@launch
        }


        if (message != null) {
            withContext(Dispatchers.Main){
                checkOutFailure(message)
            }
            return@launch
        }

        withContext(Dispatchers.Main){
            checkOutConnectionFailure()
        }
    }

    /**
     * Performs no status check here: whatever the repository returns goes straight to bind, and
     * the result is posted whether or not the request succeeded.
     */
    fun updateCheckOut(checkoutID: String, shippingAddressID: String) = scope.launch {
        val _accessToken = localRepo.getAccessToken()

        val response = apiRepo.updateCheckout(_accessToken, checkoutID, shippingAddressID)

        // bind comes from BaseViewModel; the qualified this refers to the view model rather than
        // the coroutine scope.
        val resultModel = this@ShoppingCartViewModel.bind(CheckoutResultModel::class.java, response)
        withContext(Dispatchers.Main){
            mCheckoutResultModel.value = resultModel
        }
    }

    /**
     * checkoutID and paymentAlias may be null and are passed to the repository unchanged.
     */
    fun updatePaymentChannelForCheckout(checkoutID: String?, paymentAlias: String?) = scope.launch {
        val _accessToken = localRepo.getAccessToken()
        val response = apiRepo.updatePaymentChannelForCheckout(_accessToken, checkoutID, paymentAlias)

        val resultModel = this@ShoppingCartViewModel.bind(CheckoutResultModel::class.java, response)
        withContext(Dispatchers.Main){
            mCheckoutResultModel.value = resultModel
        }
    }

    /**
     * barcodeID is nullable and is forwarded as is. The bound result is set on the apply-voucher
     * holder only.
     */
    fun applyVoucher(barcodeID: String?) = scope.launch{
        val _accessToken = localRepo.getAccessToken()
        val response = apiRepo.applyVoucher(_accessToken, barcodeID)

        val resultModel = this@ShoppingCartViewModel.bind(CheckoutResultModel::class.java, response)
        withContext(Dispatchers.Main){
            mApplyVoucherResultModel.value = resultModel
        }
    }

    fun removeVoucher(barcodeID: String?)=scope.launch{
        val _accessToken = localRepo.getAccessToken()
        val response = apiRepo.removeVoucher(_accessToken, barcodeID)

        val resultModel = this@ShoppingCartViewModel.bind(CheckoutResultModel::class.java, response)
        withContext(Dispatchers.Main){
            // Setting value on the main thread notifies active observers right away.
            mRemoveVoucherResultModel.value = resultModel
        }
    }



}
