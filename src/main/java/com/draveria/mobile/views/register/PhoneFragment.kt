/*
 * Plugs the mobile-number layout and the phone calls into OtpRequestFragment. The binding supplies
 * the four views the base class drives, and RequestOTPModel validates the number. In sign-up mode
 * the register view model requests the code and reports the result; in forgot mode the auth view
 * model does both. The verify intent also carries the number under "phone".
 */
package com.draveria.mobile.views.register

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.draveria.mobile.databinding.FragmentPhoneBinding
import com.draveria.mobile.models.RequestOTPModel
import com.draveria.mobile.viewmodel.AuthViewModel
import com.draveria.mobile.viewmodel.RegisterViewModel

/**
 * The mobile-number tab of CreateMemberActivity.
 */
class PhoneFragment : OtpRequestFragment() {
    companion object {
        /**
         * Setting FORGOT_MODE_KEY makes isForgotMode true; a plain PhoneFragment() has no
         * arguments and runs in sign-up mode.
         */
        fun createWithForgotMode() = PhoneFragment().apply {
            arguments = Bundle().apply { putBoolean(FORGOT_MODE_KEY, true) }
        }
    }

    private var binding: FragmentPhoneBinding? = null

    /**
     * These getters return null once onDestroyView clears binding, so the base class's safe calls
     * then do nothing.
     */
    override val accountEditText get() = binding?.editTextPhone
    override val policyCheckBox get() = binding?.checkBox
    override val requestButton get() = binding?.signUpButton
    override val loadingCircular get() = binding?.loading?.loadingCircular

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPhoneBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Only the first invalid entry's hint is returned; a null invalidList means the number may be
     * sent.
     */
    override fun validate(account: String) =
        RequestOTPModel(account).validate(requireContext()).invalidList?.first()?.hint

    /**
     * This must choose the same view model as requestOtp, or the answer never reaches the
     * observer.
     */
    override fun otpResult(register: RegisterViewModel, auth: AuthViewModel) =
        if (!isForgotMode) register.verifyTokenModel else auth.verifyTokenModel

    override fun requestOtp(account: String, register: RegisterViewModel, auth: AuthViewModel) {
        if (!isForgotMode) register.requestOTP(account) else auth.requestOTPForChangePassword(account)
    }

    override fun verifyIntent(account: String, ref: String) =
        PhoneVerifyOTPActivity.createWithMobile(requireContext(), account, ref).putExtra("phone", account)
}
