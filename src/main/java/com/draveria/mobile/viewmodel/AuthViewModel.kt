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

class AuthViewModel(private val injector: IInjector) : BaseViewModel() {
    /**
     * Jobs launched here run on IO threads, and nothing in this class cancels them. Every LiveData
     * write below therefore switches to Dispatchers.Main first.
     */
    private val scope = CoroutineScope(Dispatchers.IO)
    internal val localRepo = injector.getLocalRepository()
    private val apiRepo = injector.getAPIRepository()

    private val mLoginModel: MutableLiveData<LoginResultModel> by lazy { MutableLiveData<LoginResultModel>() }
    /**
     * Evaluated once, on first access, from the token stored at that moment. Later logins do not
     * update it, and only logout sets it to false. The initializer calls setValue, so the first
     * access must happen on the main thread.
     */
    private val mLoginStatus: MutableLiveData<Boolean> by lazy {
        /** Logged in when a non-empty access token is stored */
        val data = MutableLiveData<Boolean>()
        val accessToken = localRepo.accessToken
        // A missing token and a token with an empty tokenString both count as logged out.
        data.setValue(accessToken != null && accessToken.tokenString != "")
        data
    }
    private val mVerifyTokenResultModel: MutableLiveData<VerifyTokenResultModel> by lazy {
        MutableLiveData<VerifyTokenResultModel>() }
    private val mResponseErrorModel: MutableLiveData<ResponseErrorModel> by lazy {
        MutableLiveData<ResponseErrorModel>() }

    fun getLoginModel(): MutableLiveData<LoginResultModel> { return mLoginModel }
    fun getLoginStatus(): MutableLiveData<Boolean> { return mLoginStatus }
    fun getVerifyTokenModel(): MutableLiveData<VerifyTokenResultModel> { return mVerifyTokenResultModel }
    fun getErrorModel(): MutableLiveData<ResponseErrorModel> { return mResponseErrorModel }

    /**
     * ### Authenticate with username and password and get access token from web service
     */
    fun login(loginModel: LoginRequestModel) {
        scope.launch {
            val (response, responseCode) = apiRepo.login(
                    loginModel.getUsername(), loginModel.getPassword())

            /** Build model for reuse when get error from backend service */
            var responseErrorModel: ResponseErrorModel? = null

            when {
                // Codes 200 to 209 count as success, so 204 succeeds but 210 falls through to the
                // checks below. On success the model is built on the IO thread and then published
                // on Main.
                responseCode in 200..209 -> {
                    /** Response Success */
                    val resultModel = createResponseError(response)

                    /** Set value for [live data model] to main thread */
                    withContext(Dispatchers.Main) {
                        responseErrorModel = resultModel
                        // setValue may only be called on the main thread, which is why each branch
                        // wraps the write in withContext(Dispatchers.Main).
                        mResponseErrorModel.value = responseErrorModel
                    }
                }
                // A code outside 200..209 that still carries a body. The model is built from that
                // body on the main thread.
                response != null -> {
                    /** Response Error from web service */
                    withContext(Dispatchers.Main) {
                        responseErrorModel = createResponseError(response)
                        mResponseErrorModel.value = responseErrorModel
                    }
                }
                else -> {
                    /** Error Unknown */
                    withContext(Dispatchers.Main) {
                        // Neither a success code nor a body, so the model is built from null.
                        // Observers still receive a value in every case.
                        responseErrorModel = createResponseError(null)
                        mResponseErrorModel.value = responseErrorModel
                    }
                }
            }
        }
    }

    /**
     * Same flow as login. Only the repository call differs, and the outcome goes to the error
     * model.
     */
    fun loginWithLine(lineToken: String) {
        scope.launch {
            val (response, responseCode) = apiRepo.loginWithLine(lineToken)

            /** Build model for reuse when get error from backend service */
            var responseErrorModel: ResponseErrorModel? = null

            when {
                responseCode in 200..209 -> {
                    /** Response Success */
                    val resultModel = createResponseError(response)

                    withContext(Dispatchers.Main) {
                        responseErrorModel = resultModel
                        mResponseErrorModel.value = responseErrorModel
                    }
                }
                response != null -> {
                    /** Response Error from web service */
                    withContext(Dispatchers.Main) {
                        responseErrorModel = createResponseError(response)
                        mResponseErrorModel.value = responseErrorModel
                    }
                }
                else -> {
                    /** Error Unknown */
                    withContext(Dispatchers.Main) {
                        responseErrorModel = createResponseError(null)
                        mResponseErrorModel.value = responseErrorModel
                    }
                }
            }
        }
    }

    /**
     * Same flow as login, using the FB token.
     */
    fun loginWithFB(fbToken: String) {
        scope.launch {
            val (response, responseCode) = apiRepo.loginWithFB(fbToken)

            /** Build model for reuse when get error from backend service */
            var responseErrorModel: ResponseErrorModel? = null

            when {
                responseCode in 200..209 -> {
                    /** Response Success */
                    val resultModel = createResponseError(response)

                    withContext(Dispatchers.Main) {
                        responseErrorModel = resultModel
                        mResponseErrorModel.value = responseErrorModel
                    }
                }
                response != null -> {
                    /** Response Error from web service */
                    withContext(Dispatchers.Main) {
                        responseErrorModel = createResponseError(response)
                        mResponseErrorModel.value = responseErrorModel
                    }
                }
                else -> {
                    /** Error Unknown */
                    withContext(Dispatchers.Main) {
                        responseErrorModel = createResponseError(null)
                        mResponseErrorModel.value = responseErrorModel
                    }
                }
            }
        }
    }

    /**
     * Returns the Job so callers can join it and know the error model has been set before they
     * read it.
     */
    fun requestOTPForChangePassword(mobile: String): Job {
        return scope.launch {
            val (response, responseCode) = apiRepo.requestOTPForChangePassword(mobile)

            /** Build model for reuse when get error from backend service */
            var responseErrorModel: ResponseErrorModel? = null

            when {
                responseCode in 200..209 -> {
                    /** Response Success */
                    val resultModel = createResponseError(response)

                    withContext(Dispatchers.Main) {
                        responseErrorModel = resultModel
                        mResponseErrorModel.value = responseErrorModel
                    }
                }
                response != null -> {
                    /** Response Error from web service */
                    withContext(Dispatchers.Main) {
                        responseErrorModel = createResponseError(response)
                        mResponseErrorModel.value = responseErrorModel
                    }
                }
                else -> {
                    /** Error Unknown */
                    withContext(Dispatchers.Main) {
                        responseErrorModel = createResponseError(null)
                        mResponseErrorModel.value = responseErrorModel
                    }
                }
            }
        }
    }

    /**
     * Same three-way branching as requestOTPForChangePassword, keyed on email instead of mobile.
     */
    fun sendEmailOTPForChangePassword(email: String): Job {
        return scope.launch {
            val (response, responseCode) = apiRepo.sendEmailOTPForChangePassword(email)
            /** Build model for reuse when get error from backend service */
            var responseErrorModel: ResponseErrorModel? = null
            when {
                responseCode in 200..209 -> {
                    val resultModel = createResponseError(response)
                    withContext(Dispatchers.Main) {
                        responseErrorModel = resultModel
                        mResponseErrorModel.value = responseErrorModel
                    }
                }
                response != null -> {
                    withContext(Dispatchers.Main) {
                        responseErrorModel = createResponseError(response)
                        mResponseErrorModel.value = responseErrorModel
                    }
                }
                else -> {
                    withContext(Dispatchers.Main) {
                        responseErrorModel = createResponseError(null)
                        mResponseErrorModel.value = responseErrorModel
                    }
                }
            }
        }
    }

    /**
     * Only tokenModel.tokenString is sent to the repository.
     */
    fun changePassword(password: String, tokenModel: TokenModel): Job{
        return scope.launch {
            val (response, responseCode) = apiRepo.changePassword(password, tokenModel.tokenString)

            /** Build model for reuse when get error from backend service */
            var responseErrorModel: ResponseErrorModel? = null
            when {
                responseCode in 200..209 -> {
                    /** Response Success */
                    val resultModel = createResponseError(response)

                    withContext(Dispatchers.Main) {
                        responseErrorModel = resultModel
                        mResponseErrorModel.value = responseErrorModel
                    }
                }
                response != null -> {
                    /** Error from web service */
                    withContext(Dispatchers.Main) {
                        responseErrorModel = createResponseError(response)
                        mResponseErrorModel.value = responseErrorModel
                    }
                }
                else ->{
                    /** Unknown Error */
                    withContext(Dispatchers.Main) {
                        responseErrorModel = createResponseError(null)
                        mResponseErrorModel.value = responseErrorModel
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
            // With no stored token, storage is cleared and the coroutine returns early. The revoke
            // call and the login status update are both skipped.
            val accessToken = localRepo.accessToken ?: run {
                localRepo.removeAccessToken()
                return@launch
            }

            /** Revoke Access Token in web service */
            apiRepo.logout(accessToken)

            /** Update login status on main thread */
            withContext(Dispatchers.Main) {
                // Runs before the token is removed, so observers see false while the token is
                // still stored. If mLoginStatus has not been read yet, its initializer runs here
                // and reads the still-present token before being overwritten with false.
                mLoginStatus.value = false
            }

            /** Removed access token in local storage too */
            localRepo.removeAccessToken()
        }
    }
}
