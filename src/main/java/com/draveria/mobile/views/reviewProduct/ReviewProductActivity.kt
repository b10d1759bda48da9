/*
 * Lets a user rate one ordered product with one to five stars, write a text and attach up to four
 * photos, then submits the review and returns to the caller. Order data arrives as intent extras
 * and fills the header. Star taps and photo slots update activity fields that onSubmitButton later
 * gathers into a ReviewProductRequestModel. Each photo goes from the gallery or camera through
 * onActivityResult into uploadProfileImage, which shows it, writes it to storage and asks
 * UploadPhotoViewModel to upload it under its slot index; the upload observer then stores the
 * returned URL in images. RESULT_OK with the product id is set only once reviewModel emits, and
 * the back button reports RESULT_CANCELED.
 */
package com.draveria.mobile.views.reviewProduct

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.draveria.mobile.R
import com.draveria.mobile.databinding.FragmentReviewProductBinding
import com.draveria.mobile.injection.IInjector
import com.draveria.mobile.injection.Injector
import com.draveria.mobile.models.ProductElement
import com.draveria.mobile.models.ReviewProductRequestModel
import com.draveria.mobile.utilities.Helper
import com.draveria.mobile.viewmodel.ReviewProductViewModel
import com.draveria.mobile.viewmodel.UploadPhotoViewModel
import com.draveria.mobile.viewmodel.factories.ViewModelFactory
import com.draveria.mobile.views.common.BaseActivity
import pyxis.uzuki.live.actionsheet.ActionSheet
import pyxis.uzuki.live.actionsheet.config.ActionSheetConfig

/**
 * currentImage is set when a slot is tapped and read later in asynchronous callbacks, so every
 * photo action works on whichever slot was chosen last.
 */
class ReviewProductActivity : BaseActivity() {

    companion object {
        /**
         * Extras the caller must supply: orderDetail is the ProductElement shown and reviewed, and
         * order_id becomes the request's first field; a missing extra stays null and is sent as
         * "".
         */
        private const val INTENT_ORDER_DETAIL = "orderDetail"
        private const val INTENT_ID_KEY = "order_id"
    }

    private lateinit var binding: FragmentReviewProductBinding
    private var orderModel: ProductElement? = null
    private var mID: String? = null
    /**
     * Slot 0 to 3 that the action sheet was last opened for; removal, the permission retry and the
     * later activity result all act on this value.
     */
    private var currentImage: Int = 0

    /**
     * Request codes only tell onActivityResult and onRequestPermissionsResult which flow is
     * answering, so they just need to differ from one another.
     */
    private val IMAGE_ALBUM_REQUEST_CODE = 99
    private val IMAGE_CAMERA_REQUEST_CODE = 98
    private val CHECK_PERMISSION_ALBUM = 88
    private val CHECK_PERMISSION_CAMERA = 87
    /**
     * Uploaded URL for each slot, with indexes matching addImgProduct1 to 4; "" marks an empty
     * slot.
     */
    private var images: MutableList<String> = mutableListOf("", "", "", "")
    /** Uploads still running for each slot; a slot that is removed drops their results. */
    private val pendingUploads = IntArray(4)

    /**
     * Starts at 5 to match the rateStarProduct(5) call in onCreate.
     */
    private var mReiviewRate: Int = 5

    private lateinit var mReviewViewModel: ReviewProductViewModel
    private lateinit var uploadPhotoViewModel: UploadPhotoViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentReviewProductBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Paints all five stars active before any tap, so the icons match the default rating.
        rateStarProduct(5)
        orderModel = intent.getParcelableExtra(INTENT_ORDER_DETAIL)
        mID = intent.getStringExtra(INTENT_ID_KEY)

        binding.include.backButton.setOnClickListener {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }

        // One factory builds both view models; ViewModelProvider scopes them to this activity, so
        // they survive configuration changes.
        val factory = ViewModelFactory(Injector.getInjector(this) as IInjector)

        mReviewViewModel = ViewModelProvider(this, factory).get(ReviewProductViewModel::class.java)
        // Any emission counts as success: the spinner is hidden, product_id goes back to the
        // caller and the activity closes without reading the value.
        mReviewViewModel.reviewModel.observe(this) {
            binding.loading.loadingCircular.visibility = View.GONE
            val returnIntent = Intent()
            returnIntent.putExtra("product_id", orderModel?.product_id)
            setResult(Activity.RESULT_OK, returnIntent)
            finish()
        }

        uploadPhotoViewModel = ViewModelProvider(this, factory).get(UploadPhotoViewModel::class.java)

        uploadPhotoViewModel.getUploadedPhoto().observe(this) {
            // requestCode carries the slot index passed to uploadPhoto, so each result lands in
            // the slot that started it.
            val index = it.requestCode
            // A slot removed while its upload ran stays empty.
            if (pendingUploads[index] == 0) return@observe
            // Each result uses up one pending upload; a null URL leaves the slot as "", so submit
            // skips it.
            pendingUploads[index]--
            val url = it.url
            images[index] = url ?: ""
        }

        binding.starButton1.setOnClickListener { rateStarProduct(1) }
        binding.starButton2.setOnClickListener { rateStarProduct(2) }
        binding.starButton3.setOnClickListener { rateStarProduct(3) }
        binding.starButton4.setOnClickListener { rateStarProduct(4) }
        binding.starButton5.setOnClickListener { rateStarProduct(5) }

        // Slots are zero-based here while the views are numbered 1 to 4.
        binding.addImgProduct1.setOnClickListener { selectImage(0) }
        binding.addImgProduct2.setOnClickListener { selectImage(1) }
        binding.addImgProduct3.setOnClickListener { selectImage(2) }
        binding.addImgProduct4.setOnClickListener { selectImage(3) }

        binding.buttonReviewProduct.setOnClickListener { onSubmitButton() }
        // Must run after the extras are read above, since it reads orderModel.
        setDataOrder()
    }

    private fun selectImage(imgPosition: Int) {
        currentImage = imgPosition
        showActionSheet()
    }

    private fun setDataOrder() {
        if(orderModel != null) {
            // priceReviewProduct shows the quantity, 0 when null, and totalReviewProduct shows a ฿
            // sign before the unitPrice as formatted by Helper.addCommaToPriceString.
            orderModel?.let {
                Helper.loadPhoto(it.imageURL, binding.imgReviewProduct, 0)

                binding.labelTitleProduct.text = it.title
                binding.priceReviewProduct.text = (it.quantity ?: 0).toString()
                binding.totalReviewProduct.text = "฿${Helper.addCommaToPriceString(it.unitPrice)}"
            }

        }
    }

    /**
     * Stores the rating and lights the first rate stars; for example, rate 3 makes stars 1 to 3
     * star_active and stars 4 and 5 star_disable. Every branch sets all five icons, so a lower tap
     * clears stars that a higher one lit. A value outside 1 to 5 is stored but leaves the icons
     * unchanged.
     */
    private fun rateStarProduct(rate: Int) {
        mReiviewRate = rate
        when (rate) {
            1 -> {
                binding.starButton1.setImageResource(R.drawable.star_active)
                binding.starButton2.setImageResource(R.drawable.star_disable)
                binding.starButton3.setImageResource(R.drawable.star_disable)
                binding.starButton4.setImageResource(R.drawable.star_disable)
                binding.starButton5.setImageResource(R.drawable.star_disable)
            }
            2 -> {
                binding.starButton1.setImageResource(R.drawable.star_active)
                binding.starButton2.setImageResource(R.drawable.star_active)
                binding.starButton3.setImageResource(R.drawable.star_disable)
                binding.starButton4.setImageResource(R.drawable.star_disable)
                binding.starButton5.setImageResource(R.drawable.star_disable)
            }
            3 -> {
                binding.starButton1.setImageResource(R.drawable.star_active)
                binding.starButton2.setImageResource(R.drawable.star_active)
                binding.starButton3.setImageResource(R.drawable.star_active)
                binding.starButton4.setImageResource(R.drawable.star_disable)
                binding.starButton5.setImageResource(R.drawable.star_disable)
            }
            4 -> {
                binding.starButton1.setImageResource(R.drawable.star_active)
                binding.starButton2.setImageResource(R.drawable.star_active)
                binding.starButton3.setImageResource(R.drawable.star_active)
                binding.starButton4.setImageResource(R.drawable.star_active)
                binding.starButton5.setImageResource(R.drawable.star_disable)
            }
            5 -> {
                binding.starButton1.setImageResource(R.drawable.star_active)
                binding.starButton2.setImageResource(R.drawable.star_active)
                binding.starButton3.setImageResource(R.drawable.star_active)
                binding.starButton4.setImageResource(R.drawable.star_active)
                binding.starButton5.setImageResource(R.drawable.star_active)
            }
        }
    }

    private fun showActionSheet() {
        val list = "Select from my Gallery"
        val capture = "Capture from Camera"
        val remove = "Remove"
        val cancel = "Cancel"

        // Taps are matched by title text, so each label must be unique and the same string must be
        // used in addItem and in the when; Cancel does nothing.
        val config = ActionSheetConfig.Builder()
                .addItem(list, capture, remove)
                .setCancelableOnTouchOutside(true)
                .setCancelButton(cancel)
                .setOnActionButtonClickListener { sheet, button, _ ->
                    when (button.title) {
                        list -> {
                            // open list on gallery
                            actionImageFromGallery()
                        }
                        capture -> {
                            // open camera
                            actionImageFromCamera()
                        }
                        remove -> {
                            // call func remove image
                            removeImgReviewProduct()
                        }
                        cancel -> {
                            // cancel action
                        }
                    }
                    return@setOnActionButtonClickListener
                }
                .build()

        ActionSheet.show(this, supportFragmentManager, config)
    }

    /**
     * Returns true when the gallery may open now. The request for both storage permissions is made
     * only when both are denied; it uses CHECK_PERMISSION_ALBUM and returns false, and
     * onRequestPermissionsResult reopens the gallery once both are granted.
     */
    private fun checkPermissionForImage(): Boolean {
        if ((checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
            val permission = arrayOf<String>(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            requestPermissions(permission, CHECK_PERMISSION_ALBUM)
            return false
        }
        return true
    }

    /**
     * Same pattern for the camera: false means a request is pending and the camera will be retried
     * on grant.
     */
    private fun checkPermissionForCamera(): Boolean {
        if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
            requestPermissions(arrayOf(Manifest.permission.CAMERA), CHECK_PERMISSION_CAMERA)
            return false
        }
        return true
    }

    private fun actionImageFromCamera() {
        if (checkPermissionForCamera()) {
            // No output URI is given, so the camera app returns only a small Bitmap in the "data"
            // extra, which onActivityResult reads.
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            intent.resolveActivity(packageManager)
            try {
                startActivityForResult(intent, IMAGE_CAMERA_REQUEST_CODE)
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
     * Empties the slot named by currentImage: its URL becomes "" so submit leaves it out, and
     * zeroing its counter makes the observer drop any upload still returning for it.
     */
    private fun removeImgReviewProduct() {
        // Clearing a slot also restores the add icon, even if its URL is still "".
        pendingUploads[currentImage] = 0
        when (currentImage) {
            0 -> {
                images[0] = ""
                binding.addImgProduct1.setImageResource(R.drawable.add_new_address_icon)
            }
            1 -> {
                images[1] = ""
                binding.addImgProduct2.setImageResource(R.drawable.add_new_address_icon)
            }
            2 -> {
                images[2] = ""
                binding.addImgProduct3.setImageResource(R.drawable.add_new_address_icon)
            }
            3 -> {
                images[3] = ""
                binding.addImgProduct4.setImageResource(R.drawable.add_new_address_icon)
            }
        }
    }

    private fun onSubmitButton() {
        // Only non-empty URLs are sent, so slot positions are not kept: photos in slots 2 and 4
        // arrive as a two-item list. A slot whose upload has not returned yet is still "" and is
        // left out.
        val imageList = images.filter { it != "" }
        validation(imageList)
    }

    /**
     * Builds the request from activity state, with "" for any missing id, and leaves all checks to
     * ReviewProductRequestModel.validate. A null pass counts as a failure. On failure only the
     * first invalid item's hint is shown, and a null invalidList or hint gives an empty toast.
     */
    private fun validation(imageList: List<String>) {
        val request = ReviewProductRequestModel(
                mID ?: "",
                orderModel?.product_id ?: "",
                orderModel?.skuID ?: "",
                mReiviewRate,
                binding.editTextReviewProduct.text.toString(),
                imageList
        )

        val validateResult = request.validate(this)
        if (validateResult.pass == true) {
            // The spinner stays up until reviewModel emits; its observer then hides it and closes
            // the activity.
            binding.loading.loadingCircular.visibility = View.VISIBLE
            mReviewViewModel.reviewProduct(request)
        } else {
            val hint = validateResult.invalidList?.get(0)?.hint ?: ""
            Toast.makeText(this, hint, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Retries the action the user asked for once permission is granted. The camera needs its
     * single result granted, while the gallery needs both storage results granted; a denial does
     * nothing further.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == CHECK_PERMISSION_CAMERA && grantResults.isNotEmpty()) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                actionImageFromCamera()
            }
        } else if (requestCode == CHECK_PERMISSION_ALBUM && grantResults.size > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            actionImageFromGallery()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results are ignored. A gallery URI is decoded with ImageDecoder from API 28
        // and with MediaStore.getBitmap below that, and a result with no URI is ignored.
        if (requestCode == IMAGE_ALBUM_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            val path = data?.data
            path?.let {
                var bitmap: Bitmap? = null
                bitmap = if (Build.VERSION.SDK_INT >= 28) {
                    val source = ImageDecoder.createSource(this.contentResolver, path)
                    ImageDecoder.decodeBitmap(source)
                } else {
                    MediaStore.Images.Media.getBitmap(this.contentResolver, it)
                }
                // call func save to upload..
                uploadProfileImage(bitmap)
            }
        } else if (requestCode == IMAGE_CAMERA_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // as? gives null when the extra is absent or is not a Bitmap, and then nothing is
            // shown or uploaded.
            var bitmap = data?.extras?.get("data") as? Bitmap
            bitmap?.let {
                // call func save to upload..
                uploadProfileImage(bitmap)
            }
        }
    }

    /**
     * Crops the bitmap with Helper.cropImageCenter, shows it in the slot for currentImage, writes
     * it to external storage and uploads that file path with the slot index as request code.
     */
    private fun uploadProfileImage(bitmap: Bitmap) {
        val bitmap = Helper.cropImageCenter(bitmap)
        bitmap?.let {
            when (currentImage) {
                0 -> binding.addImgProduct1.setImageBitmap(bitmap)
                1 -> binding.addImgProduct2.setImageBitmap(bitmap)
                2 -> binding.addImgProduct3.setImageBitmap(bitmap)
                3 -> binding.addImgProduct4.setImageBitmap(bitmap)
            }
            // The pending count is raised before the upload starts so the observer accepts the
            // result. A null saved path is sent as "", and a null crop stops before any of this.
            val url = Helper.saveImageToExternalStorage(this, it)?.path
            // call upload
            pendingUploads[currentImage]++
            uploadPhotoViewModel.uploadPhoto(path = url ?: "",currentImage)
        }
    }
}
