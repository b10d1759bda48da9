/*
 * Lets the user edit their own profile: name, gender, birthday, contact phone or email, and photo.
 * The screen is pre-filled from a UserModel passed in the starting intent, and ProfileRequestModel
 * is built up as the user works. The gender spinner and the photo upload write into it early, and
 * the remaining fields are copied in on submit. On submit the request goes to AccountViewModel;
 * its userModel observer closes the screen with RESULT_OK once a pending update comes back without
 * an error code. A new photo is picked from the gallery or taken with the camera, cropped, saved
 * to storage and uploaded, and the returned URL becomes profile_image.
 */
package com.draveria.mobile.views.myprofile

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.draveria.mobile.R
import com.draveria.mobile.analytics.TrackAnalytics
import com.draveria.mobile.databinding.ActivityEditProfileBinding
import com.draveria.mobile.injection.Injector
import com.draveria.mobile.models.ProfileRequestModel
import com.draveria.mobile.models.UserModel
import com.draveria.mobile.utilities.DateUtils
import com.draveria.mobile.utilities.EnumUtils
import com.draveria.mobile.utilities.Helper
import com.draveria.mobile.utilities.UIEvent
import com.draveria.mobile.validator.Invalidate
import com.draveria.mobile.viewmodel.AccountViewModel
import com.draveria.mobile.viewmodel.factories.ViewModelFactory
import com.draveria.mobile.views.common.BaseActivity
import java.util.Calendar
import org.threeten.bp.LocalDate
import pyxis.uzuki.live.actionsheet.ActionSheet
import pyxis.uzuki.live.actionsheet.config.ActionSheetConfig

class EditProfileActivity : BaseActivity() {
    private lateinit var mDatePicker: DatePickerDialog
    private var mBirthDate: LocalDate? = null
    private lateinit var mAccViewModel: AccountViewModel
    /**
     * Created in onCreate before the spinner is set up, because the spinner's listener writes
     * gender into it; the photoURL observer writes profile_image into it.
     */
    internal lateinit var mRequestModel: ProfileRequestModel
    /**
     * The profile as it was when the screen opened; submit and the analytics event read from it,
     * not from the edited fields.
     */
    private var mUserModel: UserModel? = null
    private lateinit var binding: ActivityEditProfileBinding

    /**
     * Passed to startActivityForResult and matched again in onActivityResult to tell gallery
     * results from camera results.
     */
    private val IMAGE_ALBUM_REQUEST_CODE = 99
    private val IMAGE_CAMERA_REQUEST_CODE = 98

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)

        TrackAnalytics.getInstance()?.screen("edit_profile_screen")
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
        binding.include.appTitle.text = resources.getString(R.string.myprofile_edit_profile_title)
        mRequestModel = ProfileRequestModel()
        mUserModel = intent.getParcelableExtra("UserModel")

        initialGenderSpinner(mUserModel)
        initialDatePickerDialog()
        updateView(mUserModel)

        val injector = Injector.getInjector(this)
        mAccViewModel = ViewModelProvider(this, ViewModelFactory(injector)).get(AccountViewModel::class.java)

        // Finishes the screen only while the loading circle is visible, because
        // onSubmitButtonPressed shows it just before calling updateMyprofile, so its visibility
        // acts as the "update pending" flag; an emission at any other time only hides the circle.
        mAccViewModel.userModel.observe(this) {

            if (it.responseError?.errorCode != null) {
                Helper.handleErrorCode(this, it.responseError!!)
            } else {
                if (binding.loading.loadingCircular.visibility == View.VISIBLE) {
                    val resultIntent = Intent()
                    setResult(Activity.RESULT_OK, resultIntent)
                    finish()
                }
            }
            binding.loading.loadingCircular.visibility = View.GONE

        }

        // Each uploaded photo URL both becomes the request's profile_image and replaces the
        // preview, so a later submit carries the latest upload.
        mAccViewModel.photoURL.observe(this){
            mRequestModel.profile_image = it
            Helper.loadPhoto(it, binding.imageProfile)
        }


        binding.include.backButton.setOnClickListener {
            finish()
        }


        binding.textlBirthday.setOnClickListener {
            clearTextFocus()
            mDatePicker.show()
        }


        binding.submitButton.setOnClickListener {
            onSubmitButtonPressed()
            TrackAnalytics.getInstance()?.event("", "click_update_profile", "edit_profile")
        }

        val cardProfile = binding.cardProfile
        // Clicks on the profile card are throttled by UIEvent.setClick with a 1000 value.
        UIEvent.setClick(cardProfile, 1000) {
            showActionSheet()
            TrackAnalytics.getInstance()?.event("", "click_edit_image_profile", "edit_profile")
        }
    }

    /**
     * Builds the request from the form, validates it, and either sends it or marks each invalid
     * field. Only one of the two contact fields is sent: a user with no mobile sends
     * contact_mobile and a null contact_email, while a user with a mobile sends contact_email and
     * a null contact_mobile.
     */
    private fun onSubmitButtonPressed() {
        mRequestModel.firstname = binding.edittextFirstname.text.toString()
        mRequestModel.lastname = binding.edittextLastname.text.toString()
        if (mUserModel?.mobile.isNullOrEmpty()) {
            mRequestModel.contact_mobile = getValuefromTextEdit(mUserModel?.contact_mobile ?: "", binding.textPhoneNumber.text.toString())
            mRequestModel.contact_email = null
        } else {
            mRequestModel.contact_mobile = null
            mRequestModel.contact_email = getValuefromTextEdit(mUserModel?.contact_email ?: "", binding.editTextEmail.text.toString())
        }

        // mBirthDate is set only by the date picker, so birthdate is sent only when a date was
        // picked during this visit.
        if (mBirthDate != null) {
            mRequestModel.birthdate = DateUtils.localDateToServerFormat(mBirthDate!!)
        }

        val validator = mRequestModel.validate(this)
        if (validator.pass) {
            binding.loading.loadingCircular.visibility = View.VISIBLE
            mAccViewModel.updateMyprofile(mRequestModel)

            // Logged as soon as the request is sent, with the values from mUserModel rather than
            // the edited form.
            val dataEvent = mutableMapOf<String, String>("firstname" to mUserModel?.firstName.orEmpty(),
                "lastname" to mUserModel?.lastName.orEmpty(),
                "gender" to mUserModel?.gender.orEmpty(),
                "birthdate" to mUserModel?.birthDate.orEmpty(),
                "email" to mUserModel?.email.orEmpty(),
                "mobile" to mUserModel?.mobile.orEmpty())
            TrackAnalytics.getInstance()?.event("", "update_profile_success", "edit_profile", dataEvent)
        } else {
            // Each invalid item gets its own field error, toast and failure event, so three
            // invalid fields give three toasts and three events.
            validator.invalidList?.forEach { it ->
                showInvalid(it)
                Toast.makeText(this, it.hint, Toast.LENGTH_LONG).show()
                TrackAnalytics.getInstance()?.event("", "update_profile_failed", "edit_profile")
            }
        }

        clearTextFocus()
    }

    private fun getValuefromTextEdit(apiValue: String, textEditValue: String): String? {
        if (apiValue == "" && textEditValue == "") {
            return null
        }

        return textEditValue
    }

    /**
     * Matches the validator's field names to their inputs; names not listed here get no field
     * error, only the toast.
     */
    private fun showInvalid(invalidItem: Invalidate) {
        when (invalidItem.name) {
            "firstname" -> binding.edittextFirstname.error = invalidItem.hint
            "lastname" -> binding.edittextLastname.error = invalidItem.hint
            "contact_email" -> binding.editTextEmail.error = invalidItem.hint
            "contact_mobile" -> binding.textPhoneNumber.error = invalidItem.hint
            else -> {
            }
        }
    }

    private fun showActionSheet() {
        // The click handler matches on the item titles, so the labels in addItem and in the
        // comparisons below must stay identical.
        val config = ActionSheetConfig.Builder().addItem(arrayOf("Select from my Gallery", "Capture from Camera"))
            .setCancelableOnTouchOutside(true).setCancelButton("Cancel")
            .setOnActionButtonClickListener { sheet, action, actionPosition ->
                if (action.title == "Select from my Gallery") {
                    actionImageFromGallery()
                } else if(action.title == "Capture from Camera"){
                    actionImageFromCamera()
                }
            }
            .build()
        ActionSheet.show(this, supportFragmentManager, config)
    }

    /**
     * Requests both storage permissions with code 88 only when both are denied, then returns false
     * so the caller stops; onRequestPermissionsResult retries the gallery once both are granted.
     */
    private fun checkPermissionForImage(): Boolean {
        if ((checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) &&
            (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED)
        ) {
            val permission = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
            requestPermissions(permission, 88)
            return false
        } else {
            return true
        }
    }

    /**
     * Returns false after asking for the camera permission with code 87; the capture is retried
     * from onRequestPermissionsResult once it is granted.
     */
    private fun checkPermissionForCamera(): Boolean {
        if ((checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED)) {
            val permissionCamera = arrayOf(Manifest.permission.CAMERA)
            requestPermissions(permissionCamera, 87)
            return false
        } else {
            return true
        }
    }

    private fun actionImageFromCamera() {
        if (checkPermissionForCamera()) {
            val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            cameraIntent.resolveActivity(this.packageManager)
            try {
                // With no EXTRA_OUTPUT set, the camera app returns only a small bitmap under the
                // "data" extra, which onActivityResult reads.
                this.startActivityForResult(cameraIntent, IMAGE_CAMERA_REQUEST_CODE)
            } catch (e: ActivityNotFoundException) {
                // No app on the device handles image capture.
            }
        }
    }

    private fun actionImageFromGallery() {
        if (checkPermissionForImage()) {
            val intent = Intent(Intent.ACTION_PICK)
            intent.type = "image/*"
            startActivityForResult(intent, IMAGE_ALBUM_REQUEST_CODE)
        }
    }

    /**
     * Code 87 retries the camera when its single permission is granted. Code 88 retries the
     * gallery only when at least two results come back and both the read and the write grants are
     * granted.
     */
    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<out String>,
                                            grantResults: IntArray) {

        if (requestCode == 87 && grantResults.isNotEmpty()) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                actionImageFromCamera()
            }
        } else if (requestCode == 88 && grantResults.size > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED &&
            grantResults[1] == PackageManager.PERMISSION_GRANTED
        ) {
            actionImageFromGallery()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == IMAGE_ALBUM_REQUEST_CODE && resultCode == RESULT_OK) {
            // A cancelled pick or a result without a URI returns here without changing the photo.
            val imageUri = data?.data ?: return

            var bitmap: Bitmap
            // ImageDecoder exists from API 28; older devices use the MediaStore bitmap loader.
            if (android.os.Build.VERSION.SDK_INT >= 28) {
                val source = ImageDecoder.createSource(contentResolver, imageUri)
                bitmap = ImageDecoder.decodeBitmap(source)
            } else {
                bitmap = MediaStore.Images.Media.getBitmap(contentResolver, imageUri)
            }
            uploadProfileImage(bitmap)
        } else if (requestCode == IMAGE_CAMERA_REQUEST_CODE && resultCode == RESULT_OK) {
            val imageBitmap = data?.extras?.get("data") as? Bitmap ?: return
            uploadProfileImage(imageBitmap)
        }
    }

    /**
     * Crops the bitmap, shows it at once as the preview, saves it, and uploads it by file path.
     * The preview is replaced again when photoURL emits the server URL. A null crop does nothing,
     * and a null save URI uploads an empty path.
     */
    private fun uploadProfileImage(bitmap: Bitmap) {
        val resizeImage = Helper.cropImageCenter(bitmap)

        if (resizeImage != null) {
            binding.imageProfile.setImageBitmap(resizeImage)
            val uri = Helper.saveImageToExternalStorage(this, resizeImage)
            val path = uri?.path ?: ""
            mAccViewModel.uploadPhoto(path)
        }
    }

    /**
     * Maps the selected entry of register_gender_list to the Gender enum by its text: "Male" gives
     * MALE, "Female" gives FEMALE, and any other entry gives NOT_SPECIFY.
     */
    private fun initialGenderSpinner(model: UserModel?) {
        val genderList = resources.getStringArray(R.array.register_gender_list)
        val adapter = ArrayAdapter.createFromResource(this,
            R.array.register_gender_list,
            android.R.layout.simple_spinner_dropdown_item)
        binding.genderSpiner.adapter = adapter
        binding.genderSpiner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?,
                                        pos: View?,
                                        position: Int,
                                        id: Long) {
                if (genderList[position] == "Male") {
                    mRequestModel.gender = EnumUtils.Gender.MALE
                } else if (genderList[position] == "Female") {
                    mRequestModel.gender = EnumUtils.Gender.FEMALE
                } else {
                    mRequestModel.gender = EnumUtils.Gender.NOT_SPECIFY
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        // Positions the spinner on the entry equal to the model's genderString; the selection
        // listener then sets the request's gender from that entry.
        val spinnerPosition = adapter.getPosition(model?.genderString)
        binding.genderSpiner.setSelection(spinnerPosition, true)
    }

    private fun initialDatePickerDialog() {
        val c = Calendar.getInstance()
        // The dialog opens on the date exactly twelve years before today, with the same month and
        // day.
        var recYear = c.get(Calendar.YEAR) - 12
        val recMonth = c.get(Calendar.MONTH)
        val recDay = c.get(Calendar.DAY_OF_MONTH)

        mDatePicker = DatePickerDialog(this, { _, year, monthOfYear, dayOfMonth ->
            val date = LocalDate.of(year, monthOfYear + 1, dayOfMonth)
            mBirthDate = date
            binding.textlBirthday.setText(DateUtils.toDateStringForUI(date))
        }, recYear, recMonth, recDay)

        val calendar = Calendar.getInstance()
        calendar.set(recYear, recMonth, recDay)

        // Latest selectable birthday is twelve years before today
        val minTimeStamp = calendar.time.time
        // maxDate takes epoch milliseconds, so dates after this one cannot be picked.
        mDatePicker.datePicker.maxDate = minTimeStamp
    }

    private fun updateView(model: UserModel?) {
        val genderList = resources.getStringArray(R.array.register_gender_list)

        if (model?.imageProfileUrl != null) {
            Helper.loadPhoto(model.imageProfileUrl, binding.imageProfile)
        }


        // initialGenderSpinner already placed the spinner by genderString; this places it again by
        // the index of the model's gender value in the same list.
        binding.genderSpiner.setSelection(genderList.indexOf(model?.gender))
        binding.edittextFirstname.setText(model?.firstName)
        binding.edittextLastname.setText(model?.lastName)

        binding.textlBirthday.setText(model?.birthDateString ?: "")
        hideEmailOrMobileField(model)

    }

    /**
     * Chooses which contact field is shown and editable based on how the account was registered.
     * Mobile accounts hide the phone field and edit email, preferring contact_email over the login
     * email. Email accounts hide the email field and edit phone, preferring contact_mobile over
     * the login mobile. Line and Facebook accounts edit both. Any other registeredBy value leaves
     * both fields as laid out.
     */
    private fun hideEmailOrMobileField(model: UserModel?) {
        if (mUserModel?.registeredBy == "mobile") {
            binding.phoneContrainer.visibility = View.GONE
            binding.editTextEmail.isEnabled = true
            if (model?.contact_email != null && model.contact_email != "" ) {
                binding.editTextEmail.setText(model?.contact_email)
            }else{
                binding.editTextEmail.setText(model?.email)
            }
        } else if (mUserModel?.registeredBy == "email") {
            binding.emailContrainer.visibility = View.GONE
            binding.textPhoneNumber.isEnabled = true
            if (model?.contact_mobile != null && model.contact_mobile != "" ) {
                binding.textPhoneNumber.setText(model?.contact_mobile)
            }else {
                binding.textPhoneNumber.setText(model?.mobile)
            }
        }else if (mUserModel?.registeredBy == "line" || (mUserModel?.registeredBy == "facebook")) {
            binding.textPhoneNumber.isEnabled = true
            binding.editTextEmail.isEnabled = true
            // Both branches fill the phone field from contact_mobile, so a Line or Facebook user's
            // login mobile is never used here.
            if (model?.contact_mobile.isNullOrEmpty()) {
                binding.textPhoneNumber.setText(model?.contact_mobile)
            } else {
                binding.textPhoneNumber.setText(model?.contact_mobile)
            }
            if (!model?.contact_email.isNullOrEmpty()) {
                binding.editTextEmail.setText(model?.contact_email)
            } else {
                binding.editTextEmail.setText(model?.email)
            }
        }
    }

}
