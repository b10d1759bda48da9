/*
 * The subclasses supply the views and the account-specific steps, while this class runs the shared
 * flow. onViewCreated takes both view models from one ViewModelFactory, observes the result live
 * data and wires the button. A click validates the input, requires the policy box in sign-up mode,
 * remembers the account in requestedAccount and calls requestOtp. onOtpResult consumes that
 * account once, then either reports the server error through onDataError or calls the
 * disableRequestOtp callback and starts the verify screen. The host drives the button's countdown
 * through onTimer and onDisableRequestOTP.
 */
package com.draveria.mobile.views.register

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.draveria.mobile.injection.Injector
import com.draveria.mobile.models.VerifyTokenResultModel
import com.draveria.mobile.viewmodel.AuthViewModel
import com.draveria.mobile.viewmodel.RegisterViewModel
import com.draveria.mobile.viewmodel.factories.ViewModelFactory
import com.draveria.mobile.views.common.BaseFragment

/**
 * Shared part of the phone and mail tabs of CreateMemberActivity: it requests an OTP for the
 * entered account (sign-up, or forgot password when created with the forgot mode) and opens
 * PhoneVerifyOTPActivity with the verify token.
 */
abstract class OtpRequestFragment : BaseFragment() {
    companion object {
        const val FORGOT_MODE_KEY = "forgotMode"
    }

    /**
     * Both callbacks are set by the host and do nothing until then.
     */
    private var mOnCheckBoxChange: (Boolean) -> Unit = {}
    private var disableRequestOtp: () -> Unit = {}
    /**
     * Empty means no request is outstanding, so a value the live data redelivers to a new observer
     * after the account was consumed is dropped.
     */
    private var requestedAccount = ""

    protected abstract val accountEditText: EditText?
    protected abstract val policyCheckBox: CheckBox?
    protected abstract val requestButton: Button?
    protected abstract val loadingCircular: ProgressBar?

    /** The live data the result of [requestOtp] arrives on; observed once, with the view. */
    protected abstract fun otpResult(register: RegisterViewModel, auth: AuthViewModel): LiveData<VerifyTokenResultModel>

    /** Sends the request for the account. */
    protected abstract fun requestOtp(account: String, register: RegisterViewModel, auth: AuthViewModel)

    /** Returns the hint of an invalid account, or null when it can be sent. */
    protected abstract fun validate(account: String): String?

    protected abstract fun verifyIntent(account: String, ref: String): Intent

    /**
     * Missing arguments, or arguments without the key, mean sign-up mode.
     */
    protected val isForgotMode get() = arguments?.getBoolean(FORGOT_MODE_KEY) == true

    fun setMOnCheckBoxChange(listener: (Boolean) -> Unit) {
        mOnCheckBoxChange = listener
    }

    fun setDisableRequestOtp(listener: () -> Unit) {
        disableRequestOtp = listener
    }

    fun onDisableRequestOTP() {
        // The button stays disabled until onTimer(true) enables it again.
        requestButton?.isEnabled = false
    }

    /** While the countdown runs the button shows it; when it has finished requesting is allowed again. */
    fun onTimer(isFinished: Boolean, countdownText: String = "") {
        val button = requestButton ?: return
        if (isFinished) {
            button.isEnabled = true
            button.text = button.tag as? String ?: button.text
        } else {
            // The label is stored in the tag on the first tick only, because later ticks would
            // otherwise store the countdown text; onTimer(true) restores it from the tag, or keeps
            // the current text when the tag is not a String.
            if (button.tag == null) button.tag = button.text.toString()
            button.text = countdownText
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val factory = ViewModelFactory(Injector.getInjector(requireContext()))
        // Both view models are scoped to this fragment, so the phone and mail tabs each get their
        // own instances.
        val register = ViewModelProvider(this, factory)[RegisterViewModel::class.java]
        val auth = ViewModelProvider(this, factory)[AuthViewModel::class.java]

        // The observer is tied to viewLifecycleOwner, so it is dropped with the view and added
        // again when the view is recreated.
        otpResult(register, auth).observe(viewLifecycleOwner) { onOtpResult(it) }
        policyCheckBox?.visibility = if (isForgotMode) View.GONE else View.VISIBLE
        policyCheckBox?.setOnCheckedChangeListener { _, isChecked -> mOnCheckBoxChange(isChecked) }

        requestButton?.setOnClickListener {
            val account = accountEditText?.text.toString().trim()
            val hint = validate(account)
            if (hint != null) {
                accountEditText?.error = hint
                return@setOnClickListener
            }
            // The policy check applies only in sign-up mode, where the box is visible; the toast
            // shows the box's own label as the reminder.
            if (!isForgotMode && policyCheckBox?.isChecked != true) {
                Toast.makeText(requireContext(), policyCheckBox?.text, Toast.LENGTH_LONG).show()
                return@setOnClickListener
            }
            // The account is recorded before the request goes out, so onOtpResult can tell which
            // account the answer belongs to.
            requestedAccount = account
            loadingCircular?.visibility = View.VISIBLE
            requestOtp(account, register, auth)
        }
    }

    private fun onOtpResult(result: VerifyTokenResultModel) {
        // The loading mark is hidden on every delivery, including ones ignored below.
        loadingCircular?.visibility = View.GONE
        if (requestedAccount.isEmpty()) return
        val account = requestedAccount
        // The account is cleared before any branch runs, so a second delivery of the same value is
        // ignored.
        requestedAccount = ""
        // A non-null errorCode marks a failed request; no verify screen opens, and the account
        // must be requested again.
        if (result.responseError?.errorCode != null) {
            onDataError(result.responseError!!)
            return
        }
        disableRequestOtp()
        // A missing reference becomes "". The token and expiry are always added as extras, while
        // "isForgot" is added only in forgot mode, so its absence means sign-up.
        val intent = verifyIntent(account, result.reference ?: "")
        intent.putExtra("token", result.tokenString)
        intent.putExtra("expire", result.expire)
        if (isForgotMode) intent.putExtra("isForgot", true)
        startActivity(intent)
    }
}
