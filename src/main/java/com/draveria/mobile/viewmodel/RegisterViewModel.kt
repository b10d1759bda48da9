/*
 * Sends registration, email sign-up, OTP request and OTP verification calls through the injected
 * API repository on an IO coroutine scope, and turns each reply into a model posted to LiveData on
 * the main thread. Each call splits the repository's reply into a body and a status code, then
 * picks one of three outcomes. A code from 200 to 209 parses the body. A non-success reply with a
 * body gives an empty model carrying the error. Anything else gives a CONNECTION_ERROR model.
 * register publishes to the login result stream, the other three publish to the shared
 * verify-token stream, and pending work stops when onCleared cancels the scope.
 */
package com.draveria.mobile.viewmodel

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.draveria.mobile.injection.IInjector
import com.draveria.mobile.models.LoginResultModel
import com.draveria.mobile.models.RegisterRequestModel
import com.draveria.mobile.models.ResponseErrorModel
import com.draveria.mobile.models.TokenModel
import com.draveria.mobile.models.VerifyTokenResultModel
import com.draveria.mobile.repositories.APIRepository
import com.draveria.mobile.repositories.LocalRepository
import com.draveria.mobile.utilities.ApplicationLanguageHelper
import com.draveria.mobile.viewmodel.base.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RegisterViewModel(private val injector: IInjector) : BaseViewModel() {

    /**
     * Work runs on IO and is cancelled when the ViewModel is cleared; register, registerEmail and
     * requestOTP return their Job so callers can cancel it.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    /**
     * Both repositories are read from the injector once, when the ViewModel is built, and kept for
     * its whole lifetime.
     */
    internal val apiRepo: APIRepository = injector.aPIRepository
    private val localRepo: LocalRepository = injector.localRepository

    /**
     * Cancelling the scope after super.onCleared stops any request still in flight, so a reply
     * that arrives later is not posted to LiveData for a screen that is gone.
     */
    override fun onCleared() {
        super.onCleared()
        scope.cancel()
    }

    /**
     * Created lazily, so the LiveData object exists only once register or an observer first
     * touches it.
     */
    internal val mLoginResultModel: MutableLiveData<LoginResultModel> by lazy { MutableLiveData<LoginResultModel>() }
    /**
     * Shared by registerEmail, requestOTP and verifyOTP, so an observer cannot tell which call
     * produced a value.
     */
    internal val mVerifyTokenResultModel: MutableLiveData<VerifyTokenResultModel> by lazy { MutableLiveData<VerifyTokenResultModel>() }
    private val mResponseErrorModel: MutableLiveData<ResponseErrorModel> by lazy { MutableLiveData<ResponseErrorModel>() }


    /**
     * Returns the same mutable instance, not a read-only view, so anything holding it shares one
     * object with the ViewModel.
     */
    val loginResultModel: MutableLiveData<LoginResultModel> get() {
        return mLoginResultModel
    }

    val verifyTokenModel: MutableLiveData<VerifyTokenResultModel> get() {
        return mVerifyTokenResultModel
    }

    /**
     * Stamps the current app language onto the request and sends it together with the OTP token
     * passed in.
     */
    fun register(model: RegisterRequestModel, passOTPToken: TokenModel): Job {


        return scope.launch {
            // This writes into the caller's own model object, so the caller sees the changed
            // language field after the call starts.
            model.language = ApplicationLanguageHelper.getLanguage()
            // The reply splits into a body and a status code, and either may be null; the branches
            // below depend on which one is null.
            val (data, code) = apiRepo.register(model, passOTPToken)

            lateinit var loginModel: LoginResultModel
            // Only 200 through 209 count as success. For example, 201 parses the body, and 422
            // with a body falls to the next branch. A null or non-success code with no body ends
            // in the CONNECTION_ERROR branch.
            if (code != null && code >= 200 && code < 210) {
                // 200 - 209
                val responseError = createResponseError(data)
                withContext(Dispatchers.Main) {
                    // Gson returns null for a null body, so a 204 with no body still publishes an
                    // empty LoginResultModel. The success model also carries the responseError
                    // built from the same body, so observers must check it even on success.
                    loginModel = Gson().fromJson(data, LoginResultModel::class.java) ?: LoginResultModel()
                    loginModel.responseError = responseError
                    mLoginResultModel.value = loginModel
                }
            } else if (data != null) {
                // error response with a body
                withContext(Dispatchers.Main) {

                    val responseError = createResponseError(data)
                    loginModel = LoginResultModel()
                    loginModel.responseError = responseError
                    mLoginResultModel.value = loginModel
                }

            } else {
                // no response received
                withContext(Dispatchers.Main) {

                    loginModel = LoginResultModel()
                    // All four calls use the same error code and message here, so observers can
                    // match on the code string.
                    loginModel.responseError = ResponseErrorModel("CONNECTION_ERROR", "Unable to connect", null, null)
                    mLoginResultModel.value = loginModel
                }

            }
        }
    }


    /**
     * Uses the same three-way mapping as register, but publishes a VerifyTokenResultModel and
     * builds the error inside the main-thread block instead of before it.
     */
    fun registerEmail(mail: String): Job {

        return scope.launch {
            val (data, code) = apiRepo.registerEmail(mail)

            lateinit var resultModel: VerifyTokenResultModel
            if (code != null && code >= 200 && code < 210) {
                // 200 - 209
                withContext(Dispatchers.Main) {
                    val responseError = createResponseError(data)
                    // As in register, a null body parses to null and is replaced by a default
                    // model.
                    resultModel = Gson().fromJson(data, VerifyTokenResultModel::class.java) ?: VerifyTokenResultModel()
                    resultModel.responseError = responseError
                    mVerifyTokenResultModel.value = resultModel
                }
            } else if (data != null) {
                // error response with a body
                withContext(Dispatchers.Main) {

                    val responseError = createResponseError(data)
                    resultModel = VerifyTokenResultModel()
                    resultModel.responseError = responseError
                    mVerifyTokenResultModel.value = resultModel
                }

            } else {
                // no response received
                withContext(Dispatchers.Main) {

                    resultModel = VerifyTokenResultModel()
                    resultModel.responseError = ResponseErrorModel("CONNECTION_ERROR", "Unable to connect", null, null)
                    mVerifyTokenResultModel.value = resultModel
                }

            }
        }
    }

    /**
     * Identical to registerEmail except for the repository call, so a value on verifyTokenModel
     * cannot be told apart from a registerEmail result by its type.
     */
    fun requestOTP(mobile: String): Job {


        return scope.launch {
            val (data, code) = apiRepo.requestOTP(mobile)
            lateinit var resultModel: VerifyTokenResultModel
            if (code != null && code >= 200 && code < 210) {
                // 200 - 209
                withContext(Dispatchers.Main) {
                    val responseError = createResponseError(data)
                    resultModel = Gson().fromJson(data, VerifyTokenResultModel::class.java) ?: VerifyTokenResultModel()
                    resultModel.responseError = responseError
                    mVerifyTokenResultModel.value = resultModel
                }
            } else if (data != null) {
                // error response with a body
                withContext(Dispatchers.Main) {

                    val responseError = createResponseError(data)
                    resultModel = VerifyTokenResultModel()
                    resultModel.responseError = responseError
                    mVerifyTokenResultModel.value = resultModel
                }

            } else {
                // no response received
                withContext(Dispatchers.Main) {

                    resultModel = VerifyTokenResultModel()
                    resultModel.responseError = ResponseErrorModel("CONNECTION_ERROR", "Unable to connect", null, null)
                    mVerifyTokenResultModel.value = resultModel
                }

            }
        }
    }

    /**
     * Unlike the other three, this returns no Job, so the request can only be stopped by
     * cancelling the whole scope in onCleared.
     */
    fun verifyOTP(otp: String, tokenModel: TokenModel) {
        scope.launch {
            // Only the token string from the model is sent, along with the entered code.
            val (data, code) = apiRepo.verifyOTP(otp, tokenModel.tokenString)
            lateinit var resultModel: VerifyTokenResultModel
            if (code != null && code >= 200 && code < 210) {
                // 200 - 209
                val model = createResponseError(data)
                withContext(Dispatchers.Main) {

                    resultModel = Gson().fromJson(data, VerifyTokenResultModel::class.java) ?: VerifyTokenResultModel()

                    resultModel.responseError = model
                    mVerifyTokenResultModel.value = resultModel
                }
            } else if (data != null) {
                // error response with a body
                withContext(Dispatchers.Main) {
                    val model = createResponseError(data)

                    resultModel = VerifyTokenResultModel()
                    resultModel.responseError = model
                    mVerifyTokenResultModel.value = resultModel
                }

            } else {
                // no response received
                withContext(Dispatchers.Main) {
                    resultModel = VerifyTokenResultModel()
                    resultModel.responseError = ResponseErrorModel("CONNECTION_ERROR", "Unable to connect", null, null)
                    mVerifyTokenResultModel.value = resultModel
                }

            }
        }
    }

}
