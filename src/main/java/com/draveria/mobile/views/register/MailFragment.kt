/*
 * Plugs the e-mail layout and the e-mail calls into OtpRequestFragment. The binding supplies the
 * four views the base class drives, and validation goes through
 * RegisterRequestModel.validateEmail. In sign-up mode the register view model both sends the code
 * and reports the result; in forgot mode the auth view model does both.
 */
package com.draveria.mobile.views.register

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.draveria.mobile.databinding.FragmentEmailBinding
import com.draveria.mobile.models.RegisterRequestModel
import com.draveria.mobile.viewmodel.AuthViewModel
import com.draveria.mobile.viewmodel.RegisterViewModel

/**
 * The e-mail tab of CreateMemberActivity.
 */
class MailFragment : OtpRequestFragment() {
    companion object {
        /**
         * Setting FORGOT_MODE_KEY makes isForgotMode true; a plain MailFragment() has no arguments
         * and runs in sign-up mode.
         */
        fun createWithForgotMode() = MailFragment().apply {
            arguments = Bundle().apply { putBoolean(FORGOT_MODE_KEY, true) }
        }
    }

    private var binding: FragmentEmailBinding? = null

    /**
     * These getters return null once onDestroyView clears binding, so the base class's safe calls
     * do nothing instead of touching a destroyed view.
     */
    override val accountEditText get() = binding?.editTextMail
    override val policyCheckBox get() = binding?.checkBox
    override val requestButton get() = binding?.signUpButton
    override val loadingCircular get() = binding?.loading?.loadingCircular

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentEmailBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Only the first entry of invalidList is shown; a null list yields null, which the base class
     * takes as valid.
     */
    override fun validate(account: String) =
        RegisterRequestModel(email = account).validateEmail(requireContext()).invalidList?.first()?.hint

    /**
     * This must choose the same view model as requestOtp, or the observed live data never receives
     * the answer to the request.
     */
    override fun otpResult(register: RegisterViewModel, auth: AuthViewModel) =
        if (!isForgotMode) register.verifyTokenModel else auth.verifyTokenModel

    override fun requestOtp(account: String, register: RegisterViewModel, auth: AuthViewModel) {
        if (!isForgotMode) register.registerEmail(account) else auth.sendEmailOTPForChangePassword(account)
    }

    /**
     * The reference from the server answer is passed along with the address to the verify screen.
     */
    override fun verifyIntent(account: String, ref: String) =
        PhoneVerifyOTPActivity.createWithEmail(requireContext(), account, ref)
}
