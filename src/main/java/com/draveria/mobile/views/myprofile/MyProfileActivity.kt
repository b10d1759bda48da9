/*
 * Shows the user's profile: name, gender, birth date, address, email and phone, with controls that
 * open the profile, address, consent and password editors. The user first comes from the
 * "UserModel" intent extra and is drawn by updateView. Later AccountViewModel emissions replace it
 * through onDataSuccess. Profile and address editors start for a result under
 * MYPROFILE_REQUEST_CODE. An OK result shows the spinner, reloads the profile and sets mHasUpdate,
 * which makes the back button report RESULT_OK to the caller.
 */
package com.draveria.mobile.views.myprofile

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.facebook.AccessToken
import com.draveria.mobile.R
import com.draveria.mobile.analytics.TrackAnalytics
import com.draveria.mobile.databinding.ActivityMyprofileBinding
import com.draveria.mobile.injection.IInjector
import com.draveria.mobile.injection.Injector
import com.draveria.mobile.models.UserModel
import com.draveria.mobile.models.VerifyTokenResultModel
import com.draveria.mobile.utilities.EnumUtils
import com.draveria.mobile.utilities.Helper
import com.draveria.mobile.utilities.UIEvent
import com.draveria.mobile.viewmodel.AccountViewModel
import com.draveria.mobile.viewmodel.AuthViewModel
import com.draveria.mobile.viewmodel.factories.ViewModelFactory
import com.draveria.mobile.views.addressmanagement.ShippingAddressManagementActivity
import com.draveria.mobile.views.common.BaseActivity
import com.draveria.mobile.views.consent.ContactConsentEditActivity

class MyProfileActivity : BaseActivity() {
    private lateinit var binding: ActivityMyprofileBinding
    private var mAccountViewModel: AccountViewModel? = null
    /**
     * User currently on screen. It is null until the intent extra or a successful account load
     * supplies one, and updateView then falls back to empty text.
     */
    private var mUserModel: UserModel? = null
    /**
     * Set only after an editor returns RESULT_OK, and read by the header back button to decide
     * whether to report RESULT_OK before finishing.
     */
    private var mHasUpdate = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyprofileBinding.inflate(layoutInflater)
        val view: View = binding.getRoot()
        setContentView(view)

        // Log screen to analytics.
        TrackAnalytics.getInstance()?.screen("my_profile_screen")

        // SCREEN_ORIENTATION_LOCKED keeps the screen in whatever rotation it has when this runs.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
        binding.include.appTitle.text = resources.getString(R.string.myprofile_title)
        // The spinner starts hidden; onActivityResult is the only place shown here that makes it
        // visible.
        binding.loading.loadingCircular.visibility = View.GONE
        binding.include.backButton.setOnClickListener {
            // When no editor reported a change, this handler finishes without setting a result.
            if (mHasUpdate) {
                setResult(RESULT_OK, Intent())
            }
            finish()
        }
        binding.editConsentBtn.setOnClickListener {
            // Started with startActivity, not for a result, so coming back from the consent editor
            // does not reload the profile.
            startActivity(ContactConsentEditActivity.create(this, "2ALrCfgoKY16NFJLaPW9juldwBB"))
        }
        binding.editProfileBtn.setOnClickListener {
            gotoEditProfile()

            // Log event to analytics.
            TrackAnalytics.getInstance()?.event("", "click_edit_profile", "my_profile")
        }
        // The address text and the change-address control open the same manager and log the same
        // event.
        binding.textaddress.setOnClickListener {
            gotoEditAddress()
            // Log event to analytics.
            TrackAnalytics.getInstance()?.event("", "click_edit_address", "my_profile")
        }
        binding.changeAddress.setOnClickListener {
            gotoEditAddress()
            // Log event to analytics.
            TrackAnalytics.getInstance()?.event("", "click_edit_address", "my_profile")
        }
        binding.changeProfilePic.setOnClickListener {
            gotoEditProfile()

            // Log event to analytics.
            TrackAnalytics.getInstance()?.event("", "click_edit_image_profile", "my_profile")
        }
        val injector = Injector.getInjector(this)
        val factory = ViewModelFactory(injector as IInjector)
        // Watches token verification. Each result hides the spinner, and only errors that carry an
        // error code reach onDataError. A successful verification changes nothing on screen.
        ViewModelProvider(this, factory).get(AuthViewModel::class.java)
            .verifyTokenModel.observe(this, { verifyTokenModel: VerifyTokenResultModel ->
                binding.loading.loadingCircular.visibility = View.GONE
                val responseError = verifyTokenModel.responseError

                responseError?.let {
                    if (responseError.errorCode != null) {
                        onDataError(responseError)
                    }
                }
            })
        UIEvent.setClick(
            binding.changePassBtn,
            1500
        ) {
            // Log event to analytics.
            TrackAnalytics.getInstance()?.event("", "click_change_password", "my_profile")
            // The OTP mode follows registeredByEnum: mobile users go to mobile mode and email
            // users to email mode. Any other value, or a null mobile or email, opens nothing
            // beyond the logged event.
            when (mUserModel?.registeredByEnum) {
                EnumUtils.RegisteredBy.MOBILE -> {
                    mUserModel?.mobile?.let { mobile ->
                        startActivity(
                            RequestOTPChangePasswordActivity.createIntenWithMobileMode(
                                this, mobile
                            )
                        )
                    }
                }
                EnumUtils.RegisteredBy.EMAIL -> {
                    mUserModel?.email?.let { email ->
                        startActivity(
                            RequestOTPChangePasswordActivity.createIntenWithEmailMode(
                                this, email
                            )
                        )
                    }
                }
                else -> {}
            }
        }
        UIEvent.setClick(
            binding.cardProfile,
            1500
        ) {
            gotoEditProfile()

            // Log event to analytics.
            TrackAnalytics.getInstance()?.event("", "click_edit_image_profile", "my_profile")
        }
        // Draws at once from the extra before any reload. A missing extra leaves mUserModel null
        // and the fields empty.
        mUserModel = intent.getParcelableExtra("UserModel")
        updateView()
        mAccountViewModel = ViewModelProvider(this, factory).get(
            AccountViewModel::class.java
        )
        // Each emission hides the spinner. A model whose responseError has a null errorCode counts
        // as success and replaces the current user.
        mAccountViewModel?.userModel?.observe(
            this, { userModel: UserModel ->
                binding.loading.loadingCircular.visibility = View.GONE
                val responseError = userModel.responseError
                if (responseError != null && responseError.errorCode != null) {
                    onDataError(responseError)
                } else {
                    onDataSuccess(userModel)
                }
            })
        // Checked once at creation, so a social login that changes later is not reflected on this
        // screen.
        hideChangePasswordWhenLoginWithSocial()
    }

    private fun onDataSuccess(userModel: UserModel) {
        mUserModel = userModel
        updateView()
    }

    /**
     * An OK result from either editor triggers the same full profile reload. Cancelled results
     * leave the view and mHasUpdate as they were.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == MYPROFILE_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                binding.loading.loadingCircular.visibility = View.VISIBLE
                mAccountViewModel?.loadAccountProfile()
                mHasUpdate = true
            }
        }
    }

    private fun gotoEditProfile() {
        val intent = Intent(this, EditProfileActivity::class.java)
        // A null user is passed through as a null extra.
        intent.putExtra("UserModel", mUserModel)
        startActivityForResult(intent, MYPROFILE_REQUEST_CODE)
    }

    private fun gotoEditAddress() {
        // The address manager gets no user data, but it shares the request code, so an OK result
        // reloads the whole profile.
        startActivityForResult(
            Intent(
                this,
                ShippingAddressManagementActivity::class.java
            ), MYPROFILE_REQUEST_CODE
        )
    }

    private fun updateView() {
        // The photo loads only when a URL is present; a null URL leaves the image view as it was.
        mUserModel?.imageProfileUrl?.let {
            Helper.loadProfilePhoto(
                it,
                binding.imageProfile
            )
        }
        // Missing names become empty strings, so a user with neither name shows a single space.
        binding.name.text = (mUserModel?.firstName ?: "") + " " + (mUserModel?.lastName ?: "")
        binding.gender.text = resources.getString(R.string.myprofile_gender) + " : " + (mUserModel?.genderString ?: "")
        binding.Birthdate.text = resources.getString(R.string.myprofile_birthdate) + " : " + (mUserModel?.birthDateString ?: "")
        binding.textaddress.text = mUserModel?.address ?: ""
        // The registeredBy string picks the contact fields. Mobile users show contact_email with
        // their login mobile. Email users show their login email with contact_mobile. Line and
        // facebook users show both contact fields. Any other value, including null, leaves the
        // email and phone text untouched.
        if (mUserModel?.registeredBy == "mobile") {
            binding.email.text = resources.getString(R.string.myprofile_email) + " : " + (mUserModel?.contact_email ?: "")
            binding.phonenumber.text =
                resources.getString(R.string.myprofile_mobile_number) + " : " + (mUserModel?.mobile ?: "")
        } else if (mUserModel?.registeredBy == "email") {
            binding.email.text =
                resources.getString(R.string.myprofile_email) + " : " + (mUserModel?.email ?: "")
            binding.phonenumber.text =
                resources.getString(R.string.myprofile_mobile_number) + " : " + (mUserModel?.contact_mobile ?: "")
        } else if (mUserModel?.registeredBy == "line" ||
            mUserModel?.registeredBy == "facebook"
        ) {
            binding.email.text = resources.getString(R.string.myprofile_email) + " : " + (mUserModel?.contact_email ?: "")
            binding.phonenumber.text =
                resources.getString(R.string.myprofile_mobile_number) + " : " + (mUserModel?.contact_mobile ?: "")
        }
    }

    private fun hideChangePasswordWhenLoginWithSocial() {
        val injector = Injector.getInjector(this)
        val isLogedInFb = AccessToken.isCurrentAccessTokenActive()
        // A stored LINE token or an active Facebook token hides the password section. Nothing here
        // shows it again.
        if (injector.localRepository.getLineToken() != null || isLogedInFb) {
            binding.changePassContrainer.visibility = View.GONE
        }
    }

    companion object {
        const val MYPROFILE_REQUEST_CODE = 1234
    }
}
