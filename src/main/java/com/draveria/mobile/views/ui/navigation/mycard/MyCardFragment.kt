/*
 * Shows the member's card (name, class, points, card number and barcode) using the
 * AccountViewModel handed to newInstance. onActivityCreated observes the view model's userModel
 * and photoURL LiveData: a user model carrying an error code goes to onDataError, any other fills
 * the views, and a reward URL opens a reward dialog. reloadAccountProfile may arrive before the
 * views exist, so it then only sets a flag that onActivityCreated consumes to run the reload once.
 * onStart requests the photo reward when the host intent marks an arrival from registration, and
 * that marker is set back to false once a reward URL arrives.
 */
package com.draveria.mobile.views.ui.navigation.mycard

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.draveria.mobile.R
import com.draveria.mobile.analytics.TrackAnalytics
import com.draveria.mobile.databinding.ActivityMycardBinding
import com.draveria.mobile.databinding.ActivityMycardDialogBinding
import com.draveria.mobile.databinding.ActivityRewardDialogBinding
import com.draveria.mobile.models.UserModel
import com.draveria.mobile.router.Routes
import com.draveria.mobile.utilities.Barcode
import com.draveria.mobile.utilities.Helper
import com.draveria.mobile.utilities.UIEvent.Companion.setClick
import com.draveria.mobile.viewmodel.AccountViewModel
import com.draveria.mobile.viewmodel.LiveEventViewModel
import com.draveria.mobile.views.common.BaseFragment
import com.draveria.mobile.views.ui.navigation.NavigationActivity

class MyCardFragment : BaseFragment() {

    private var _binding: ActivityMycardBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, since the getter force-unwraps _binding.
     */
    private val binding get() = _binding!!
    /**
     * Assigned only by newInstance; while null, no observers are attached and reloads do nothing.
     */
    private var accountViewModel: AccountViewModel? = null
    /**
     * True from onActivityCreated until onDestroyView, the window in which reloadAccountProfile
     * may touch the views.
     */
    private var isActivityCreated: Boolean = false
    /**
     * Records a reload requested outside that window, to be run once by onActivityCreated.
     */
    private var isReloadAfterCreated: Boolean = false
    /**
     * Last successfully loaded user; reloadAccountProfile shows the spinner only while this is
     * still null.
     */
    private var userModel: UserModel? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = ActivityMycardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared here so later reloads are deferred instead of reaching the null binding.
        isActivityCreated = false
        _binding = null
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.include.appTitle.text = resources.getString(R.string.mycard_title)
        binding.include.backButton.visibility = View.INVISIBLE

        // Set before the deferred reload below runs, so reloadAccountProfile takes its immediate
        // branch.
        isActivityCreated = true

        context?.run {
            binding.loading.loadingCircular.visibility = View.VISIBLE
            accountViewModel?.run {
                userModel.observe(viewLifecycleOwner, {

                    // The spinner is hidden on every emission, whether it carries an error or
                    // data.
                    binding.loading.loadingCircular.visibility = View.GONE
                    // Only a non-null errorCode counts as an error; a responseError whose
                    // errorCode is null still falls through to onDataSuccess.
                    it.responseError?.errorCode?.also { _ ->
                        onDataError(it.responseError!!)
                    } ?: run {
                        onDataSuccess(it)
                    }


                })

                photoURL.observe(viewLifecycleOwner, {
                    showRewardDialog(it)
                    // Writing false stops a later onStart from requesting the reward again.
                    activity?.intent?.putExtra(NavigationActivity.IS_OPEN_FROM_REGISTER, false)
                })

                // Runs a reload that was requested while the views did not exist, then clears the
                // request.
                if (isReloadAfterCreated) {
                    isReloadAfterCreated = false
                    reloadAccountProfile()
                }
            }
        }


        binding.redeemtionButton.run {
            setClick {
                gotoVoucher()
                TrackAnalytics.getInstance()?.event("", "click_redeemtion", "my_card")
            }
        }


        // Re-checks the card menu item when the voucher screen reports closing with this
        // fragment's request code, undoing the uncheck done in gotoVoucher.
        LiveEventViewModel.getInstance()?.onCustomEvent?.observe(viewLifecycleOwner, {

            if (it.eventName == "closeVoucher" && it.requestCode == VOUCHER_REQ_CODE) {
                (activity as? NavigationActivity)?.setNavigateMenuStateChecked(R.id.nav_card)
            }

        })

    }

    override fun onStart() {
        super.onStart()

        // Only an extra that is exactly true triggers the request; a missing extra defaults to
        // false.
        if (activity?.intent?.getBooleanExtra(NavigationActivity.IS_OPEN_FROM_REGISTER, false) == true) {

            accountViewModel?.loadPhotoReward()

        }

    }

    /**
     * Unchecks the navigation menu before routing; the closeVoucher observer re-checks it on
     * return.
     */
    private fun gotoVoucher() {
        (activity as NavigationActivity).clearNavigateMenuStateChecked()
        activity?.also {
            Routes.getInstance()?.router(it as AppCompatActivity, "draveria://vouchers")
        }

    }

    private fun onDataSuccess(data: UserModel) {
        userModel = data
        updateView(data)
    }

    private fun updateView(userModel: UserModel) {

        // Null names become empty, so a user with neither name shows a single space.
        binding.name.text = "${userModel.firstName ?: ""} ${userModel.lastName ?: ""}"
        binding.typeCustomer.text = userModel.memberCardClass
        // A null point count shows as 0 followed by the points label.
        binding.point.text = "${userModel.point ?: 0} ${getString(R.string.mycard_points_upper)}"
        binding.codenum.text = userModel.memberCardNo

        //Generate Barcode:
        userModel.memberCardNo?.also {
            // The barcode is drawn only when a card number exists.
            Barcode.generateBarcode(
                it, binding.barcode
            )
        }

        // Both listeners are rebound on each update, so the popup shows the latest model.
        binding.barcodeBtn.setOnClickListener {
            showPopupBarcode(userModel)
            TrackAnalytics.getInstance()?.event("", "click_show_barcode", "my_card")
        }
        binding.cardView.setOnClickListener {
            showPopupBarcode(userModel)
            TrackAnalytics.getInstance()?.event("", "click_show_barcode", "my_card")
        }

    }


    private fun showPopupBarcode(userModel: UserModel) {

        context?.also {
            val dialog = Dialog(it)
            val bindingDialog = ActivityMycardDialogBinding.inflate(layoutInflater)
            dialog.setContentView(bindingDialog.root)
            dialog.window?.setBackgroundDrawable(it.getDrawable(R.drawable.white_rounded_bg))

            bindingDialog.codeTextLarg.text = userModel.memberCardNo ?: ""

            bindingDialog.name.text = "${userModel.firstName ?: ""} ${userModel.lastName ?: ""}"
            bindingDialog.codeTextLarg.text = userModel.memberCardNo ?: ""
            bindingDialog.memberLevel.text = userModel.memberCardClass ?: ""


            userModel.memberCardNo?.also {
                // Drawn at 300 by 60 for the enlarged popup, unlike the default size used on the
                // card.
                Barcode.generateBarcode(it, bindingDialog.barcodeLarg, 300, 60)
            }

            bindingDialog.closeButton.setOnClickListener {
                dialog.dismiss()
            }

            // Sized from the activity's decor view: a 1080 by 1920 view gives a 972 by 1536
            // dialog.
            var dialogHeight = requireActivity().window?.decorView?.height?.times(0.80)
            var dialogWidth = requireActivity().window?.decorView?.width?.times(0.90)
            dialog.window?.setLayout(dialogWidth!!.toInt(), dialogHeight!!.toInt())

            dialog.show()
        }





    }


    private fun showRewardDialog(rewardUrl: String) {
        // An empty URL means no reward, so nothing is tracked or shown.
        if (rewardUrl == "") return

        TrackAnalytics.getInstance()?.event("", "reward_pop_up", "my_card")

        context?.also {

            val dialog = Dialog(it)
            val bindingDialog = ActivityRewardDialogBinding.inflate(layoutInflater)
            dialog.setContentView(bindingDialog.root)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            Helper.loadPhoto(rewardUrl, bindingDialog.rewardImage)

            bindingDialog.closeRewardBtn.setOnClickListener {
                dialog.dismiss()
            }

            // Width is 90 percent of the decor view, such as 972 for 1080, while height wraps the
            // content.
            val dialogWidth = requireActivity().window?.decorView?.width?.times(0.90)

            dialog.window?.setLayout(
                dialogWidth!!.toInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            dialog.show()
        }

    }


    fun reloadAccountProfile() {
        accountViewModel?.also {
            // Before the views exist, the reload is deferred to onActivityCreated.
            if (isActivityCreated) {
                // The spinner appears only on a first load, so an already shown card stays visible
                // during a refresh.
                if (userModel == null)
                    binding.loading.loadingCircular.visibility = View.VISIBLE
                it.loadAccountProfile()
            } else {
                isReloadAfterCreated = true
            }
        }
    }

    companion object {

        /**
         * Matched against the closeVoucher event's request code in onActivityCreated.
         */
        const val VOUCHER_REQ_CODE = 345

        fun newInstance(accountViewModel: AccountViewModel): MyCardFragment {
            val fragment = MyCardFragment()
            fragment.accountViewModel = accountViewModel
            return fragment
        }
    }

}
