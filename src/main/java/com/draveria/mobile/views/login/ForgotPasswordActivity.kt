/*
 * Starts password recovery: the user types a mobile number, it is checked locally, and the view
 * model is asked for a change-password OTP. The view model's verifyTokenModel LiveData reports
 * back. An error code goes to onDataError; otherwise onDataSuccess opens PhoneVerifyOTPActivity
 * with the phone, a forgot flag, the token and its expiry, and closes this screen.
 * currentMobileNumber is shared state, set on the click and read when the result arrives.
 */
package com.draveria.mobile.views.login

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.draveria.mobile.R
import com.draveria.mobile.analytics.TrackAnalytics
import com.draveria.mobile.databinding.ActivityForgotPasswordBinding
import com.draveria.mobile.injection.Injector
import com.draveria.mobile.models.RequestOTPModel
import com.draveria.mobile.models.VerifyTokenResultModel
import com.draveria.mobile.utilities.UIEvent
import com.draveria.mobile.viewmodel.AuthViewModel
import com.draveria.mobile.viewmodel.factories.ViewModelFactory
import com.draveria.mobile.views.common.BaseActivity
import com.draveria.mobile.views.register.PhoneVerifyOTPActivity

class ForgotPasswordActivity : BaseActivity() {

    private lateinit var binding: ActivityForgotPasswordBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityForgotPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        TrackAnalytics.getInstance()?.screen("forgot_password_screen")
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED

        binding.include.appTitle.text = resources.getString(R.string.forgot_title)

        // The view model is scoped to this activity's ViewModelStore and built by a factory fed
        // from the Injector.
        val viewModelStoreOwner: ViewModelStoreOwner = this
        val viewModelFactory = ViewModelFactory(Injector.getInjector(this))
        val viewModel = ViewModelProvider(viewModelStoreOwner, viewModelFactory).get(
            AuthViewModel::class.java)

        // Observed with this activity as lifecycle owner, so updates arrive only while it is at
        // least started; the spinner is hidden for either outcome.
        viewModel.verifyTokenModel.observe(this) {
            binding.loading.loadingCircular.visibility = View.GONE
            // Only a non-null errorCode counts as failure; a responseError whose code is null is
            // treated as success.
            if(it.responseError?.errorCode != null) {
                this.onDataError(it.responseError!!)
            }else {
                this.onDataSuccess(it)
            }
        }

        binding.include.backButton.setOnClickListener {
            this.finish()
        }

        UIEvent.setClick(binding.nextBtn, 1500) {
            TrackAnalytics.getInstance()?.event("", "click_to_OTP_request", "forgot_password")
            // Kept in a field, not a local, because onDataSuccess reads it later when the observer
            // fires.
            currentMobileNumber = binding.editTextPhone.text.toString()

            val model = RequestOTPModel(currentMobileNumber)
            val req = model.validate(this)

            // On failure only the first invalid entry's hint is shown; a null list or hint gives
            // an empty toast.
            if (req.pass) {
                binding.loading.loadingCircular.visibility = View.VISIBLE
                viewModel.requestOTPForChangePassword(model.mobile)
                TrackAnalytics.getInstance()?.event("", "go_to_OTP_request_success", "forgot_password")
            }else {
                val reason = req.invalidList?.get(0)?.hint ?: ""
                Toast.makeText(this, reason, Toast.LENGTH_LONG).show()
                TrackAnalytics.getInstance()?.event("", "go_to_OTP_failed", "forgot_password")
            }
        }

        this.hideTopBarMenu()
    }

    /**
     * Initialized at construction although declared after onCreate; it stays empty until the first
     * click on the next button.
     */
    private var currentMobileNumber = ""

    private fun onDataSuccess(model: VerifyTokenResultModel) {
        val intent = Intent(this, PhoneVerifyOTPActivity::class.java)
        // The phone extra is the number captured at click time; the result model supplies only the
        // token and expiry.
        intent.putExtra("phone", currentMobileNumber)
        intent.putExtra("isForgot", true)
        intent.putExtra("token", model.tokenString)
        intent.putExtra("expire", model.expire)
        this.startActivity(intent)
        // Finishing here removes this screen, so Back from the OTP screen skips it.
        this.finish()
    }
}
