/*
 * Hosts a phone page and a mail page in a view pager for either account sign-up or password reset,
 * chosen by an intent extra. In sign-up mode the LINE and Facebook buttons are enabled only while
 * the policy checkbox on at least one page is checked. A token from either provider goes to
 * AuthViewModel, whose loginModel observer reports an error or opens NavigationActivity. An OTP
 * request from either page disables OTP on both and starts one shared three-minute countdown,
 * whose text both pages receive. initActionMode must run before the pager adapter is built,
 * because it assigns the two lateinit fragments.
 */
package com.draveria.mobile.views.register

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.linecorp.linesdk.LineApiResponseCode
import com.linecorp.linesdk.Scope
import com.linecorp.linesdk.auth.LineAuthenticationParams
import com.linecorp.linesdk.auth.LineLoginApi
import com.draveria.mobile.R
import com.draveria.mobile.analytics.TrackAnalytics
import com.draveria.mobile.databinding.ActivityCreateMemberBinding
import com.draveria.mobile.injection.Injector
import com.draveria.mobile.utilities.DateUtils
import com.draveria.mobile.utilities.UIEvent
import com.draveria.mobile.viewmodel.AuthViewModel
import com.draveria.mobile.viewmodel.factories.ViewModelFactory
import com.draveria.mobile.views.common.BaseActivity
import com.draveria.mobile.views.common.BaseFragment
import com.draveria.mobile.views.login.LoginActivity
import com.draveria.mobile.views.ui.navigation.NavigationActivity

class CreateMemberActivity : BaseActivity() {
    companion object {
        /**
         * Builds the launch intent for password-reset mode.
         */
        fun createWithForgotPassword(context: Context): Intent {
            val intent = Intent(context, CreateMemberActivity::class.java)
            intent.putExtra(ACTION_MODE_KEY, ACTION_MODE_FORGOT)
            return intent
        }

        /**
         * Builds the launch intent for sign-up mode, which is also the mode used when the extra is
         * absent.
         */
        fun createWithSignUp(context: Context): Intent {
            val intent = Intent(context, CreateMemberActivity::class.java)
            intent.putExtra(ACTION_MODE_KEY, ACTION_MODE_SIGNUP)
            return intent
        }

        const val ACTION_MODE_KEY = "actionModeKey"
        const val ACTION_MODE_FORGOT = 0
        const val ACTION_MODE_SIGNUP = 1

        /**
         * 180000 ms is three minutes. It sets the CountDownTimer length and the starting value of
         * the displayed countdown.
         */
        const val TIMESTAMP_3_MIN = 180000L
    }

    private lateinit var binding: ActivityCreateMemberBinding
    private lateinit var mAuthViewModel: AuthViewModel

    private var timer: CountDownTimer? = null
    private var currentMobileNumber: String = ""

    /**
     * Set from each page's policy checkbox in sign-up mode. setEnabledSocialBtn enables the social
     * buttons when either flag is true.
     */
    private var mIsMailPolicyChecked : Boolean = false
    private var mIsPhonePolicyChecked : Boolean = false

    private lateinit var mMailFragment: MailFragment
    private lateinit var mPhoneFragment: PhoneFragment

    /**
     * Receives Facebook login results, which onActivityResult forwards to it.
     */
    private val mFBCallbackManager = CallbackManager.Factory.create()
    /**
     * Counted down by 1000 on each tick rather than read from millisUntilFinished, and put back to
     * three minutes only in onFinish.
     */
    private var timestampCountdown = TIMESTAMP_3_MIN
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateMemberBinding.inflate(layoutInflater)
        setContentView(binding.root)
        TrackAnalytics.getInstance()?.screen("register_screen")
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
        binding.include.appTitle.text = resources.getString(R.string.register_create_an_account)
        // Must come before the adapter below, which reads mPhoneFragment and mMailFragment.
        initActionMode()

        binding.include.backButton.setOnClickListener {
            finish()
        }


        val vmFactory = ViewModelFactory(injector = Injector.getInjector(this))
        mAuthViewModel =
            ViewModelProvider(this, vmFactory)[AuthViewModel::class.java]

        // Every result hides the spinner. A non-null error code goes to onDataError and stops
        // there; any other result counts as success and leaves the registration flow.
        mAuthViewModel.loginModel.observe(this) {
            binding.loading.loadingCircular.visibility = View.GONE
            if (it.responseError?.errorCode != null) {
                onDataError(it.responseError!!)
                return@observe

            }



            onDataSuccess()
        }

        UIEvent.setClick(binding.lineButton, 500) {

            loginWithLine()

            TrackAnalytics.getInstance()?.event(
                id = "",
                eventAction = "click_login_with_line",
                category = "register"
            )
        }

        UIEvent.setClick(binding.fbButton, 500) {
            loginWithFB()
            TrackAnalytics.getInstance()?.event(
                id = "",
                eventAction = "click_login_with_facebook",
                category = "register"
            )
        }

        // Sets the starting state. In reset mode nothing sets either flag, so both buttons stay
        // disabled in the hidden social box.
        setEnabledSocialBtn()


        // Page order is phone first, then mail.
        binding.viewpager.adapter =
            InputPagerAdapter(this, supportFragmentManager, listOf<BaseFragment>(mPhoneFragment, mMailFragment))
        hideTopBarMenu()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so that no further ticks reach the fragments after the activity is
        // destroyed.
        timer?.cancel()
        timer = null
    }


    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every result goes to the Facebook callback manager first. The LINE result is handled
        // only when the request code matches the one passed to startActivityForResult in
        // loginWithLine.
        mFBCallbackManager.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)

        if(requestCode == LoginActivity.LINE_REQUEST_CODE) onLineLoginResult(data)
    }

    @Suppress("DEPRECATION")
    private fun onLineLoginResult(data: Intent?) {
        val result = LineLoginApi.getLoginResultFromIntent(data)

        // Only SUCCESS starts a backend login. A cancelled or failed LINE login is ignored without
        // any message.
        when (result.responseCode) {
            LineApiResponseCode.SUCCESS -> {
                val lineCredential = result.lineCredential
                val accessToken = lineCredential?.accessToken?.tokenString
                binding.loading.loadingCircular.visibility = View.VISIBLE
                binding.loading.loadingCircular.visibility = View.VISIBLE
                accessToken?.let { mAuthViewModel.loginWithLine(it)}
            }

            else -> {}
        }
    }

    private fun initActionMode() {
        // The mode decides the titles, whether the social box is shown, and how the fragments are
        // built. Only sign-up fragments report checkbox changes.
        when (getActionMode()) {
            ACTION_MODE_SIGNUP -> {
                binding.socialLoginBox.visibility = View.VISIBLE
                binding.include.appTitle.text =

                    resources.getString(R.string.register_create_an_account)

                binding.mainTitle.text =
                    resources.getString(R.string.register_register_with_your)

                mMailFragment = MailFragment()
                mMailFragment.setMOnCheckBoxChange { b ->
                    mIsMailPolicyChecked = b
                    setEnabledSocialBtn()
                }

                mPhoneFragment = PhoneFragment()
                mPhoneFragment.setMOnCheckBoxChange { b ->
                    mIsPhonePolicyChecked = b
                    setEnabledSocialBtn()
                }
            }
            ACTION_MODE_FORGOT -> {
                binding.socialLoginBox.visibility = View.GONE
                binding.include.appTitle.text =
                    resources.getString(R.string.forgot_title)

                binding.mainTitle.text =
                    resources.getString(R.string.forgot_set_the_new_password)

                mMailFragment = MailFragment.createWithForgotMode()
                mPhoneFragment = PhoneFragment.createWithForgotMode()
            }
        }

        // Both fragments get the same handler. Whichever page requests an OTP, both pages are
        // disabled, and any running countdown is cancelled and replaced by a new one.
        mMailFragment.setDisableRequestOtp {
            mMailFragment.onDisableRequestOTP()
            mPhoneFragment.onDisableRequestOTP()

            timer?.cancel()
            timer = null

            timer = timeCount()

        }
        mPhoneFragment.setDisableRequestOtp {
            mMailFragment.onDisableRequestOTP()
            mPhoneFragment.onDisableRequestOTP()
            timer?.cancel()
            timer = null
            timer = timeCount()
        }
    }

    private fun setEnabledSocialBtn(){
        // Both buttons are enabled when at least one page's policy box is checked. For example,
        // phone checked and mail unchecked enables both.
        if(!mIsPhonePolicyChecked && !mIsMailPolicyChecked){
            binding.lineButton.isEnabled = false
            binding.fbButton.isEnabled = false
        }else{
            binding.lineButton.isEnabled = true
            binding.fbButton.isEnabled = true
        }
    }

    /**
     * Falls back to ACTION_MODE_SIGNUP when the launching intent has no mode extra.
     */
    private fun getActionMode() =
        intent.getIntExtra(ACTION_MODE_KEY, ACTION_MODE_SIGNUP)


    private fun onDataSuccess() {
        startActivity(Intent(this, NavigationActivity::class.java))
        // finishAffinity closes this activity and those below it in the task, so pressing back
        // from navigation does not return to registration.
        finishAffinity()
    }


    @Suppress("DEPRECATION")
    private fun loginWithLine() {
        try{
            // Requests only the PROFILE scope. The result comes back through onActivityResult
            // under LoginActivity.LINE_REQUEST_CODE.
            val loginIntent = LineLoginApi.getLoginIntent(
                this, "YOUR_LINE_CHANNEL_ID", LineAuthenticationParams.Builder().apply {
                    this.scopes(
                        listOf(
                            Scope.PROFILE,
                        )
                    )
                }.build()
            )
            startActivityForResult(loginIntent, LoginActivity.LINE_REQUEST_CODE)

            // Recorded right after the LINE login screen is started, before any result is known.
            TrackAnalytics.getInstance()?.event(
                id = "",
                eventAction = "loggedin",
                category = "register",
                data = mutableMapOf("channel" to "line")
            )
        }catch (e: Exception){
            // Login failures are reported to the user here
            Toast.makeText(this, "Login Error", Toast.LENGTH_LONG).show()
        }
    }

    private fun loginWithFB() {
        // An unexpired cached Facebook token skips the login dialog and goes straight to the view
        // model.
        val accessToken = AccessToken.getCurrentAccessToken()

        if (accessToken != null && !accessToken.isExpired) {
            binding.loading.loadingCircular.visibility = View.VISIBLE
            mAuthViewModel.loginWithFB(accessToken.token)
            return
        }

        // An empty permission list asks only for the default permissions. The result comes back
        // later through onActivityResult, and mFBCallbackManager then calls the callback
        // registered below.
        LoginManager.getInstance().logIn(
            this, emptyList<String>()
        )
        LoginManager.getInstance().registerCallback(mFBCallbackManager, object :
            FacebookCallback<LoginResult> {
            // Shows the spinner and sends the new token to the view model. The view model's
            // loginModel observer then decides between onDataError and onDataSuccess.
            override fun onSuccess(result: LoginResult) {
                val token = result.accessToken.token
                binding.loading.loadingCircular.visibility = View.VISIBLE
                mAuthViewModel.loginWithFB(token)

                TrackAnalytics.getInstance()?.event(
                    id = "",
                    eventAction = "loggedin",
                    category = "register",
                    data = mutableMapOf("channel" to "facebook")
                )



                Toast.makeText(this@CreateMemberActivity, "Success", Toast.LENGTH_LONG).show()
            }

            override fun onCancel() {
                Toast.makeText(this@CreateMemberActivity, "Login Cancelled", Toast.LENGTH_LONG)
                    .show()
            }

            override fun onError(error: FacebookException) {
                Toast.makeText(this@CreateMemberActivity, "Login Error", Toast.LENGTH_LONG).show()
            }

        })
    }

    /**
     * Ticks once per second for three minutes. The first tick lowers timestampCountdown from
     * 180000 to 179000 and the second to 178000; each value is formatted as mm:ss and sent to both
     * fragments with false. onFinish puts the counter back to 180000, calls onTimer(true) on both
     * fragments, and clears the timer reference.
     */
    private fun timeCount(): CountDownTimer {
        return object : CountDownTimer(TIMESTAMP_3_MIN, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                timestampCountdown -= 1000

                val countdownText = DateUtils.timeStampToTimeString(timestampCountdown, "mm:ss")
                mMailFragment.onTimer(false, countdownText)
                mPhoneFragment.onTimer(false, countdownText)
            }

            override fun onFinish() {
                timestampCountdown = TIMESTAMP_3_MIN
                mMailFragment.onTimer(true)
                mPhoneFragment.onTimer(true)
                timer = null
            }
        }.start()
    }


}
