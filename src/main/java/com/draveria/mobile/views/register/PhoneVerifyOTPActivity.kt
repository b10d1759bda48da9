/*
 * Shows a screen where the user enters a four-character code, sends the code for verification, and
 * moves on to the next step once the code is accepted. The intent that starts this activity
 * carries the data it needs: the account, the reference text, the verify type, the token and
 * expire values, and flags that choose the flow. Four single-box EditTexts pass focus between
 * themselves through TextWatcher callbacks. The verify button joins the four boxes into one string
 * and calls RegisterViewModel.verifyOTP. The verifyTokenModel observer then either reports the
 * error or opens ChangePasswordActivity or RegisterFormActivity with the returned token and closes
 * this screen.
 */
package com.draveria.mobile.views.register

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.draveria.mobile.R
import com.draveria.mobile.analytics.TrackAnalytics
import com.draveria.mobile.databinding.ActivityOtpBinding
import com.draveria.mobile.injection.Injector
import com.draveria.mobile.models.TokenModel
import com.draveria.mobile.models.VerifyTokenResultModel
import com.draveria.mobile.utilities.UIEvent
import com.draveria.mobile.viewmodel.RegisterViewModel
import com.draveria.mobile.viewmodel.factories.ViewModelFactory
import com.draveria.mobile.views.common.BaseActivity
import com.draveria.mobile.views.myprofile.ChangePasswordActivity
import androidx.lifecycle.ViewModelProvider

class PhoneVerifyOTPActivity : BaseActivity() {

    private lateinit var binding: ActivityOtpBinding
    /**
     * Holds the joined code. It starts as an empty string and is rebuilt from the four boxes on
     * each verify click.
     */
    private lateinit var mCodeModel: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOtpBinding.inflate(layoutInflater)
        setContentView(binding.root)

        TrackAnalytics.getInstance()?.screen("OTP_screen")

        // SCREEN_ORIENTATION_LOCKED keeps whatever orientation the device is in when the screen
        // opens, so a rotation does not recreate the activity partway through entry.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED

        updateView()

        // Focus starts in the first box so the focus chain in addTextEditEvent begins there.
        binding.codenum1.requestFocus()

        binding.include.appTitle.setText(resources.getString(R.string.otp_otp_title))

        mCodeModel = ""

        val viewModelFactory = ViewModelFactory(Injector.getInjector(this))
        val viewModel =
            ViewModelProvider(this, viewModelFactory).get(RegisterViewModel::class.java)

        // Each result hides the spinner that the verify click showed. A non-null errorCode counts
        // as failure even if the result holds other data; every other result is treated as
        // success.
        viewModel.verifyTokenModel.observe(this) {
            binding.loading.loadingCircular.visibility = View.GONE

            if (it.responseError?.errorCode != null) {
                onDataError(it.responseError!!)
                TrackAnalytics.getInstance()?.event(
                    "",
                    "verify_otp_failed",
                    "OTP"
                )
            } else {
                onDataSuccess(it)
            }
        }

        binding.include.backButton.setOnClickListener {
            finish()
        }

        UIEvent.setClick(binding.verifyButton, 500L) {
            // For example, boxes holding "4", "8", "1" and "9" give "4819".
            mCodeModel =
                (binding.codenum1.text.toString() + binding.codenum2.text
                    .toString() + binding.codenum3.text.toString() + binding.codenum4.text.toString())

            // If any box is empty the length stays below 4, so no request is sent and the spinner
            // stays hidden. The click event is still logged afterward in every case.
            if (mCodeModel.length == 4) {
                // Missing token or expire extras are sent as empty strings instead of null.
                val userToken = intent.getStringExtra("token") ?: ""
                val expire = intent.getStringExtra("expire") ?: ""
                viewModel.verifyOTP(mCodeModel, TokenModel(userToken, expire))
                binding.loading.loadingCircular.visibility = View.VISIBLE
            }
            TrackAnalytics.getInstance()?.event(
                "",
                "click_verify_otp",
                "OTP"
            )
        }

        UIEvent.setClick(binding.resendBtn, 500L) {
            // finish() does not stop this block, so the analytics event below still fires while
            // the screen closes.
            finish()
            TrackAnalytics.getInstance()?.event(
                "",
                "click_resend_otp",
                "OTP"
            )
        }

        addTextEditEvent()
        hideTopBarMenu()
    }

    private fun updateView() {
        val accountString = intent.getStringExtra(ACCOUNT_KEY)
        // A missing verify-type extra defaults to mobile. An int other than 0 or 1 matches neither
        // branch and leaves the title text as the layout set it.
        when (intent.getIntExtra(VERIFY_TYPE_ACCOUNT_KEY, VERIFY_ACCOUNT_WITH_MOBILE)) {
            VERIFY_ACCOUNT_WITH_MOBILE -> {
                binding.otpTitleText.text = resources.getString(R.string.otp_otp_has_been_sent_to_your_mobile_phone)
            }
            VERIFY_ACCOUNT_WITH_EMAIL -> {
                binding.otpTitleText.text = resources.getString(R.string.otp_otp_has_been_sent_to_your_email)
            }
        }
        val refText = intent.getStringExtra(REF_KEY)
        binding.refTextview.setText(resources.getString(R.string.otp_ref) + " " + refText)
        binding.accountText.text = accountString
    }

    private fun onDataSuccess(resultModel: VerifyTokenResultModel) {
        // Both branches below assign this variable, so it is always set before startActivity.
        var startIntentTo: Intent

        val isForgot = intent.getBooleanExtra("isForgot", false)
        val isChangePassword = intent.getBooleanExtra(ChangePasswordActivity.IS_CHANGE_PASS_KEY, false)
        // Either flag sends the user to the password screen. In that case the account type is
        // ignored, and the phone extra is copied straight from the incoming intent.
        if (isForgot || isChangePassword) {
            startIntentTo = Intent(this, ChangePasswordActivity::class.java)
            startIntentTo.putExtra("phone", intent.getStringExtra("phone"))
            startIntentTo.putExtra("token", resultModel.tokenString)
            startIntentTo.putExtra("expire", resultModel.expire)
            // The change-password flag is passed on only when it was set here. A forgot-password
            // flow therefore reaches ChangePasswordActivity without it.
            if (isChangePassword) {
                startIntentTo.putExtra(ChangePasswordActivity.IS_CHANGE_PASS_KEY, true)
            }
            TrackAnalytics.getInstance()?.event(
                "",
                "verify_otp__success",
                "OTP",
                mutableMapOf(Pair("verify_otp", "change_password"))
            )
        } else {
            val consentIds = intent.getStringExtra("consent_ids")
            startIntentTo = Intent(this, RegisterFormActivity::class.java)
            startIntentTo.putExtra("token", resultModel.tokenString)
            startIntentTo.putExtra("expire", resultModel.expire)
            startIntentTo.putExtra("consent_ids", consentIds)

            // This uses the same default as updateView. When the extra is absent, the account is
            // forwarded under "phone".
            if (intent.getIntExtra(VERIFY_TYPE_ACCOUNT_KEY, VERIFY_ACCOUNT_WITH_MOBILE) == VERIFY_ACCOUNT_WITH_MOBILE) {
                startIntentTo.putExtra("phone", intent.getStringExtra(ACCOUNT_KEY))
                TrackAnalytics.getInstance()?.event(
                    "",
                    "verify_otp_success",
                    "OTP",
                    mutableMapOf(Pair("verift_otp", "register"), Pair("chanel", "mobile"))
                )
            } else {
                startIntentTo.putExtra("mail", intent.getStringExtra(ACCOUNT_KEY))
                TrackAnalytics.getInstance()?.event(
                    "",
                    "verify_otp_success",
                    "OTP",
                    mutableMapOf(Pair("verift_otp", "register"), Pair("chanel", "email"))
                )
            }
        }

        startActivity(startIntentTo)
        // Closing after the start removes this screen from the back stack, so Back from the next
        // screen does not return to code entry.
        finish()
    }

    // Moves focus forward when a digit is typed and back when a digit is cleared
    private fun addTextEditEvent() {
        // The count passed in is TextWatcher's count, the number of characters just inserted. A
        // value of 1 or more means a character was typed, and 0 means text was removed.
        binding.codenum1.setOnTextChanged { _, _, count ->
            if (count >= 1) {
                binding.codenum2.requestFocus()
            }
        }
        // Typing in box 2 moves focus to box 3. Clearing box 2 (count 0) moves focus back to box
        // 1.
        binding.codenum2.setOnTextChanged { _, _, count ->
            if (count >= 1) {
                binding.codenum3.requestFocus()
            } else if (count == 0) {
                binding.codenum1.requestFocus()
            }
        }
        binding.codenum3.setOnTextChanged { _, _, count ->
            if (count >= 1) {
                binding.codenum4.requestFocus()
            } else if (count == 0) {
                binding.codenum2.requestFocus()
            }
        }
        // The last box has no next box, so typing keeps focus there. Only a deletion, which moves
        // focus back to box 3, causes a change.
        binding.codenum4.setOnTextChanged { _, _, count ->
            if (count >= 1) {

            } else if (count == 0) {
                binding.codenum3.requestFocus()
            }
        }
    }

    /**
     * Adapts TextWatcher to a three-argument lambda. Only onTextChanged is forwarded.
     */
    private fun EditText.setOnTextChanged(
        onTextChanged: (CharSequence?, EditText, Int) -> Unit
    ) {
        this.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // The second argument is the view that currently has focus, cast to EditText, not
                // the box whose text changed. The third argument is the count of inserted
                // characters.
                onTextChanged(p0, this@PhoneVerifyOTPActivity.currentFocus as EditText, p3)
            }
        })
    }

    private fun closeKeyboard() {
        // peekDecorView returns null if the window's decor view has not been created yet, and then
        // nothing is hidden.
        val view = this.window.peekDecorView()
        if (view != null) {
            val inputManager =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    companion object {
        const val ACCOUNT_KEY = "account"
        const val REF_KEY = "ref"
        const val VERIFY_TYPE_ACCOUNT_KEY = "verifyAccountWith"
        const val VERIFY_ACCOUNT_WITH_MOBILE = 0
        const val VERIFY_ACCOUNT_WITH_EMAIL = 1
        /**
         * Builds the start intent for the mobile flow with the account and reference text. It adds
         * no token or expire extras, so without more extras the verify request carries empty
         * strings for both.
         */
        fun createWithMobile(
            context: Context,
            account: String,
            ref: String,
        ) = Intent(context, PhoneVerifyOTPActivity::class.java).also { intent ->
            intent.putExtra(VERIFY_TYPE_ACCOUNT_KEY, VERIFY_ACCOUNT_WITH_MOBILE)
            intent.putExtra(ACCOUNT_KEY, account)
            intent.putExtra(REF_KEY, ref)
        }

        /**
         * Builds the same intent for the email flow. On success this flow forwards the account
         * under "mail" instead of "phone".
         */
        fun createWithEmail(
            context: Context,
            account: String,
            ref: String,
        ) = Intent(context, PhoneVerifyOTPActivity::class.java).also { intent ->
            intent.putExtra(VERIFY_TYPE_ACCOUNT_KEY, VERIFY_ACCOUNT_WITH_EMAIL)
            intent.putExtra(ACCOUNT_KEY, account)
            intent.putExtra(REF_KEY, ref)
        }
    }
}
