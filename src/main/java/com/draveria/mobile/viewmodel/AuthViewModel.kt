/*
 * Holds the sign-in and password-reset state. Each of the six request methods launches a coroutine
 * on the IO dispatcher, calls the API repository and then moves to the main thread. There it
 * stores a result in the shared error live data and passes the response to a success, failure or
 * connection-error handler. All six use the same three-way split on status code and body, so a
 * change to that rule must be repeated in each. The login status is read once from local storage
 * when first used, and logout revokes and deletes the stored token.
 */
package com.draveria.mobile.viewmodel

import androidx.lifecycle.MutableLiveData
import com.draveria.mobile.injection.IInjector
import com.draveria.mobile.models.LoginRequestModel
import com.draveria.mobile.models.LoginResultModel
import com.draveria.mobile.models.ResponseErrorModel
import com.draveria.mobile.models.TokenModel
import com.draveria.mobile.models.VerifyTokenResultModel
import com.draveria.mobile.viewmodel.base.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

class AuthViewModel(private val injector: IInjector) : BaseViewModel() {
    /**
     * Repository calls run on this IO-backed scope. Every LiveData write is wrapped in
     * withContext(Dispatchers.Main) because LiveData's value setter must run on the main thread.
     */
    private val scope = CoroutineScope(Dispatchers.IO)
    internal val localRepo = injector.localRepository
    private val apiRepo = injector.aPIRepository

    internal val mLoginModel: MutableLiveData<LoginResultModel> by lazy { MutableLiveData<LoginResultModel>() }
    /**
     * This block runs on first access, on whichever thread makes it. Because it calls setValue,
     * that first access must happen on the main thread. The value is a snapshot, and this block
     * never re-reads later changes to the stored token.
     */
    internal val mLoginStatus: MutableLiveData<Boolean> by lazy {
        /** Logged in when a non-empty access token is stored */
        val data = MutableLiveData<Boolean>()
        val accessToken = localRepo.getAccessToken()
        data.setValue(accessToken != null && accessToken.tokenString != "")
        data
    }
    internal val mVerifyTokenResultModel: MutableLiveData<VerifyTokenResultModel> by lazy {
        MutableLiveData<VerifyTokenResultModel>() }
    /**
     * One error live data is shared by all six request methods. When two requests overlap,
     * whichever finishes last overwrites the other's result.
     */
    private val mResponseErrorModel: MutableLiveData<ResponseErrorModel> by lazy {
        MutableLiveData<ResponseErrorModel>() }

    /**
     * These getters return the same mutable instances as the backing fields, so observers and
     * writers share one object. Reading a getter is what creates the lazy value.
     */
    val loginModel: MutableLiveData<LoginResultModel> get() = mLoginModel
    val loginStatus: MutableLiveData<Boolean> get() = mLoginStatus
    val verifyTokenModel: MutableLiveData<VerifyTokenResultModel> get() = mVerifyTokenResultModel
    fun getErrorModel(): MutableLiveData<ResponseErrorModel> { return mResponseErrorModel }

    /**
     * ### Authenticate with username and password and get access token from web service
     */
    fun login(loginModel: LoginRequestModel) {
        scope.launch {
            // The repository returns the body and the status code as a pair. Whether the body is
            // null decides the branch taken below.
            val (response, responseCode) = apiRepo.login(
                    loginModel.getUsername(), loginModel.getPassword())

            when {
                // Branches are tested in order. A code from 200 to 209 inclusive counts as success
                // even with a null body, e.g. 204 with no body. A code of 210 or 500 that has a
                // body falls to the next branch, and any other code with a null body lands in
                // else.
                responseCode in 200..209 -> {
                    /** Response Success */
                    val resultModel = createResponseError(response)

                    /** Set value for [live data model] to main thread */
                    withContext(Dispatchers.Main) {
                        mResponseErrorModel.value = resultModel
                        // createResponseError above receives the raw body, which may be null,
                        // while the handler receives "{}" in its place. A fresh Ref.ObjectRef is
                        // built for every handler call.
                        loginSuccess(this@AuthViewModel, Ref.ObjectRef(), response ?: "{}", resultModel)
                    }
                }
                response != null -> {
                    /** Response Error from web service */
                    withContext(Dispatchers.Main) {
                        mResponseErrorModel.value = createResponseError(response)
                        loginFailure(this@AuthViewModel, Ref.ObjectRef(), response)
                    }
                }
                else -> {
                    /** Error Unknown */
                    withContext(Dispatchers.Main) {
                        // A missing body is handled as a connection problem whatever the status
                        // code was.
                        mResponseErrorModel.value = createResponseError(null)
                        loginConnectionError(this@AuthViewModel, Ref.ObjectRef())
                    }
                }
            }
        }
    }

    /**
     * Same flow as login. Only the repository call differs, and the outcome goes to the error
     * model and the login model.
     */
    fun loginWithLine(lineToken: String) {
        // The three login methods do not return the launched Job, unlike the OTP, password and
        // logout methods, so callers cannot join or cancel them.
        scope.launch {
            val (response, responseCode) = apiRepo.loginWithLine(lineToken)

            when {
                responseCode in 200..209 -> {
                    /** Response Success */
                    val resultModel = createResponseError(response)

                    withContext(Dispatchers.Main) {
                        mResponseErrorModel.value = resultModel
                        // Besides the body and result, the LINE success handler also receives the
                        // original lineToken.
                        onLoginWithLineSuccess(response ?: "{}", lineToken, resultModel)
                    }
                }
                response != null -> {
                    /** Response Error from web service */
                    withContext(Dispatchers.Main) {
                        mResponseErrorModel.value = createResponseError(response)
                        onLoginWithLineError(response)
                    }
                }
                else -> {
                    /** Error Unknown */
                    withContext(Dispatchers.Main) {
                        mResponseErrorModel.value = createResponseError(null)
                        onLoginWithLineConnectionError()
                    }
                }
            }
        }
    }

    fun loginWithFB(fbToken: String) {
        scope.launch {
            val (response, responseCode) = apiRepo.loginWithFB(fbToken)

            when {
                responseCode in 200..209 -> {
                    /** Response Success */
                    val resultModel = createResponseError(response)

                    withContext(Dispatchers.Main) {
                        mResponseErrorModel.value = resultModel
                        // The flow is the same as login, so any change to the success range or
                        // branch order here must match the other methods.
                        loginWithFBSuccess(this@AuthViewModel, Ref.ObjectRef(), response ?: "{}", resultModel)
                    }
                }
                response != null -> {
                    /** Response Error from web service */
                    withContext(Dispatchers.Main) {
                        mResponseErrorModel.value = createResponseError(response)
                        loginWithFBFailure(this@AuthViewModel, Ref.ObjectRef(), response)
                    }
                }
                else -> {
                    /** Error Unknown */
                    withContext(Dispatchers.Main) {
                        mResponseErrorModel.value = createResponseError(null)
                        loginWithFBConnectionError(this@AuthViewModel, Ref.ObjectRef())
                    }
                }
            }
        }
    }

    fun requestOTPForChangePassword(mobile: String): Job {
        // The Job is returned so the caller can wait for or cancel the request. Live data updates
        // still happen inside it on the main thread.
        return scope.launch {
            val (response, responseCode) = apiRepo.requestOTPForChangePassword(mobile)

            when {
                responseCode in 200..209 -> {
                    /** Response Success */
                    val resultModel = createResponseError(response)

                    withContext(Dispatchers.Main) {
                        mResponseErrorModel.value = resultModel
                        onRequestOtpSuccess(response ?: "{}", resultModel)
                    }
                }
                response != null -> {
                    /** Response Error from web service */
                    withContext(Dispatchers.Main) {
                        mResponseErrorModel.value = createResponseError(response)
                        onRequestOtpError(response)
                    }
                }
                else -> {
                    /** Error Unknown */
                    withContext(Dispatchers.Main) {
                        mResponseErrorModel.value = createResponseError(null)
                        onRequestOtpConnectionError()
                    }
                }
            }
        }
    }

    fun sendEmailOTPForChangePassword(email: String): Job {
        return scope.launch {
            val (response, responseCode) = apiRepo.sendEmailOTPForChangePassword(email)
            when {
                responseCode in 200..209 -> {
                    val resultModel = createResponseError(response)
                    withContext(Dispatchers.Main) {
                        mResponseErrorModel.value = resultModel
                        onSendEmailOtpSuccess(response ?: "{}", resultModel)
                    }
                }
                response != null -> {
                    withContext(Dispatchers.Main) {
                        mResponseErrorModel.value = createResponseError(response)
                        // This handler takes its arguments in a different order from the others:
                        // the response first, then the Ref and the view model last.
                        sendEmailOtpResponseError(response, Ref.ObjectRef(), this@AuthViewModel)
                    }
                }
                else -> {
                    withContext(Dispatchers.Main) {
                        mResponseErrorModel.value = createResponseError(null)
                        sendEmailOtpConnectionError(Ref.ObjectRef(), this@AuthViewModel)
                    }
                }
            }
        }
    }

    fun changePassword(password: String, tokenModel: TokenModel): Job{
        return scope.launch {
            // Only the token's tokenString is sent with the new password. The rest of TokenModel
            // is not used.
            val (response, responseCode) = apiRepo.changePassword(password, tokenModel.tokenString)

            when {
                responseCode in 200..209 -> {
                    /** Response Success */
                    val resultModel = createResponseError(response)

                    withContext(Dispatchers.Main) {
                        mResponseErrorModel.value = resultModel
                        changePasswordSuccess(this@AuthViewModel, Ref.ObjectRef(), response ?: "{}", resultModel)
                    }
                }
                response != null -> {
                    /** Error from web service */
                    withContext(Dispatchers.Main) {
                        mResponseErrorModel.value = createResponseError(response)
                        changePasswordFailure(this@AuthViewModel, Ref.ObjectRef(), response)
                    }
                }
                else ->{
                    /** Unknown Error */
                    withContext(Dispatchers.Main) {
                        mResponseErrorModel.value = createResponseError(null)
                        changePasswordConnectionError(this@AuthViewModel, Ref.ObjectRef())
                    }
                }
            }
        }
    }

    /**
     * ### Revoke access token then remove it from local storage
     */
    fun logout(): Job {
        return scope.launch {
            // With no stored token, storage is still cleared and the coroutine returns early. The
            // revoke call and clearLoginStatus are skipped in that case.
            val accessToken = localRepo.getAccessToken() ?: run {
                localRepo.removeAccessToken()
                return@launch
            }

            /** Revoke Access Token in web service */
            apiRepo.logout(accessToken)

            /** Update login status on main thread */
            withContext(Dispatchers.Main) {
                // The token was read before this step and is removed after it, so the status is
                // cleared while the token is still stored.
                clearLoginStatus()
            }

            /** Removed access token in local storage too */
            localRepo.removeAccessToken()
        }
    }
}
