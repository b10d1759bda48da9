/*
 * Collects a sign-up form into a RegisterRequestModel, validates it and sends it through
 * RegisterViewModel. On success it stores the returned tokens and opens NavigationActivity.
 * onCreate reads the phone, mail and consent extras, builds the model, gender spinner and
 * birthdate picker, and observes loginResultModel. A submit click runs bindModel, then the
 * validator chosen by which contact arrived, then submitRegisterForm. mRegisModel is shared state:
 * the spinner writes gender into it, bindModel copies the text fields in just before validation,
 * and onRegisterSuccess reads it again for analytics.
 */
package com.draveria.mobile.views.register

import android.app.DatePickerDialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.draveria.mobile.R
import com.draveria.mobile.analytics.TrackAnalytics
import com.draveria.mobile.databinding.ActivityRegisterBinding
import com.draveria.mobile.injection.IInjector
import com.draveria.mobile.injection.Injector
import com.draveria.mobile.models.LoginResultModel
import com.draveria.mobile.models.RegisterRequestModel
import com.draveria.mobile.models.TokenModel
import com.draveria.mobile.utilities.DateUtils
import com.draveria.mobile.utilities.EnumUtils
import com.draveria.mobile.utilities.UIEvent
import com.draveria.mobile.validator.Invalidate
import com.draveria.mobile.validator.ValidationResult
import com.draveria.mobile.viewmodel.RegisterViewModel
import com.draveria.mobile.viewmodel.factories.ViewModelFactory
import com.draveria.mobile.views.common.BaseActivity
import com.draveria.mobile.views.consent.TrackingConsentRequestActivity
import com.draveria.mobile.views.ui.navigation.NavigationActivity
import java.util.Calendar
import org.threeten.bp.LocalDate

class RegisterFormActivity : BaseActivity() {

    /**
     * Set from the "phone" extra. Whether it is null decides which contact field is prefilled and
     * which validator runs on submit.
     */
    private var mPhone: String? = null
    private var mEmail: String? = null
    /**
     * Copied unchanged into the request model by bindModel on every submit.
     */
    private var consentIDs: String? = null
    /**
     * Created in onCreate before the spinner is set up, because the spinner's selection listener
     * writes gender into it.
     */
    internal lateinit var mRegisModel: RegisterRequestModel
    private lateinit var mDatePicker: DatePickerDialog
    /**
     * Set only by the date picker callback. While it is null, bindModel leaves the model's
     * birthdate untouched.
     */
    private var mBirthDate: LocalDate? = null
    private var regisViewModel: RegisterViewModel? = null
    private lateinit var binding: ActivityRegisterBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRegisterBinding.inflate(layoutInflater)
        setContentView(binding.root)

        TrackAnalytics.getInstance()?.screen("register_form")

        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
        binding.include.appTitle.text = resources.getString(R.string.register_title)

        mPhone = intent.getStringExtra("phone")
        mEmail = intent.getStringExtra("mail")
        consentIDs = intent.getStringExtra("consent_ids")

        // With a phone extra, the phone field is prefilled and email is enabled for entry.
        // Otherwise the mail extra is prefilled and phone is enabled.
        if (mPhone != null) {
            binding.editTextEmail.isEnabled = true
            binding.editTextPhone.setText(mPhone)
        } else {
            binding.editTextPhone.isEnabled = true
            binding.editTextEmail.setText(mEmail)
        }

        mRegisModel = RegisterRequestModel()
        initialGenderSpinner()
        initialDatePickerDialog()

        regisViewModel = ViewModelProvider(this, ViewModelFactory(Injector.getInjector(this) as IInjector))[RegisterViewModel::class.java]
        // Hides the loading indicator first. A result carrying an error code is treated as failure
        // and passed to onDataError; any other result is handled as success.
        regisViewModel?.loginResultModel?.observe(this) {
            binding.loading.loadingCircular.visibility = View.GONE
            if (it?.responseError?.errorCode != null) {
                onDataError(it.responseError!!)
                TrackAnalytics.getInstance()?.event("", "register_failed", "register")
            } else {
                onRegisterSuccess(it)
            }
        }

        binding.include.backButton.setOnClickListener { this.finish() }

        binding.textBirthdate.setOnClickListener {
            clearTextFocus()
            mDatePicker.show()
        }

        UIEvent.setClick(binding.viewButton, 500L) { onSubmitBtn() }

        hideTopBarMenu()
    }

    /**
     * Builds an access token only when an access expiry is present, and a refresh token only when
     * a refresh token is present; a missing refresh expiry becomes "". Tokens are saved only if
     * the access token was built, with an empty TokenModel standing in for a missing refresh
     * token. For example, an access token with a null expiry saves nothing.
     */
    private fun onRegisterSuccess(result: LoginResultModel) {
        val accessToken = if (result.accessTokenExpire != null)
            TokenModel(result.accessToken ?: "", result.accessTokenExpire ?: "")
        else null

        val refreshToken = if (result.refreshToken != null)
            TokenModel(result.refreshToken ?: "", result.refreshTokenExpire ?: "")
        else null

        if (accessToken != null) {
            Injector.getInjector(this).localRepository
                .saveAccessToken(accessToken, refreshToken ?: TokenModel("", ""))
        }

        TrackingConsentRequestActivity.dontAskAgain = false
        val intent = Intent(this, NavigationActivity::class.java)
        intent.putExtra(NavigationActivity.IS_OPEN_FROM_REGISTER, true)

        startActivity(intent)
        // Clears this activity and those below it in the task. The rest of this method still runs,
        // and it reads mRegisModel for analytics.
        finishAffinity()

        val prop = mutableMapOf<String,Any>(
            "firstname" to (mRegisModel.firstname ?: ""),
            "lastname" to (mRegisModel.lastname ?: ""),
            "gender" to ( mRegisModel.gender ?: EnumUtils.Gender.NOT_SPECIFY).sex,
            "mobile" to (mRegisModel.contact_mobile  ?: ""),
            "email" to (mRegisModel.contact_email ?: "")
        )

        // The birthdate was written in server format by bindModel and is parsed back here. If it
        // is null, the year, month and day properties are left out.
        val birthdate = DateUtils.convertGMT0StringToLocalDateTime(mRegisModel.birthdate)
        if (birthdate != null) {
            prop["year"] = birthdate.year
            prop["month"] = birthdate.monthValue
            prop["day"] = birthdate.dayOfMonth
        }

        TrackAnalytics.getInstance()?.event("", "register_success" ,"register", prop)
    }

    /**
     * The labels come from the same array resource as the adapter, so position i matches the shown
     * item. Only the exact strings "Male" and "Female" map to a gender; every other label becomes
     * NOT_SPECIFY.
     */
    private fun initialGenderSpinner() {
        val genderList = resources.getStringArray(R.array.register_gender_list)
        ArrayAdapter.createFromResource(
            this,
            R.array.register_gender_list,
            android.R.layout.simple_spinner_dropdown_item
        ).also { adapter ->
            binding.genderSpiner.adapter = adapter
        }
        binding.genderSpiner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {
                mRegisModel.gender = when {
                    (genderList[i] == "Male") -> EnumUtils.Gender.MALE
                    (genderList[i] == "Female") -> EnumUtils.Gender.FEMALE
                    else -> EnumUtils.Gender.NOT_SPECIFY
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {
            }
        }
    }

    private fun initialDatePickerDialog() {
        // Default and latest selectable birthdate is today minus 12 years
        val cal = Calendar.getInstance()
        // Calendar.MONTH is zero-based, which matches what DatePickerDialog expects.
        val y = cal.get(Calendar.YEAR) - 12
        val m = cal.get(Calendar.MONTH)
        val d = cal.get(Calendar.DAY_OF_MONTH)
        mDatePicker =
            DatePickerDialog(this, { _, year, monthOfYear, dayOfMonth ->
                mBirthDate = LocalDate.of(year, monthOfYear + 1, dayOfMonth)
                mBirthDate?.let { binding.textBirthdate.setText(DateUtils.toDateStringForUI(it)) }

            }, y, m, d)

        val calculate = Calendar.getInstance()
        // This is Calendar.set(y, m, d), which keeps the current time of day. maxDate is in epoch
        // milliseconds, so the latest selectable day is twelve years before today.
        calculate[y, m] = d
        mDatePicker.datePicker.maxDate = calculate.time.time
    }

    /**
     * When no phone extra arrived, the phone number was typed by the user, so the mobile check is
     * run; otherwise the email check is run.
     */
    private fun onSubmitBtn() {
        clearTextFocus()
        bindModel()
        if (mPhone == null) {
            submitRegisterForm(mRegisModel.validateHasMobile(this))
            TrackAnalytics.getInstance()?.event("", "click_submit_register_with_phone", "register")
        } else {
            submitRegisterForm(mRegisModel.validateHasEmail(this))
            TrackAnalytics.getInstance()?.event("", "click_submit_register_with_email", "register")
        }
    }

    /**
     * On a pass, registers using the "token" and "expire" extras, with missing ones sent as "". On
     * a failure, every invalid field gets its error marker, but only the first hint is shown as a
     * toast.
     */
    private fun submitRegisterForm(result: ValidationResult) {
        if (result.pass) {
            val token = intent.getStringExtra("token")
            val expire = intent.getStringExtra("expire")

            binding.loading.loadingCircular.visibility = View.VISIBLE
            regisViewModel?.register(mRegisModel, TokenModel(token ?: "", expire ?: ""))
        } else {
            result.invalidList?.forEachIndexed { index, invalidate ->
                showInvalid(invalidate)
                if (index == 0) {
                    Toast.makeText(this, invalidate.hint, Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    /**
     * Re-reads every text field on each submit, so edits made after a failed attempt are picked
     * up. Birthdate is only overwritten once a date has been picked.
     */
    private fun bindModel() {
        mRegisModel.firstname = binding.editTextFirstname.text.toString()
        mRegisModel.lastname = binding.editTextLastname.text.toString()
        mRegisModel.contact_email = binding.editTextEmail.text.toString()
        mRegisModel.contact_mobile = binding.editTextPhone.text.toString()
        mRegisModel.password = binding.editTextPass.text.toString()
        mRegisModel.confirmPassword = binding.editTextConfirmPass.text.toString()
        mRegisModel.consentIDs = consentIDs

        mBirthDate?.let {
            mRegisModel.birthdate = DateUtils.localDateToServerFormat(it)
        }
    }

    /**
     * Names are matched against the model's field names. A name that matches none of these sets no
     * field error, though if it comes first in the list its hint is still shown as a toast.
     */
    private fun showInvalid(invalidItem: Invalidate) {
            when (invalidItem.name) {
                "confirmPassword" -> binding.editTextConfirmPass.error = invalidItem.hint
                "lastname" -> binding.editTextLastname.error = invalidItem.hint
                "contact_mobile" -> binding.editTextPhone.error = invalidItem.hint
                "firstname" -> binding.editTextFirstname.error = invalidItem.hint
                "contact_email" -> binding.editTextEmail.error = invalidItem.hint
                "password" -> binding.editTextPass.error = invalidItem.hint
            }
    }
}
