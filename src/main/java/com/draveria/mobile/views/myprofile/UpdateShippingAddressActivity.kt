/*
 * Runs the screen that creates, edits or deletes one shipping address, chosen by the mode and
 * optional model in the launch intent. onCreate reads the intent, connects the view models,
 * buttons and five chained address spinners, then requests the country list. Each spinner
 * selection clears the levels below it in both the adapters and mRequestModel, then asks
 * AccountViewModel for the next level. Every level's reply comes back on one LiveData and is
 * routed by requestCode to its adapter. Save and delete show the loading circle, and closeActivity
 * finishes with RESULT_OK only while that circle is visible.
 */
package com.draveria.mobile.views.myprofile

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.draveria.mobile.R
import com.draveria.mobile.analytics.TrackAnalytics
import com.draveria.mobile.databinding.ActivityUpdateShippingAddressBinding
import com.draveria.mobile.injection.Injector
import com.draveria.mobile.models.AddressListModel
import com.draveria.mobile.models.AddressModel
import com.draveria.mobile.models.ShippingAddressRequestModel
import com.draveria.mobile.models.ShippingAddressResultModel
import com.draveria.mobile.utilities.Helper
import com.draveria.mobile.utilities.UIEvent
import com.draveria.mobile.viewmodel.AccountViewModel
import com.draveria.mobile.viewmodel.ShippingAddressViewModel
import com.draveria.mobile.viewmodel.factories.ViewModelFactory
import com.draveria.mobile.views.addressmanagement.adapter.AddressSpinnerAdapter
import com.draveria.mobile.views.common.BaseActivity

class UpdateShippingAddressActivity : BaseActivity() {

    /**
     * createIntent is the way callers launch this screen with the extras that onCreate and
     * initUIMode read back.
     */
    companion object {
        private const val MODEL_INTENT_KEY = "model"
        private const val UI_MODE_INTENT_KEY = "mode"
        const val CHECKOUT_MODE_KEY = "isCheckoutMode"
        /**
         * uiMode should equal one of the UpdateAddressMode string values, because any other value
         * leaves mUIMode at UPDATE_MODE. The checkout flag is always written, so the false default
         * in onCreate only applies to intents built some other way.
         */
        fun createIntent(
            context: Context,
            uiMode: String,
            model: ShippingAddressResultModel? = null,
            isCheckOutMode: Boolean = false
        ): Intent {
            val intent = Intent(context, UpdateShippingAddressActivity::class.java).apply {
                putExtra(UI_MODE_INTENT_KEY, uiMode)
                putExtra(CHECKOUT_MODE_KEY, isCheckOutMode)
                // The model extra is written only when a model is given, so getParcelableExtra in
                // onCreate returns null for a plain create launch.
                model?.let {
                    putExtra(MODEL_INTENT_KEY, model)
                }
            }
            return intent
        }
    }

    lateinit var binding: ActivityUpdateShippingAddressBinding

    lateinit var mShippingAddressViewModel: ShippingAddressViewModel
    private lateinit var mAccountViewModel: AccountViewModel

    private lateinit var countryAdapter: AddressSpinnerAdapter
    private lateinit var provinceAdapter: AddressSpinnerAdapter
    private lateinit var districtAdapter: AddressSpinnerAdapter
    private lateinit var subdistrictAdapter: AddressSpinnerAdapter
    private lateinit var zipcodeAdapter: AddressSpinnerAdapter

    /**
     * Collects the spinner IDs through the onItemSelected callbacks and the text fields when the
     * update button is pressed. The same instance is reused if the user saves again after a failed
     * validation.
     */
    private var mRequestModel: ShippingAddressRequestModel = ShippingAddressRequestModel()
    /**
     * This is the address being edited. When it is null, the form starts blank, the preselection
     * loops compare against "x", and delete sends an empty ID.
     */
    var mAddressResultModel: ShippingAddressResultModel? = null

    /**
     * Becomes true once the zipcode list has been handled in update mode. After that, lists
     * reloaded by the user's own changes are no longer matched against the saved IDs.
     */
    private var finishResumeAddress = false
    private var mIsCheckOutMode = false

    /**
     * This default is kept when the mode extra is missing or not recognized.
     */
    private var mUIMode = UpdateAddressMode.UPDATE_MODE

    /**
     * Order matters here. The model and checkout flag are read before initUIMode, which checks the
     * flag. All five adapters are built in updateViewWhenUsingCreateMode before loadAddress,
     * because onAddressSuccess passes the country reply to countryAdapter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityUpdateShippingAddressBinding.inflate(layoutInflater)
        setContentView(binding.root)

        TrackAnalytics.getInstance()?.screen("edit_address_screen")

        hideTopBarMenu()
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED

        binding.include.appTitle.text = resources.getString(R.string.shipping_address_add_new_title)
        mAddressResultModel =
            intent.getParcelableExtra<ShippingAddressResultModel>(MODEL_INTENT_KEY)
        mIsCheckOutMode = intent.getBooleanExtra(CHECKOUT_MODE_KEY, false)
        initUIMode()
        initLiveData()
        setButtonClick()
        // Both setup methods run in every mode. The first fills the text fields from the model, or
        // leaves them blank without one. The second builds the spinners that both modes use.
        updateViewWhenUsingUpdateMode()
        updateViewWhenUsingCreateMode()
        // An empty parent ID at COUNTRY level requests the top list and starts the spinner chain.
        loadAddress("", AddressLevel.COUNTRY)
    }

    /**
     * The remove button is hidden in create mode, and in checkout mode whatever the UI mode is.
     */
    private fun initUIMode() {
        val uiMode = intent.getStringExtra(UI_MODE_INTENT_KEY)
        when (uiMode) {
            UpdateAddressMode.UPDATE_MODE.string -> {
                mUIMode = UpdateAddressMode.UPDATE_MODE
            }
            UpdateAddressMode.CREATE_MODE.string -> {
                mUIMode = UpdateAddressMode.CREATE_MODE
                binding.removeAddressBtn.visibility = View.GONE
            }
        }

        if (mIsCheckOutMode) {
            binding.removeAddressBtn.visibility = View.GONE
        }
    }

    /**
     * Both view models come from one factory built on the Injector. Their observers are bound to
     * this activity's lifecycle.
     */
    private fun initLiveData() {
        val mFactory = ViewModelFactory(Injector.getInjector(this))
        mShippingAddressViewModel =
            ViewModelProvider(this, mFactory)[ShippingAddressViewModel::class.java]
        mAccountViewModel = ViewModelProvider(this, mFactory)[AccountViewModel::class.java]

        // A reply whose error has an errorCode goes to Helper.handleErrorCode and the screen stays
        // open. A reply with no error, or with an error that has no code, closes the screen.
        mShippingAddressViewModel.createResult.observe(this) {
            it.responseError?.let {
                if (it.errorCode != null) {
                    Helper.handleErrorCode(this, it)
                } else {
                    closeActivity()
                }
            } ?: closeActivity()

            // The circle is hidden only after closeActivity has run, because closeActivity
            // finishes the screen only while the circle is visible.
            binding.loading.loadingCircular.visibility = View.GONE
        }

        mShippingAddressViewModel.updateResult.observe(this) {
            it.responseError?.let {
                if (it.errorCode != null) {
                    Helper.handleErrorCode(this, it)
                } else {
                    closeActivity()
                }
            } ?: closeActivity()

            binding.loading.loadingCircular.visibility = View.GONE
        }


        // deleteResult is a Boolean. When it is false the screen stays open and only the loading
        // circle is cleared.
        mShippingAddressViewModel.deleteResult.observe(this) {
            if (it) closeActivity()
            binding.loading.loadingCircular.visibility = View.GONE
        }

        // One stream carries every address level, and onAddressSuccess tells the levels apart by
        // requestCode.
        mAccountViewModel.addressModel.observe(this) {
            binding.loading.loadingCircular.visibility = View.GONE
            val errorCode = it.responseError?.errorCode
            if (errorCode != null) {
                // responseError is not null here, because errorCode was read from it.
                onDataError(it.responseError!!)
                TrackAnalytics.getInstance()?.event("", "update_address_failed", "edit_address")
            } else {
                onAddressSuccess(it)
            }

            binding.loading.loadingCircular.visibility = View.GONE
        }
    }

    private fun setButtonClick() {
        binding.include.backButton.setOnClickListener {
            finish()
        }

        // The spinner IDs are already in mRequestModel from the onItemSelected callbacks, so only
        // the text fields and switches are copied here. Empty text becomes null through
        // textOrNull, so validate sees the field as missing.
        UIEvent.setClick(binding.updateButton) {
            clearTextFocus()
            mRequestModel.addressDetail = textOrNull(binding.editTextAddress.text.toString())
            // This is null in create mode because there is no model.
            mRequestModel.shippingAddressId = textOrNull(mAddressResultModel?.shippingAddressID)
            mRequestModel.nameOfShipping = textOrNull(binding.editTextName.text.toString())
            mRequestModel.mobile = textOrNull(binding.editTextMobile.text.toString())
            mRequestModel.isDefault = binding.switchDefaultAddress.isChecked
            mRequestModel.isDefaultTax = binding.switchTaxAddress.isChecked

            val validate = mRequestModel.validate(this)
            if (!validate.pass) {
                // Only the first invalid entry's hint is shown. If there is no invalid list, the
                // toast text is empty.
                Toast.makeText(
                    this,
                    validate.invalidList?.get(0)?.hint ?: "",
                    Toast.LENGTH_LONG
                ).show()
            } else {
                // Showing the circle before the request lets closeActivity accept the result that
                // comes back.
                binding.loading.loadingCircular.visibility = View.VISIBLE

                // The selected names for analytics are looked up by ID in each adapter's raw list.
                // A name that is not found is null, and toString then turns it into the text
                // "null" in the map.
                val provinceName = provinceAdapter.rawItems?.findNameByAddressId(mRequestModel.province ?: "")
                val districtName = districtAdapter.rawItems?.findNameByAddressId(mRequestModel.district ?: "")
                val subDistrictName = subdistrictAdapter.rawItems?.findNameByAddressId(mRequestModel.subDistrict ?: "")
                val zipcodeName = zipcodeAdapter.rawItems?.findNameByAddressId(mRequestModel.zipcode ?: "")

                // The country entry is a fixed string, whatever country was selected.
                val map = mutableMapOf(
                    "name_of_shipping" to (mRequestModel.nameOfShipping ?: ""),
                    "address_detail" to (mRequestModel.addressDetail ?: ""),
                    "mobile" to (mRequestModel.mobile ?: ""),
                    "country" to "thai",
                    "province" to provinceName.toString(),
                    "district" to districtName.toString(),
                    "sub_district" to subDistrictName.toString(),
                    "zipcode" to zipcodeName.toString()
                )
                // This event is sent as soon as validation passes, before the create or update
                // request is made.
                TrackAnalytics.getInstance()?.event("", "update_address_success", "shipping_address", map)

                if (mUIMode == UpdateAddressMode.UPDATE_MODE) {
                    TrackAnalytics.getInstance()?.event("", "click_update_address", "shipping_address")
                    mShippingAddressViewModel.updateShippingAddress(mRequestModel)
                } else if (mUIMode == UpdateAddressMode.CREATE_MODE) {
                    mShippingAddressViewModel.createShippingAddress(mRequestModel)
                    TrackAnalytics.getInstance()?.event("", "click_create_address", "shipping_address")
                }
            }
        }

        // Deletion needs confirmation in the dialog. A confirm shows the circle and deletes by the
        // model's ID, or by an empty string when there is no model.
        UIEvent.setClick(binding.removeAddressBtn) {
            Helper.confirmDialog(
                this,
                resources.getString(R.string.shipping_address_text_confirm_remove_address),
                "",
                resources.getString(R.string.shipping_address_text_btn_confirm)
            ) {
                if (it) {
                    binding.loading.loadingCircular.visibility = View.VISIBLE
                    mShippingAddressViewModel.deleteShippingAddress(mAddressResultModel?.shippingAddressID ?: "")
                }
            }
        }
    }

    /**
     * Both null and "" map to null. Whitespace-only text is kept, so " " returns " ".
     */
    private fun textOrNull(str: String?): String? {
        return if (str.isNullOrEmpty()) {
            return null
        } else {
            return str
        }
    }

    /**
     * Missing model fields give empty text and unchecked switches.
     */
    private fun updateViewWhenUsingUpdateMode() {
        binding.editTextAddress.setText(mAddressResultModel?.addressDetail ?: "")
        binding.editTextName.setText(mAddressResultModel?.nameOfShipping ?: "")
        binding.editTextMobile.setText(mAddressResultModel?.mobile ?: "")
        binding.switchDefaultAddress.isChecked = mAddressResultModel?.isDefault ?: false
        binding.switchTaxAddress.isChecked = mAddressResultModel?.isTaxDefault ?: false
    }

    /**
     * Each adapter gets a placeholder hint. Each selection clears every lower adapter and its
     * request field, then loads the children of the chosen ID. For example, picking a province
     * empties district, subdistrict and zipcode and requests DISTRICT for that province's ID. A
     * null selection clears the field and loads nothing.
     */
    private fun updateViewWhenUsingCreateMode() {
        countryAdapter = AddressSpinnerAdapter(
            this,
            binding.countrySpinner,
            getString(R.string.myprofile_please_select_country)
        )
        // This lambda uses adapters that are created further down. That works because it only runs
        // on a selection, and by then all five adapters exist.
        countryAdapter.onItemSelected = { it: AddressModel? ->
            provinceAdapter.removeData()
            districtAdapter.removeData()
            subdistrictAdapter.removeData()
            zipcodeAdapter.removeData()
            mRequestModel.country = it?.addressID
            mRequestModel.province = null
            mRequestModel.district = null
            mRequestModel.subDistrict = null
            mRequestModel.zipcode = null
            it?.let { loadAddress(it.addressID ?: "", AddressLevel.PROVINCE) }
        }

        provinceAdapter = AddressSpinnerAdapter(
            this,
            binding.provinceSpinner,
            getString(R.string.myprofile_please_select_province)
        )
        provinceAdapter.onItemSelected = { it: AddressModel? ->
            districtAdapter.removeData()
            subdistrictAdapter.removeData()
            zipcodeAdapter.removeData()
            mRequestModel.province = it?.addressID
            mRequestModel.district = null
            mRequestModel.subDistrict = null
            mRequestModel.zipcode = null
            it?.let { loadAddress(it.addressID ?: "", AddressLevel.DISTRICT) }
        }

        districtAdapter = AddressSpinnerAdapter(
            this,
            binding.districtSpinner,
            getString(R.string.myprofile_please_select_district)
        )
        districtAdapter.onItemSelected = { it: AddressModel? ->
            subdistrictAdapter.removeData()
            zipcodeAdapter.removeData()
            mRequestModel.district = it?.addressID
            mRequestModel.subDistrict = null
            mRequestModel.zipcode = null
            it?.let { loadAddress(it.addressID ?: "", AddressLevel.SUBDISTRICT) }
        }

        subdistrictAdapter = AddressSpinnerAdapter(
            this,
            binding.subDistrictSpinner,
            getString(R.string.myprofile_please_select_subdistrict)
        )
        subdistrictAdapter.onItemSelected = { it: AddressModel? ->
            zipcodeAdapter.removeData()
            mRequestModel.subDistrict = it?.addressID
            mRequestModel.zipcode = null
            it?.let { loadAddress(it.addressID ?: "", AddressLevel.ZIPCODE) }
        }

        zipcodeAdapter = AddressSpinnerAdapter(
            this,
            binding.zipcodeSpinner,
            getString(R.string.myprofile_please_select_zipcode)
        )
        // Zipcode is the last level, so selecting one triggers no further load.
        zipcodeAdapter.onItemSelected = { it: AddressModel? ->
            mRequestModel.zipcode = it?.addressID
        }
    }

    /**
     * The level's intValue is sent as the request code, and onAddressSuccess matches it against
     * data.requestCode.
     */
    private fun loadAddress(addressID: String, level: AddressLevel) {
        mAccountViewModel.loadAddress(addressID, level.intValue())
    }

    /**
     * Finishing depends on the loading circle, so a result with no pending save or delete does not
     * close the screen. The launch intent itself is returned as the result data.
     */
    private fun closeActivity() {
        if (binding.loading.loadingCircular.visibility == View.VISIBLE) {
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    /**
     * Each branch fills its adapter, then in update mode, until resume is finished, selects the
     * saved ID for that level. For example, if the saved provinceID is at item index 2,
     * setSelection(3) is called. The lower levels are requested from onItemSelected, not from
     * here. If no item matches, nothing is selected at that level.
     */
    private fun onAddressSuccess(data: AddressListModel) {
        TrackAnalytics.getInstance()?.event("", "update_address_success", "edit_address")
        // Spinner positions are one ahead of the item indexes
        when (data.requestCode) {
            AddressLevel.COUNTRY.intValue() -> {
                countryAdapter.setData(data)
                if (!finishResumeAddress && mUIMode == UpdateAddressMode.UPDATE_MODE) {
                    val items = data.items ?: emptyList()
                    for ((index, item) in items.withIndex()) {
                        // The "x" fallback applies when the model or its ID is null. Items with a
                        // null addressID compare as "", so they never match "x".
                        if ((item.addressID ?: "") == (mAddressResultModel?.countryID ?: "x")) {
                            countryAdapter.setSelection(index + 1)
                            break
                        }
                    }
                }
            }
            AddressLevel.PROVINCE.intValue() -> {
                provinceAdapter.setData(data)
                if (!finishResumeAddress && mUIMode == UpdateAddressMode.UPDATE_MODE) {
                    val items = data.items ?: emptyList()
                    for ((index, item) in items.withIndex()) {
                        if ((item.addressID ?: "") == (mAddressResultModel?.provinceID ?: "x")) {
                            provinceAdapter.setSelection(index + 1)
                            break
                        }
                    }
                }
            }
            AddressLevel.DISTRICT.intValue() -> {
                districtAdapter.setData(data)
                if (!finishResumeAddress && mUIMode == UpdateAddressMode.UPDATE_MODE) {
                    val items = data.items ?: emptyList()
                    for ((index, item) in items.withIndex()) {
                        if ((item.addressID ?: "") == (mAddressResultModel?.districtID ?: "x")) {
                            districtAdapter.setSelection(index + 1)
                            break
                        }
                    }
                }
            }
            AddressLevel.SUBDISTRICT.intValue() -> {
                subdistrictAdapter.setData(data)
                if (!finishResumeAddress && mUIMode == UpdateAddressMode.UPDATE_MODE) {
                    val items = data.items ?: emptyList()
                    for ((index, item) in items.withIndex()) {
                        if ((item.addressID ?: "") == (mAddressResultModel?.subDistrictID ?: "x")) {
                            subdistrictAdapter.setSelection(index + 1)
                            break
                        }
                    }
                }
            }
            AddressLevel.ZIPCODE.intValue() -> {
                zipcodeAdapter.setData(data)
                if (!finishResumeAddress && mUIMode == UpdateAddressMode.UPDATE_MODE) {
                    val items = data.items ?: emptyList()
                    for ((index, item) in items.withIndex()) {
                        if ((item.addressID ?: "") == (mAddressResultModel?.zipcodeID ?: "x")) {
                            zipcodeAdapter.setSelection(index + 1)
                            break
                        }
                    }
                    // This is set when the zipcode list arrives in update mode, even if no zipcode
                    // matched, which ends the automatic preselection.
                    finishResumeAddress = true
                }
            }
            else -> {
            }
        }
    }
}
