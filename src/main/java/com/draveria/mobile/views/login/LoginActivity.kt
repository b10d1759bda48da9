/*
 * Runs the sign-in screen: a phone-and-password form, LINE and Facebook sign-in, sign-up, password
 * recovery and an anonymous skip. Each sign-in path shows the loading spinner and calls
 * AuthViewModel, then waits for loginModel. A result without an error calls loadAccountProfile on
 * AccountViewModel. Its userModel then stores the member ID, passes it to Pam and opens
 * NavigationActivity. LINE results come back through onActivityResult, which also hands every
 * result to the Facebook callback manager, so onCreate must set up both view models and their
 * observers before any button can start a login.
 */
package com.draveria.mobile.views.login

import ai.pams.android.kotlin.Pam
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.accountkit.AccountKitLoginResult
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.linecorp.linesdk.LineApiResponseCode
import com.linecorp.linesdk.Scope
import com.linecorp.linesdk.auth.LineAuthenticationParams
import com.linecorp.linesdk.auth.LineLoginApi
import com.draveria.mobile.analytics.TrackAnalytics
import com.draveria.mobile.dao.SecureUserPreference
import com.draveria.mobile.databinding.ActivityLoginBinding
import com.draveria.mobile.injection.Injector
import com.draveria.mobile.models.LoginRequestModel
import com.draveria.mobile.repositories.LocalRepository
import com.draveria.mobile.utilities.EnumUtils
import com.draveria.mobile.utilities.UIEvent
import com.draveria.mobile.viewmodel.AccountViewModel
import com.draveria.mobile.viewmodel.AuthViewModel
import com.draveria.mobile.viewmodel.factories.ViewModelFactory
import com.draveria.mobile.views.common.BaseActivity
import com.draveria.mobile.views.register.CreateMemberActivity
import com.draveria.mobile.views.ui.navigation.NavigationActivity

class LoginActivity : BaseActivity() {
    /**
     * Created once per activity. loginWithFB registers the Facebook callback on it, and
     * onActivityResult feeds it every result so that callback can fire.
     */
    private val mFBCallbackManager = CallbackManager.Factory.create()
    private lateinit var localRepo : LocalRepository
    private lateinit var mAuthViewModel : AuthViewModel
    /**
     * Nullable and public, unlike mAuthViewModel, but onCreate sets it before any observer or
     * click handler reads it.
     */
    var accountViewModel : AccountViewModel? = null
    private lateinit var binding: ActivityLoginBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        TrackAnalytics.getInstance()?.screen("login_screen")
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
        localRepo = Injector.getInjector(this).localRepository
        val viewModelFactory = ViewModelFactory(Injector.getInjector(this))
        accountViewModel = ViewModelProvider(this, viewModelFactory).get(AccountViewModel::class.java)
        mAuthViewModel = ViewModelProvider(this, viewModelFactory).get(AuthViewModel::class.java)
        // The sign-in paths started from this screen end here. The spinner is hidden whatever the
        // outcome. A null error code, including a null responseError, loads the profile, and any
        // other code goes to onDataError.
        mAuthViewModel.loginModel.observe(this) {
            binding.loading.loadingCircular.visibility = View.GONE
            when (it.responseError?.errorCode) {
                null -> accountViewModel?.loadAccountProfile()
                else -> onDataError(it.responseError!!)
            }
        }
        // This is the second step of a successful login. A null memberID skips saving the ID and
        // the Pam call but still opens NavigationActivity. finishAffinity also closes the
        // activities below this one in the task, so Back does not return to login.
        accountViewModel?.userModel?.observe(this) {
            it.memberID?.let { memberID ->
                SecureUserPreference(this).saveStringValue("member_id", memberID)
                Pam.userLogin(memberID)
            }
            startActivity(Intent(this, NavigationActivity::class.java))
            finishAffinity()
        }
        UIEvent.setClick(binding.loginButton, 500L) {
            TrackAnalytics.getInstance()?.event("", "click_login_button", "login")
            val phoneNumber = binding.phone.text.toString()
            val password = binding.password.text.toString()
            val validateModel = LoginRequestModel(phoneNumber, password)
            // Validation runs locally before any request is made. Only the first invalid entry's
            // hint is shown, and the toast is empty if the list or its hint is null.
            val result = validateModel.validate(this)
            if (result.pass) {
                binding.loading.loadingCircular.visibility = View.VISIBLE
                mAuthViewModel.login(validateModel)
                TrackAnalytics.getInstance()?.event("", "login_success", "login")
            } else {
                val msg = result.invalidList?.get(0)?.hint ?: ""
                Toast.makeText(this, msg, Toast.LENGTH_LONG).show()
                TrackAnalytics.getInstance()?.event("", "login_failed", "login")
            }
        }
        UIEvent.setClick(binding.signUpButton, 500L) {
            gotoRegisterNewMember()
            TrackAnalytics.getInstance()?.event("", "click_register_new_member", "login")
        }
        UIEvent.setClick(binding.textForgot, 500L) {
            gotoForgotPassword()
            TrackAnalytics.getInstance()?.event("", "click_forgot_password", "login")
        }
        UIEvent.setClick(binding.skipButton, 500L) {
            // Anonymous mode is saved to LocalRepository before leaving, so it is stored before
            // NavigationActivity starts.
            localRepo.saveAuthenMode(EnumUtils.UserAuthMode.ANONYNOUS)
            gotoHome()
            TrackAnalytics.getInstance()?.event("", "click_skip", "login")
        }
        UIEvent.setClick(binding.lineButton, 500L) {
            loginWithLine()
            TrackAnalytics.getInstance()?.event("", "click_login_with_line", "login")
        }
        UIEvent.setClick(binding.fbButton, 500L) {
            loginWithFB()
            TrackAnalytics.getInstance()?.event("", "click_login_with_facebook", "login")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The Facebook manager sees every result first, whatever the request code. Only results
        // carrying LINE_REQUEST_CODE are parsed here.
        mFBCallbackManager.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == LINE_REQUEST_CODE) {
            onLineLoginResult(data)
        }
    }

    /**
     * Handle login with LineSDK
     */
    private fun onLineLoginResult(data: Intent?) {
        // getLoginResultFromIntent reads the LINE outcome from data. Only SUCCESS with a non-null
        // token string at the end of the credential chain calls loginWithLine. Cancel and all
        // other codes do nothing.
        val loginResult = LineLoginApi.getLoginResultFromIntent(data)
        when (loginResult.responseCode) {
            LineApiResponseCode.SUCCESS -> {
                val lineToken = loginResult.lineCredential?.accessToken?.tokenString
                binding.loading.loadingCircular.visibility = View.VISIBLE
                if (lineToken != null) {
                    mAuthViewModel.loginWithLine(lineToken)
                }
            }
            LineApiResponseCode.CANCEL -> { }
            else -> { }
        }
    }

    /**
     * Handle login with Facebook
     */
    private fun onFBLoginResult(data: Intent?) {
        // Reads an AccountKitLoginResult from the "account_kit_log_in_result" extra. An error
        // takes priority over cancellation. Otherwise the message shows the account ID, or, when
        // there is no access token, the first 10 characters of the authorization code. Only a
        // non-null access token starts loginWithFB, and the message is toasted in every case.
        val result = data?.getParcelableExtra<AccountKitLoginResult>("account_kit_log_in_result")
        val logMessage: String
        if (result?.error != null) {
            logMessage = result?.error?.errorType?.message ?: ""
        } else if (result != null && result.wasCancelled()) {
            logMessage = "Login Cancelled"
        } else {
            logMessage = when {
                result?.accessToken != null -> {
                    "Success:" + result?.accessToken?.accountId
                }
                else -> {
                    // For example, the code "abcdefghijkl" gives "Success:abcdefghij...".
                    String.format("Success:%s...", result?.authorizationCode?.substring(0, 10))
                }
            }

            val token = result?.accessToken?.token
            binding.loading.loadingCircular.visibility = View.VISIBLE
            if (token != null) {
                mAuthViewModel.loginWithFB(token)
            }
        }
        Toast.makeText(this, logMessage, Toast.LENGTH_LONG).show()
    }

    private fun gotoRegisterNewMember() {
        startActivity(CreateMemberActivity.createWithSignUp(this))
    }

    private fun gotoForgotPassword() {
        startActivity(CreateMemberActivity.createWithForgotPassword(this))
    }

    /**
     * Unlike the post-login path, this passes MENU_HOME as the DEFAULT_MENU_KEY extra before
     * opening NavigationActivity and clearing the task's activities below.
     */
    private fun gotoHome() {
        val intent = Intent(this, NavigationActivity::class.java)
        intent.putExtra(NavigationActivity.DEFAULT_MENU_KEY, NavigationActivity.MENU_HOME)
        startActivity(intent)
        finishAffinity()
    }

    private fun loginWithLine() {
        // app-to-app login
        try {
            // Asks only for the PROFILE scope. Any exception while building or launching the
            // intent is caught and shown as a generic toast.
            val intent = LineLoginApi.getLoginIntent(
                this,
                "YOUR_LINE_CHANNEL_ID",
                LineAuthenticationParams.Builder().scopes(listOf(Scope.PROFILE)).build()
            )
            // The result returns through onActivityResult, matched on LINE_REQUEST_CODE.
            startActivityForResult(intent, LINE_REQUEST_CODE)
        } catch (e: Exception) {
            Toast.makeText(this, "Login Error", Toast.LENGTH_LONG).show()
        }
    }

    private fun loginWithFB() {
        // A cached, unexpired Facebook token skips the login dialog and goes straight to the same
        // loginWithFB call as a fresh login.
        val accessToken = AccessToken.getCurrentAccessToken()
        if (accessToken != null && !accessToken.isExpired) {
            val token = accessToken.token
            binding.loading.loadingCircular.visibility = View.VISIBLE
            mAuthViewModel.loginWithFB(token)
            return
        }
        val mLoginManager = LoginManager.getInstance()
        mLoginManager.logIn(this, emptyList<String>())
        // The callback fires from mFBCallbackManager once onActivityResult forwards the Facebook
        // result. On success it sends the new token through the same loginWithFB path as the
        // cached case. Cancel and error only show a toast and leave the spinner untouched.
        mLoginManager.registerCallback(mFBCallbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult : LoginResult) {
                val token = loginResult.accessToken.token
                binding.loading.loadingCircular.visibility = View.VISIBLE
                mAuthViewModel.loginWithFB(token)
                Toast.makeText(this@LoginActivity, "Success", Toast.LENGTH_LONG).show()
            }

            override fun onCancel() {
                Toast.makeText(this@LoginActivity, "Login Cancelled", Toast.LENGTH_LONG).show()
            }

            override fun onError(exception: FacebookException) {
                Toast.makeText(this@LoginActivity, "Login Error", Toast.LENGTH_LONG).show()
            }
        })
    }

    companion object {
        const val FB_REQUEST_CODE = 4321
        /**
         * Links startActivityForResult in loginWithLine to the check in onActivityResult.
         */
        const val LINE_REQUEST_CODE = 1234
    }
}
