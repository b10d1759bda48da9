/*
 * Lets the user edit a saved postal address with five chained spinners (country, province,
 * district, sub-district, zipcode) and a free-text detail field, then sends the result through
 * AccountViewModel. Address lists arrive on the view model's addressModel LiveData. Each result is
 * routed by its request code into one spinner, with a placeholder put first and the user's stored
 * ID preselected. Picking an entry records its ID on the shared ProfileRequestModel and asks for
 * the next level's list with that ID, so data flows from country to zipcode one level at a time.
 * The update button adds the text field to that request model and submits it, and the userModel
 * observer closes the screen with RESULT_OK once the update returns without an error code.
 */
package com.draveria.mobile.views.myprofile

import android.app.Activity
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.lifecycle.ViewModelProvider
import com.draveria.mobile.R
import com.draveria.mobile.analytics.TrackAnalytics
import com.draveria.mobile.databinding.ActivityEditAddressBinding
import com.draveria.mobile.injection.Injector
import com.draveria.mobile.models.AddressListModel
import com.draveria.mobile.models.ProfileRequestModel
import com.draveria.mobile.models.UserModel
import com.draveria.mobile.utilities.Helper
import com.draveria.mobile.viewmodel.AccountViewModel
import com.draveria.mobile.viewmodel.factories.ViewModelFactory
import com.draveria.mobile.views.common.BaseActivity

class EditAddressActivity : BaseActivity() {

    lateinit var binding: ActivityEditAddressBinding
    private lateinit var mAccountViewModel: AccountViewModel

    /**
     * Latest list received for each level. Spinner position p maps to addressIDList[p - 1] of the
     * matching list, because position 0 holds the placeholder. A null list means that level has
     * not loaded yet.
     */
    private var mCountrys: AddressListModel? = null
    private var mProvinces: AddressListModel? = null
    private var mDistricts: AddressListModel? = null
    private var mSubDistricts: AddressListModel? = null
    private var mZipcodes: AddressListModel? = null
    /**
     * Profile passed in by the caller under the "UserModel" extra. Its stored IDs decide the first
     * spinner selections, and its address fills the text field.
     */
    private var mUserModel: UserModel? = null

    /**
     * Collects the chosen IDs field by field as the spinners change, and the detail text on
     * update. This whole object is what updateMyprofile sends.
     */
    private lateinit var mRequestModel: ProfileRequestModel

    /**
     * Shared by all five spinners. The spinner itself is passed as the View, so spinnerSelected
     * can tell the spinners apart by id.
     */
    private val onSpinnerItemSelected: (View, Int) -> Unit = { v, position ->
        spinnerSelected(v, position)
    }

    private val onSpinnerNothingSelected: (View) -> Unit = { _ ->

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditAddressBinding.inflate(layoutInflater)
        setContentView(binding.root)
        TrackAnalytics.getInstance()?.screen("edit_address_screen")
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
        binding.include.appTitle.text = resources.getString(R.string.myprofile_edit_address_title)

        mRequestModel = ProfileRequestModel()

        mUserModel = intent.getParcelableExtra("UserModel") as UserModel?

        val factory = ViewModelFactory(Injector.getInjector(this@EditAddressActivity))
        mAccountViewModel = ViewModelProvider(this@EditAddressActivity, factory).get(AccountViewModel::class.java)
        // Update results arrive here. With an error code, the error is shown and the loader hidden
        // without finishing, so the user stays on the screen and can try again.
        mAccountViewModel.userModel.observe(this, {
            it.responseError?.let { error ->
                if (error.errorCode != null) {

                    Helper.handleErrorCode(this@EditAddressActivity, error)
                    binding.loading.loadingCircular.visibility = View.GONE
                    return@observe
                }
            }
            // A visible loader means an update was requested and has now completed
            if (binding.loading.loadingCircular.visibility == View.VISIBLE) {
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
            binding.loading.loadingCircular.visibility = View.GONE

        })

        // Every address-level load lands here, including the first country list. onAddressSuccess
        // dispatches the result by its request code.
        mAccountViewModel.addressModel.observe(this, {
            binding.loading.loadingCircular.visibility = View.GONE

            val error = it.responseError
            if (error?.errorCode != null) {
                onDataError(error)
                TrackAnalytics.getInstance()
                    ?.event("", "update_address_failed", "edit_address")
            } else {
                onAddressSuccess(it)
            }

            binding.loading.loadingCircular.visibility = View.GONE
        })

        binding.include.backButton.setOnClickListener {
            finish()
        }

        binding.updateButton.setOnClickListener {
            clearTextFocus()

            // Spinner IDs were already copied into mRequestModel as the user chose them, so only
            // the free-text detail is read at click time.
            mRequestModel.address_detail = binding!!.editTextAddress!!.text.toString()
            mAccountViewModel.updateMyprofile(mRequestModel)

            // Showing the loader also serves as the flag the userModel observer checks to decide
            // whether to finish.
            binding.loading.loadingCircular.visibility = View.VISIBLE

            TrackAnalytics.getInstance()?.event("", "click_update_address", "edit_address")

        }

        // Starts the chain with an empty parent ID. Each later level is requested from
        // spinnerSelected once its parent is chosen.
        loadAddress("", AddressLevel.COUNTRY)

        binding!!.editTextAddress!!.setText(mUserModel?.address)
    }

    private fun loadAddress(addressID: String, level: AddressLevel) {
        // The level goes through hashCode before it reaches the view model. onAddressSuccess then
        // matches the returned requestCode against each level's intValue().
        mAccountViewModel.loadAddress(addressID, level.level.hashCode())

    }

    private fun onAddressSuccess(data: AddressListModel) {
        TrackAnalytics.getInstance()?.event("", "update_address_success", "edit_address")

        when (data.requestCode) {
            AddressLevel.COUNTRY.intValue() -> {
                mCountrys = data

                // Country is filled only while its spinner has no adapter, so a later country
                // result neither rebuilds the list nor overrides the user's choice. The other
                // levels rebuild on every result.
                if (binding!!.countrySpinner!!.adapter == null) {
                    // The cast list is changed in place, so the placeholder becomes index 0 of
                    // data.nameList itself while addressIDList keeps its own indexes. That gives
                    // the off-by-one used throughout.
                    val name = data.nameList as MutableList<String>
                    name.add(0, resources.getString(R.string.myprofile_please_select_country))
                    initialSpinner(
                        binding.countrySpinner,
                        name,
                        onSpinnerItemSelected,
                        onSpinnerNothingSelected
                    )
                    val country = mUserModel?.country ?: ""
                    // Example: if the stored country ID sits at index 2 of addressIDList, the
                    // spinner shows position 3. An unknown or empty ID gives -1 and falls back to
                    // the placeholder.
                    val countryPosition = getAddressIndexByID(data, country)
                    if (countryPosition == -1) {
                        binding.countrySpinner.setSelection(0)
                    } else {
                        // The listener reports this selection to spinnerSelected, which then
                        // requests the next level for the chosen ID.
                        binding.countrySpinner.setSelection(countryPosition + 1)
                    }
                }

            }
            // Province, district, sub-district and zipcode follow the same steps as country but
            // skip the adapter check, so a new parent choice replaces the whole list.
            AddressLevel.PROVINCE.intValue() -> {
                mProvinces = data

                val name = data.nameList as MutableList<String>
                name.add(0, resources.getString(R.string.myprofile_please_select_province))
                initialSpinner(
                    binding.provinceSpinner,
                    name,
                    onSpinnerItemSelected,
                    onSpinnerNothingSelected
                )

                val province = mUserModel?.province ?: ""
                val provincePosition = getAddressIndexByID(data, province)
                if (provincePosition == -1) {
                    binding.provinceSpinner.setSelection(0)
                } else {
                    binding.provinceSpinner.setSelection(provincePosition + 1)
                }
            }
            AddressLevel.DISTRICT.intValue() -> {
                mDistricts = data
                val name = data.nameList as MutableList<String>
                name.add(0, resources.getString(R.string.myprofile_please_select_district))
                initialSpinner(
                    binding.districtSpinner,
                    name,
                    onSpinnerItemSelected,
                    onSpinnerNothingSelected
                )
                val district = mUserModel?.district ?: ""
                val districtPosition = getAddressIndexByID(data, district)
                if (districtPosition == -1) {
                    binding.districtSpinner.setSelection(0)
                } else {
                    binding.districtSpinner.setSelection(districtPosition + 1)
                }
            }
            AddressLevel.SUBDISTRICT.intValue() -> {
                mSubDistricts = data
                val name = data.nameList as MutableList<String>
                name.add(0, resources.getString(R.string.myprofile_please_select_subdistrict))
                initialSpinner(
                    binding.subDistrictSpinner,
                    name,
                    onSpinnerItemSelected,
                    onSpinnerNothingSelected
                )
                val subDistrict = mUserModel?.subDistrict ?: ""
                val subDistrictPosition = getAddressIndexByID(data, subDistrict)
                if (subDistrictPosition == -1) {
                    binding.subDistrictSpinner.setSelection(0)
                } else {
                    binding.subDistrictSpinner.setSelection(subDistrictPosition + 1)
                }
            }
            AddressLevel.ZIPCODE.intValue() -> {
                mZipcodes = data
                val name = data.nameList as MutableList<String>
                name.add(0, resources.getString(R.string.myprofile_please_select_zipcode))
                initialSpinner(
                    binding.zipcodeSpinner,
                    name,
                    onSpinnerItemSelected,
                    onSpinnerNothingSelected
                )
                val zipcode = mUserModel?.zipcode ?: ""
                val zipcodePosition = getAddressIndexByID(data, zipcode)
                if (zipcodePosition == -1) {
                    binding.zipcodeSpinner.setSelection(0)
                } else {
                    binding.zipcodeSpinner.setSelection(zipcodePosition + 1)
                }
            }
        }
    }

    /**
     * Gives -1 when the ID is absent, and callers map that to the placeholder.
     */
    private fun getAddressIndexByID(addressList: AddressListModel, addressID: String): Int {
        return addressList.addressIDList.indexOf(addressID)
    }

    /**
     * Installs a fresh adapter and listener on each call. The callbacks receive the spinner rather
     * than the row view, so one handler can serve every spinner.
     */
    private fun initialSpinner(
        spinner: Spinner, nameList: List<String>,
        onItemSelected: (View, Int) -> Unit, onNothingSelected: (View) -> Unit
    ) {
        spinner.adapter =
            ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, nameList)
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) =
                onNothingSelected.invoke(spinner)

            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) =
                onItemSelected.invoke(spinner, position)
        }
    }

    // Position 0 of every spinner is the "please select" placeholder
    private fun spinnerSelected(v: View, position: Int) {
        // Each branch maps the picked position back to an ID and writes it to the request model.
        // It then either loads the next level or, on the placeholder, resets the next spinner to
        // only its placeholder. If the level's list is still null, the field is set to null;
        // choosing the placeholder sets it to an empty string.
        if (v is Spinner) {
            when (v.id) {
                R.id.country_spinner -> {
                    var nextAddressID: String? = null
                    if (mCountrys != null) {
                        nextAddressID = if (position != 0) {
                            // Example: position 1 is the first real entry, so it reads
                            // addressIDList[0].
                            val id = mCountrys!!.addressIDList[position - 1]
                            loadAddress(id, AddressLevel.PROVINCE)
                            id
                        } else {
                            // Clearing the next spinner stops it from still listing the children
                            // of an earlier choice.
                            initialSpinner(
                                binding.provinceSpinner,
                                listOf(resources.getString(R.string.myprofile_please_select_province)),
                                onSpinnerItemSelected,
                                onSpinnerNothingSelected
                            )
                            ""
                        }
                    }
                    mRequestModel.country = nextAddressID

                }
                R.id.province_spinner -> {
                    var nextAddressID: String? = null
                    if (mProvinces != null) {
                        nextAddressID = if (position != 0) {
                            val id = mProvinces!!.addressIDList[position - 1]
                            loadAddress(id, AddressLevel.DISTRICT)
                            id
                        } else {
                            initialSpinner(
                                binding.districtSpinner,
                                listOf(resources.getString(R.string.myprofile_please_select_district)),
                                onSpinnerItemSelected,
                                onSpinnerNothingSelected
                            )
                            ""
                        }
                    }
                    mRequestModel.province = nextAddressID
                }
                R.id.district_spinner -> {
                    var nextAddressID: String? = null
                    if (mDistricts != null) {
                        nextAddressID = if (position != 0) {
                            val id = mDistricts!!.addressIDList[position - 1]
                            loadAddress(id, AddressLevel.SUBDISTRICT)
                            id
                        } else {

                            initialSpinner(
                                binding.subDistrictSpinner,
                                listOf(resources.getString(R.string.myprofile_please_select_subdistrict)),
                                onSpinnerItemSelected,
                                onSpinnerNothingSelected
                            )
                            ""
                        }
                    }
                    mRequestModel.district = nextAddressID

                }
                R.id.sub_district_spinner -> {
                    var nextAddressID: String? = null
                    if (mSubDistricts != null) {
                        nextAddressID = if (position != 0) {
                            val id = mSubDistricts!!.addressIDList[position - 1]
                            loadAddress(id, AddressLevel.ZIPCODE)
                            id
                        } else {
                            initialSpinner(
                                binding.zipcodeSpinner,
                                listOf(resources.getString(R.string.myprofile_please_select_zipcode)),
                                onSpinnerItemSelected,
                                onSpinnerNothingSelected
                            )
                            ""
                        }
                    }
                    mRequestModel.sub_district = nextAddressID
                }
                R.id.zipcode_spinner -> {
                    var nextAddressID: String? = null
                    // Zipcode is the last level, so only the ID is recorded and no further list is
                    // loaded.
                    if (mZipcodes != null) {
                        nextAddressID = if (position != 0) {
                            mZipcodes!!.addressIDList[position - 1]
                        } else {
                            ""
                        }
                    }
                    mRequestModel.zipcode = nextAddressID
                }
                else -> {

                }
            }
        }
    }

    private fun bindingModelSelected(data: AddressListModel, level: AddressLevel) {


    }
}
