/*
 * Screen that requests a one-time password for a password change, for either a phone number or an
 * email address passed in through its intent. The companion factories write the account id and
 * type extras, and onCreate reads them back. The confirm button calls requestOTP, which shows a
 * spinner and asks AuthViewModel for a phone or email code. The observer hides the spinner and
 * sends the result to onDataError or onDataSuccess. On success it opens PhoneVerifyOTPActivity in
 * change-password mode with the token and expiry, then closes this screen.
 */
package com.draveria.mobile.views.myprofile

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.draveria.mobile.analytics.TrackAnalytics
import com.draveria.mobile.databinding.ActivityRequestOtpChangePassBinding
import com.draveria.mobile.injection.Injector
import com.draveria.mobile.models.VerifyTokenResultModel
import com.draveria.mobile.utilities.EnumUtils.RegisteredBy
import com.draveria.mobile.utilities.UIEvent
import com.draveria.mobile.viewmodel.AuthViewModel
import com.draveria.mobile.viewmodel.factories.ViewModelFactory
import com.draveria.mobile.views.common.BaseActivity
import com.draveria.mobile.views.register.PhoneVerifyOTPActivity

class RequestOTPChangePasswordActivity : BaseActivity() {

    private lateinit var binding: ActivityRequestOtpChangePassBinding
    /**
     * Falls back to an empty string when the intent has no account id extra, and that empty value
     * is still sent in the request.
     */
    private var currentAccountID = ""
    /**
     * Stays MOBILE unless the intent's type extra is exactly "email", so a missing or unknown type
     * is treated as a phone number.
     */
    private var accountType : RegisteredBy = RegisteredBy.MOBILE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityRequestOtpChangePassBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val analytics = TrackAnalytics.getInstance()
        analytics?.screen("request_otp_change_password_screen")

        // Keeps the screen in its current orientation, so a rotation does not recreate the
        // activity while a request is running.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED

        currentAccountID = intent.getStringExtra(ACCOUNT_ID_KEY) ?: ""
        binding.accountIdTextview.text = currentAccountID

        // Only the two strings written by the companion factories are recognised here; any other
        // value leaves the MOBILE default.
        when (intent.getStringExtra(ACCOUNT_TYPE)) {
            "mobile" -> { accountType = RegisteredBy.MOBILE }
            "email" -> { accountType = RegisteredBy.EMAIL }
        }

        binding.include.backButton.setOnClickListener {
            finish()
        }

        UIEvent.setClick(binding.confirmBtn, 1500L) {
            requestOTP()

            val analytics = TrackAnalytics.getInstance()
            analytics?.event(id = "", eventAction = "click_confirm_request_otp", category = "change_password")
        }
    }

    /**
     * These keys are shared by the factories and onCreate, so renaming one means changing both
     * sides.
     */
    companion object {
        const val ACCOUNT_TYPE = "accountType"
        const val ACCOUNT_ID_KEY = "accountIdKey"

        fun createIntenWithMobileMode(context: Context, mobile : String) : Intent{
            val intent = Intent(context, RequestOTPChangePasswordActivity::class.java)
            intent.putExtra(ACCOUNT_TYPE, "mobile")
            intent.putExtra(ACCOUNT_ID_KEY, mobile)
            return intent
        }

        fun createIntenWithEmailMode(context: Context, email : String) : Intent {
            val intent = Intent(context, RequestOTPChangePasswordActivity::class.java)
            intent.putExtra(ACCOUNT_TYPE, "email")
            intent.putExtra(ACCOUNT_ID_KEY, email)
            return intent
        }
    }

    private fun requestOTP(){
        val injector = Injector.getInjector(this)
        val viewModelFactory = ViewModelFactory(injector)
        val authViewModel = ViewModelProvider(this, viewModelFactory)[AuthViewModel::class.java]

        // ViewModelProvider returns the same AuthViewModel every time confirm is pressed, so this
        // check keeps a second observer from being added. Without it, each result would run the
        // success or error path once per earlier tap.
        if (!authViewModel.verifyTokenModel.hasObservers()) authViewModel.verifyTokenModel.observe(this) {
            binding.loading.loadingCircular.visibility = View.GONE

            // check if data has error
            if (it.responseError?.errorCode != null) {
                onDataError(it.responseError!!)
            } else {
                // data ok
                onDataSuccess(it)
            }
        }

        // The spinner is shown before the call and hidden only by the observer, so a request that
        // never emits leaves it visible.
        when(accountType){
            RegisteredBy.MOBILE -> {
                binding.loading.loadingCircular.visibility = View.VISIBLE
                authViewModel.requestOTPForChangePassword(currentAccountID)
            }

            RegisteredBy.EMAIL -> {
                binding.loading.loadingCircular.visibility = View.VISIBLE
                authViewModel.sendEmailOTPForChangePassword(currentAccountID)
            }

            else -> {}
        }
    }

    /**
     * Builds the OTP screen intent for the chosen channel and passes the change-password flag, the
     * token and the expiry as they came back, even when they are null.
     */
    private fun onDataSuccess(response: VerifyTokenResultModel) {
        when(accountType){
            RegisteredBy.MOBILE -> {
                // A null reference becomes an empty string before it reaches the OTP screen.
                val intentOTPPage = PhoneVerifyOTPActivity.createWithMobile(this, currentAccountID, response.reference ?: "")
                intentOTPPage.putExtra(ChangePasswordActivity.IS_CHANGE_PASS_KEY, true)
                intentOTPPage.putExtra("token", response.tokenString)
                intentOTPPage.putExtra("expire", response.expire)
                startActivity(intentOTPPage)

                val analytics = TrackAnalytics.getInstance()
                analytics?.event(id = "", eventAction = "request_otp_change_password_with_phone", category = "change_password")
            }

            RegisteredBy.EMAIL -> {
                val intentOTPPage = PhoneVerifyOTPActivity.createWithEmail(this, currentAccountID, response.reference ?: "")
                intentOTPPage.putExtra(ChangePasswordActivity.IS_CHANGE_PASS_KEY, true)
                intentOTPPage.putExtra("token", response.tokenString)
                intentOTPPage.putExtra("expire", response.expire)
                startActivity(intentOTPPage)

                val analytics = TrackAnalytics.getInstance()
                analytics?.event(id = "", eventAction = "request_otp_change_password_with_email", category = "change_password")
            }

            else -> {}
        }

        // Runs after either branch, so pressing back on the OTP screen skips this one.
        finish()
    }
}
