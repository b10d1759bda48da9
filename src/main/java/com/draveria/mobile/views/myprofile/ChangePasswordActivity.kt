/*
 * Screen that collects a new password and its confirmation, validates them locally, and sends the
 * password with a token from the launching intent to AuthViewModel. The view model's loginModel
 * result hides the spinner and then either routes to success or goes to onDataError. An intent
 * extra picks the success destination: a confirmation screen, or NavigationActivity in place of
 * the current stack.
 */
package com.draveria.mobile.views.myprofile

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.draveria.mobile.R
import com.draveria.mobile.analytics.TrackAnalytics
import com.draveria.mobile.databinding.ActivityResetPasswordBinding
import com.draveria.mobile.injection.Injector
import com.draveria.mobile.models.ChangePasswordRequestModel
import com.draveria.mobile.models.TokenModel
import com.draveria.mobile.utilities.UIEvent
import com.draveria.mobile.validator.Invalidate
import com.draveria.mobile.viewmodel.AuthViewModel
import com.draveria.mobile.viewmodel.factories.ViewModelFactory
import com.draveria.mobile.views.common.BaseActivity
import com.draveria.mobile.views.ui.navigation.NavigationActivity

class ChangePasswordActivity : BaseActivity() {

    companion object {
        /**
         * Boolean intent extra. When true, success opens ChangePasswordSuccessActivity. When it is
         * absent or false, success opens NavigationActivity instead.
         */
        const val IS_CHANGE_PASS_KEY = "isChangePassword"

    }

    private lateinit var binding: ActivityResetPasswordBinding
    private lateinit var mRequestModel: ChangePasswordRequestModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityResetPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        TrackAnalytics.getInstance()?.screen("change_password_screen")
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED

        binding.include.appTitle.text =
            resources.getString(R.string.myprofile_change_password)

        mRequestModel = ChangePasswordRequestModel()

        var authViewModel = ViewModelProvider(
            this,
            ViewModelFactory(Injector.getInjector(this))
        )[AuthViewModel::class.java]

        authViewModel.loginModel.observe(this, { model ->
            binding.loading.loadingCircular.visibility = View.GONE
            if (model.responseError?.errorCode == null) {
                onDataSuccess()
            } else {
                // The branch is reached only when errorCode is non-null, which implies
                // responseError is non-null, so this assertion holds.
                onDataError(model.responseError!!)
            }
        })

        binding.include.backButton.setOnClickListener {
            finish()
        }

        UIEvent.setClick(binding.confirmBtn, 500L) {
            TrackAnalytics.getInstance()?.event(
                "", "click_confirm_to_change_password", "change_password"
            )

            // The model is refilled from both fields on every tap, before validate reads it.
            mRequestModel.password = binding.editTextPassword.text.toString()
            mRequestModel.confirmPassword = binding.editTextConfirmPassword.text.toString()
            // Missing extras become empty strings rather than null.
            val token: String = intent.getStringExtra("token") ?: ""
            val expire: String = intent.getStringExtra("expire") ?: ""
            val item = TokenModel(token, expire)

            var validateResult = mRequestModel.validate(this)
            if (validateResult.pass) {
                // Only the password is sent; the confirmation serves only validation. The spinner
                // shown next is hidden by the loginModel observer. The success event is logged
                // when the request is sent, not when the server answers.
                authViewModel.changePassword(mRequestModel.password, item)
                binding.loading.loadingCircular.visibility = View.VISIBLE
                TrackAnalytics.getInstance()?.event(
                    "", "change_password_success", "change_password"
                )
            } else {
                // Each invalid item marks its field, shows its own toast and logs one failure
                // event. Two invalid fields therefore give two toasts and two events.
                validateResult.invalidList?.forEach { invalidItem ->
                    showInvalid(invalidItem)
                    Toast.makeText(this, invalidItem.hint, Toast.LENGTH_LONG).show()
                    TrackAnalytics.getInstance()?.event(
                        "", "change_password_failed", "change_password"
                    )
                }
            }
        }
    }

    private fun onDataSuccess() {

        if (intent.getBooleanExtra(IS_CHANGE_PASS_KEY, false)) {
            val i = Intent(
                this,
                ChangePasswordSuccessActivity::class.java
            )
            startActivity(i)
            finish()
        } else {
            startActivity(Intent(this, NavigationActivity::class.java))
            // finishAffinity closes this activity along with those below it in the task that share
            // its affinity.
            finishAffinity()
        }
    }

    private fun showInvalid(invalidItem: Invalidate) {
        // Only the names password and confirmPassword get a field error. Any other name still gets
        // the caller's toast.
        when {
            invalidItem.name == "password" -> {
                binding.editTextPassword.error = invalidItem.hint
            }
            invalidItem.name == "confirmPassword" -> {
                binding.editTextConfirmPassword.error = invalidItem.hint
            }
        }
    }
}
