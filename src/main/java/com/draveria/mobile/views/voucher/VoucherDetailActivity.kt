/*
 * Shows one voucher and lets the user either use it, which returns a barcode, or redeem it into
 * their own vouchers. onCreate registers three observers on VoucherViewModel, reads the mode and
 * id extras, then calls switchUIMode. That method either draws a model passed in the intent
 * (USE_MODE) or loads one by id (REDEEM_MODE). Button dialogs start view-model requests whose
 * results come back through those observers: a barcode result opens a bottom dialog with a
 * 15-minute countdown, and a redeem result finishes the screen and broadcasts an event.
 * mVoucherModel, mUIMODE, mIsShowBarcode and mCountDownTimer are the state shared between these
 * steps.
 */
package com.draveria.mobile.views.voucher

import android.app.Dialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.draveria.mobile.R
import com.draveria.mobile.analytics.TrackAnalytics
import com.draveria.mobile.databinding.ActivityVoucherUsenowDialogBinding
import com.draveria.mobile.databinding.ActivityVoucherdetailBinding
import com.draveria.mobile.databinding.ActivityVoucherdetailDialogBinding
import com.draveria.mobile.databinding.VoucherBarcodeDialogBinding
import com.draveria.mobile.injection.Injector
import com.draveria.mobile.models.ResponseErrorModel
import com.draveria.mobile.models.VoucherResultModel
import com.draveria.mobile.models.VoucherUseType
import com.draveria.mobile.utilities.Barcode
import com.draveria.mobile.utilities.DateUtils
import com.draveria.mobile.utilities.EnumUtils
import com.draveria.mobile.utilities.Helper
import com.draveria.mobile.utilities.UIEvent
import com.draveria.mobile.viewmodel.EventData
import com.draveria.mobile.viewmodel.LiveEventViewModel
import com.draveria.mobile.viewmodel.VoucherViewModel
import com.draveria.mobile.viewmodel.factories.ViewModelFactory
import com.draveria.mobile.views.common.BaseActivity
import com.draveria.mobile.views.language.LanguageActivity

class VoucherDetailActivity : BaseActivity() {
    /**
     * Inflated in onCreate; every view access below goes through it, so nothing may touch it
     * before setContentView.
     */
    private lateinit var binding: ActivityVoucherdetailBinding
    private lateinit var mVoucherViewModel: VoucherViewModel
    /**
     * Stays null until the barcode dialog starts a countdown, so each ?.cancel() before that does
     * nothing.
     */
    private var mCountDownTimer: CountDownTimer? = null

    /**
     * Set from the intent in USE_MODE or from the load result in REDEEM_MODE; gotoBarcode later
     * copies barcode fields into this same instance.
     */
    private var mVoucherModel : VoucherResultModel? = null
    /**
     * Only ever set to true here, in showBarcodeDialog, after which a back press needs
     * confirmation.
     */
    private var mIsShowBarcode = false
    /**
     * Holds USE_MODE or REDEEM_MODE; any other value makes switchUIMode draw nothing.
     */
    private var mUIMODE = USE_MODE;
    /**
     * Voucher id used only by the REDEEM_MODE load; stays empty when the extra is missing.
     */
    private var mID = ""
    /**
     * 15 * 60 * 1000 ms = 900000 ms, which is 15 minutes. It is both the timer length and the
     * starting value of the on-screen countdown.
     */
    private val TIMESTAMP_15MIN = 15 * 60 * 1000L
    /**
     * Overwritten by every timer tick and read only by updateTimeTextCountDown.
     */
    private var timestampCountdown = TIMESTAMP_15MIN

    companion object {
        const val USE_MODE = 0
        const val REDEEM_MODE = 1

        const val MODE_KEY = "mode"
        const val VOUCHER_MODEL_KEY = "voucher_model"
        const val VOUCHER_ID_KEY = "id"

        /**
         * Event names sent through LiveEventViewModel with the value 0 for listeners outside this
         * screen.
         */
        const val GOTO_MY_VOUCHER_EVENT = "gotoMyVoucher"
        const val CLOSE_VOUCHER_DETAIL_EVENT = "closeVoucherDetail"
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityVoucherdetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Keeps whatever orientation the screen had when it was created.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED

        binding.include.appTitle.setText(resources.getString(R.string.voucher_detail_title))
        binding.include.backButton.setOnClickListener {
            // Stops the countdown so its onFinish alert cannot fire after the screen is left.
            mCountDownTimer?.cancel()
            finish()
        }

        val viewModelFactory = ViewModelFactory(Injector.getInjector(this))
        mVoucherViewModel = ViewModelProvider(this, viewModelFactory)[VoucherViewModel::class.java]
        // Load results: the spinner is hidden first, and any non-null errorCode counts as a
        // failure whatever else the model holds.
        mVoucherViewModel.getVoucherResultModel().observe(this, Observer { resultModel ->
            binding.loading.loadingCircular.visibility = View.GONE

            if(resultModel.responseError?.errorCode != null){
                // The !! holds because a non-null errorCode implies a non-null responseError.
                onDataError(resultModel.responseError!!)
            }else{
                this.onDataSuccess(resultModel)
            }
        })

        mVoucherViewModel.getVoucherBarcodeModel().observe(this, Observer { resultModel ->
            binding.loading.loadingCircular.visibility = View.GONE
            // Re-enables the use button that the confirm dialog disabled before calling
            // useVoucherByID.
            binding.useVoucherBtn.isEnabled = true

            if(resultModel.responseError?.errorCode != null){
                onDataError(resultModel.responseError!!)
            }else{
                this.onUseSuccess(resultModel)
            }
        })

        // Redeem results lead to gotoMyVoucher on success, which finishes this screen.
        mVoucherViewModel.getVoucherRedeem().observe(this, Observer { resultModel ->
            binding.loading.loadingCircular.visibility = View.GONE
            binding.useVoucherBtn.isEnabled = true

            if(resultModel.responseError?.errorCode != null){
                onDataError(resultModel.responseError!!)
            }else{
                this.onRedeemSuccess(resultModel)
            }
        })

        // A missing mode extra gives USE_MODE.
        mUIMODE = intent.getIntExtra(MODE_KEY, USE_MODE)
        mID = intent.getStringExtra(VOUCHER_ID_KEY) ?: ""

        // Runs after the observers and extras are set because REDEEM_MODE starts a load at once,
        // and its result needs the observer.
        this.switchUIMode()
    }

    override fun onBackPressed() {
        if(mIsShowBarcode){
            // Confirming goes through closeActivityResult, which cancels the timer and sends the
            // close event, instead of a plain finish.
            Helper.confirmDialog(this, "", resources.getString(R.string.voucher_after_close_the_barcode)) { result ->
                if(result){
                    closeActivityResult()
                }
            }
        }else{
            super.onBackPressed()
        }
    }

    private fun switchUIMode(){
        if(mUIMODE == USE_MODE){
            val track = TrackAnalytics.getInstance()
            track?.screen("voucher_detail_screen")

            binding.useMode.visibility = View.VISIBLE
            binding.redeemMode.visibility = View.INVISIBLE

            // USE_MODE draws from the parcelable with no request; if the extra is missing nothing
            // is drawn and mVoucherModel stays null.
            intent.getParcelableExtra<VoucherResultModel>(VOUCHER_MODEL_KEY)?.let { model ->
                this.mVoucherModel = model
                this.onDataSuccess(model)

                if(model.type == VoucherUseType.ONLINE.string){ //if onlinevoucher , cannot show barcode
                    // Runs after onDataSuccess has drawn the model, so an online voucher shows its
                    // details without the use section.
                    binding.useMode.visibility = View.INVISIBLE
                }
            }

        }
        else if(mUIMODE == REDEEM_MODE){
            val track = TrackAnalytics.getInstance()
            track?.screen("voucher_detail_screen")

            binding.useMode.visibility = View.INVISIBLE
            binding.redeemMode.visibility = View.VISIBLE
            binding.loading.loadingCircular.visibility = View.VISIBLE
            // The result arrives in the getVoucherResultModel observer, which calls onDataSuccess.
            mVoucherViewModel.loadVoucherByID(mID)
        }
    }

    /**
     * Each call binds fresh click handlers to this model and redraws; a second load replaces the
     * earlier handlers.
     */
    private fun onDataSuccess(model : VoucherResultModel){
        this.mVoucherModel = model

        UIEvent.setClick(binding.useVoucherBtn, 200){
            showConfirmDialog(model)

            TrackAnalytics.getInstance()?.event("", "click_use_voucher", "voucher_detail")
        }

        UIEvent.setClick(binding.redeemBtn, 200){
            TrackAnalytics.getInstance()?.event("", "click_redeem", "voucher_detail")
            val injector = Injector.getInjector(this)
            val repo = injector.localRepository
            val authenMode = repo.getAuthenMode()

            // Anonymous users must log in first: confirming stores LOGGED_OUT, opens
            // LanguageActivity and finishAffinity ends this task's activities; declining leaves
            // them here.
            if(authenMode == EnumUtils.UserAuthMode.ANONYNOUS){
                Helper.confirmDialog(this, "", resources.getString(R.string.login_please_login_before_enter_system)
                    ,resources.getString(R.string.voucher_login)) { result ->
                    if(result){
                        repo.saveAuthenMode(EnumUtils.UserAuthMode.LOGGED_OUT)
                        val homeIntent = Intent(this, LanguageActivity::class.java)
                        startActivity(homeIntent)
                        finishAffinity()
                    } //else do nothing
                }
            }else{
              // Signed-in users pick between using the voucher now and keeping it.
              showUseNowDialog()
            }
        }

        this.updateView(model)
    }

    /**
     * Re-enables both buttons, because each request path disables one or both before it runs.
     */
    override fun onDataError(errModel : ResponseErrorModel?){
        Helper.handleErrorCode(this, errModel)
        binding.useVoucherBtn.isEnabled = true
        binding.redeemBtn.isEnabled = true
    }

    private fun onUseSuccess(model : VoucherResultModel){
        // The response carries only barcode data, which gotoBarcode merges into the stored model.
        this.gotoBarcode(model)
    }

    private fun onRedeemSuccess(model : VoucherResultModel){
        this.gotoMyVoucher(model)

        TrackAnalytics.getInstance()?.event("", "redeem_success", "voucher_detail")
    }

    /**
     * The dialog width is 90% of the activity's decor width, e.g. 1080 px gives 972 px; it is read
     * before show, so an unmeasured decor view gives 0.
     */
    private fun showConfirmDialog(model : VoucherResultModel) {
        // Create custom dialog object
        val dialog = Dialog(this)

        val dialogWidth = (window.decorView.width * 0.9)

        // Inflate the dialog layout
        val dialogView = ActivityVoucherdetailDialogBinding.inflate(dialog.layoutInflater)
        dialog.setContentView(dialogView.root)

        val drawable = dialog.context.getDrawable(R.drawable.white_rounded_bg)
        dialog.window?.setBackgroundDrawable(drawable)

        // set values for custom dialog components - text, image and button
        dialogView.confirmBtn.setOnClickListener {
            TrackAnalytics.getInstance()?.event("", "click_confirm_use_voucher", "voucher_detail")

            // A request needs a non-null id, and in USE_MODE also a barcodeID, which is passed as
            // the promo id; without them the dialog just closes.
            model.id?.let { voucherId ->
                if(mUIMODE == USE_MODE){
                    model.barcodeID?.let { promoId ->
                        binding.loading.loadingCircular.visibility = View.VISIBLE
                        binding.useVoucherBtn.isEnabled = false
                        mVoucherViewModel.useVoucherByID(voucherId, promoId)
                    }
                }else if(mUIMODE == REDEEM_MODE){
                    binding.loading.loadingCircular.visibility = View.VISIBLE
                    mVoucherViewModel.redeemVoucherByID(voucherId)

                }
                // Set whenever the id is present, whichever mode made the request.
                binding.redeemBtn.isEnabled = false
            }
            dialog.dismiss()

        }

        dialogView.cancelBtn.setOnClickListener {
            dialog.dismiss()

            TrackAnalytics.getInstance()?.event("", "click_cancel_use_voucher", "voucher_detail")
        }

        dialogView.conditionTextview.text = model.condition

        dialog.show()
        // Width is set after show(); height wraps the content.
        dialog.window?.setLayout(dialogWidth.toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Reads mVoucherModel once, when the dialog opens. "Use now" calls useVoucherNowByID, while
     * "keep" calls redeemVoucherByID, whose result reaches onRedeemSuccess.
     */
    private fun showUseNowDialog() {
        val voucher = mVoucherModel
        // Create custom dialog object
        val dialog = Dialog(this)

        val dialogWidth = (window.decorView.width * 0.9)

        // Inflate the dialog layout
        val dialogView = ActivityVoucherUsenowDialogBinding.inflate(dialog.layoutInflater)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(dialogView.root)

        // set values for custom dialog components - text, image and button

        if(voucher?.type == "ONLINE"){
            // Online vouchers can only be kept, so only keep and cancel remain.
            dialogView.usenowBtn.visibility = View.GONE
        }
        dialogView.usenowBtn.setOnClickListener {
            // Analytics payload; a missing id or title is sent as an empty string.
            val data = mutableMapOf<String, Any>()
            data["click_button"] = "use_now"
            data["voucher_id"] = voucher?.id ?: ""
            data["voucher_name"] = voucher?.title ?: ""

            TrackAnalytics.getInstance()?.event("", "click_redeem_and_use_now_voucher", "voucher_detail",  data)
            voucher?.id?.let { voucherId ->
                mVoucherViewModel.useVoucherNowByID(voucherId)
                binding.loading.loadingCircular.visibility = View.VISIBLE
                binding.useVoucherBtn.isEnabled = false
                binding.redeemBtn.isEnabled = false
            }
            dialog.dismiss()
        }

        dialogView.keepBtn.setOnClickListener {
            val data = mutableMapOf<String, Any>()
            data["click_button"] = "keep_to_my_voucher"
            data["voucher_id"] = voucher?.id ?: ""
            data["voucher_name"] = voucher?.title ?: ""

            TrackAnalytics.getInstance()?.event("", "click_redeem_and_keep_in_my_voucher", "voucher_detail",  data)
            voucher?.id?.let { voucherId ->
                mVoucherViewModel.redeemVoucherByID(voucherId)
                binding.loading.loadingCircular.visibility = View.VISIBLE
                binding.useVoucherBtn.isEnabled = false
                binding.redeemBtn.isEnabled = false
            }
            dialog.dismiss()
        }

        dialogView.cancelBtn.setOnClickListener {
            dialog.dismiss()

            TrackAnalytics.getInstance()?.event("", "click_cancel_use_voucher", "voucher_detail")
        }

        dialogView.conditionTextview.text = voucher?.condition

        dialog.show()
        dialog.window?.setLayout(dialogWidth.toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Opens a bottom sheet holding the voucher and member barcodes. An outside tap cannot close
     * it, and a back press must be confirmed; it also starts the countdown.
     */
    private fun showBarcodeDialog(barcodeModel : VoucherResultModel) {
        // Create custom dialog object
        val dialog = Dialog(this)
        dialog.setCanceledOnTouchOutside(false)

        mIsShowBarcode = true // makes onBackPressed ask for confirmation
        // Inflate the dialog layout
        val dialogView = VoucherBarcodeDialogBinding.inflate(dialog.layoutInflater)
        dialog.setContentView(dialogView.root)
        // Each tick redraws this dialog's time label from timestampCountdown.
        timeCount{ updateTimeTextCountDown(dialogView.timeleftTextview) }

        dialogView.closeButton.setOnClickListener {
            Helper.confirmDialog(this, "", resources.getString(R.string.voucher_after_close_the_barcode)) { result ->
                if(result){
                    dialog.dismiss()
                    closeActivityResult()
                }
            }
        }

        barcodeModel.title?.let { title ->
            dialogView.voucherTitle.text = title
        }
        barcodeModel.barcode?.let { barcode ->
            dialogView.voucherBarcodeText.text = barcode
            // Each barcode is drawn only when its value is present; otherwise that view stays as
            // inflated.
            Barcode.generateBarcode(barcode, dialogView.voucherBarcode)
        }
        barcodeModel.memberCardNo?.let { member ->
            dialogView.memberBarcodeText.text = member
            Barcode.generateBarcode(member, dialogView.memberBarcode)
        }

        dialog.setOnKeyListener { _, keyCode, event ->
            if(keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN){
                Helper.confirmDialog(this, "", resources.getString(R.string.voucher_after_close_the_barcode)) { result ->
                    if(result){
                        dialog.dismiss()
                        closeActivityResult()
                    }
                }
            }
            // Returns true for both the down and up back events, so the dialog never cancels
            // itself; only the down event prompts, giving one prompt per press.
            keyCode == KeyEvent.KEYCODE_BACK
        }

        val drawable = ColorDrawable(Color.TRANSPARENT)
        dialog.window?.setBackgroundDrawable(drawable)
        val params: WindowManager.LayoutParams? = dialog.window?.attributes
        if (params != null) {
            // Anchors the sheet to the bottom edge and gives it its own enter/exit animation.
            params.gravity = Gravity.BOTTOM
            params.windowAnimations = R.style.DialogVoucherBarcodeAnimation
        }
        // Reassigning the attributes is what applies the gravity and animation changes to the
        // window.
        dialog.window?.attributes = params;
        dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

        dialog.show()
    }

    private fun timeCount (callbacks: () -> Unit) {
        // Ticks every 1000 ms for 15 minutes. Each tick stores the remaining time from the tick
        // argument in timestampCountdown and redraws the label.
        mCountDownTimer = object : CountDownTimer(TIMESTAMP_15MIN, 1000L) {
            override fun onTick(p0: Long) {
                timestampCountdown = p0
                callbacks()
            }

            override fun onFinish() {
                // When the time runs out, an alert is shown, and acknowledging it closes the
                // screen the same way the close button does.
                Helper.alert(this@VoucherDetailActivity, resources.getString(R.string.voucher_time_out), "") {
                    closeActivityResult()
                }
            }
        }.start()
    }

    private fun updateTimeTextCountDown(textview : TextView) {
        // The remaining time reported by the timer is formatted as it is.
        textview.text = DateUtils.timeStampToTimeString(timestampCountdown, "mm:ss").toString()
    }

    /**
     * Cancels any running countdown so no tick or alert runs against a destroyed activity.
     */
    override fun onDestroy() {
        mCountDownTimer?.cancel()
        super.onDestroy()
    }

    /**
     * Shared by the barcode close, the back confirmation and the time-out: cancels the timer,
     * broadcasts CLOSE_VOUCHER_DETAIL_EVENT, then finishes.
     */
    fun closeActivityResult(){
        mCountDownTimer?.cancel()

        LiveEventViewModel.getInstance()?.sendEvent(EventData(VoucherDetailActivity.CLOSE_VOUCHER_DETAIL_EVENT, 0))
        finish()
    }

    /**
     * Copies the barcode, member id and card number from the response onto the stored voucher, so
     * the dialog shows the stored title with the new codes; if mVoucherModel is null nothing is
     * shown.
     */
    private fun gotoBarcode(barcodeModel : VoucherResultModel){
        mVoucherModel?.let {voucher ->
            voucher.barcodeID = barcodeModel.barcodeID
            voucher.barcode = barcodeModel.barcode
            voucher.memberID = barcodeModel.memberID
            voucher.memberCardNo = barcodeModel.memberCardNo

            showBarcodeDialog(voucher)

            TrackAnalytics.getInstance()?.event("${voucher.barcodeID}", "use_voucher_success", "voucher_detail")
        }
    }

    /**
     * The event is sent after finish(); both happen in this same call.
     */
    private fun gotoMyVoucher(model : VoucherResultModel){
        mCountDownTimer?.cancel()

        finish()
        LiveEventViewModel.getInstance()?.sendEvent(EventData(VoucherDetailActivity.GOTO_MY_VOUCHER_EVENT, 0))
    }

    /**
     * Fills the detail views; string templates turn a null field into the text "null", and a point
     * value of 150 shows as "150" plus the points label.
     */
    private fun updateView(model : VoucherResultModel){

        // Load img image
        model.image_url?.let {
            Helper.loadPhoto(it, binding.voucherImageview)
        }

        binding.detailTextview.text = "${model.description}"
        binding.titleTextview.text = "${model.title}"
        binding.pointTextview.text = "${model.point} ${resources.getString(R.string.mycard_points)}"

        if(mUIMODE == USE_MODE){
            // USE_MODE shows remaining_text as it is; REDEEM_MODE puts the remaining label before
            // the numeric remaining count.
            binding.expireTextview.text = "${model.remaining_text}"
        }else{
            binding.expireTextview.text = "${resources.getString(R.string.voucher_remaining)} ${model.remaining}"
        }
    }
}
