/*
 * Shows the signed-in user's account screen: a header with name, member class and points, above a
 * list of setting rows whose taps open other screens. The AccountViewModel is passed in through
 * newInstance. onActivityCreated builds the list, fills the header from userModel emissions, and
 * watches AuthViewModel.loginStatus so that a logout sends the user to LanguageActivity and closes
 * the host. reloadAccountProfile may run before onActivityCreated, in which case it leaves a flag
 * that onActivityCreated acts on. Picking a language saves it, applies the locale and restarts
 * NavigationActivity in a fresh task.
 */
package com.draveria.mobile.views.ui.navigation.account

import ai.pams.android.kotlin.Pam
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.akexorcist.localizationactivity.core.LanguageSetting
import com.facebook.AccessToken
import com.facebook.login.LoginManager
import com.draveria.mobile.analytics.TrackAnalytics
import com.draveria.mobile.databinding.ActivityAccountBinding
import com.draveria.mobile.injection.Injector
import com.draveria.mobile.models.SettingInputModel
import com.draveria.mobile.models.UserModel
import com.draveria.mobile.router.Routes
import com.draveria.mobile.utilities.ApplicationLanguageHelper
import com.draveria.mobile.utilities.EnumUtils
import com.draveria.mobile.utilities.Helper
import com.draveria.mobile.utilities.UIEvent
import com.draveria.mobile.viewmodel.AccountViewModel
import com.draveria.mobile.viewmodel.AuthViewModel
import com.draveria.mobile.viewmodel.factories.ViewModelFactory
import com.draveria.mobile.views.addressmanagement.ShippingAddressManagementActivity
import com.draveria.mobile.views.checkout.paymentmethod.PaymentMethodActivity
import com.draveria.mobile.views.common.BaseFragment
import com.draveria.mobile.views.helpcenter.HelpCenterActivity
import com.draveria.mobile.views.language.LanguageActivity
import com.draveria.mobile.views.myorders.MyOrdersActivity
import com.draveria.mobile.views.myprofile.MyProfileActivity
import com.draveria.mobile.views.storelocation.StoreLocationActivity
import com.draveria.mobile.views.ui.navigation.NavigationActivity
import java.util.Locale

class AccountFragment : BaseFragment() {
    companion object {
        /**
         * The view model is kept in a plain field, so only instances built here have one; every
         * use goes through ?., so a null view model silently skips all profile loading.
         */
        fun newInstance(accountViewModel: AccountViewModel): AccountFragment = AccountFragment().apply {
            this.mAccountViewModel = accountViewModel
        }
    }

    private var _binding: ActivityAccountBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; any read outside that window throws
     * because of the !!.
     */
    private val binding get()= _binding!!

    private var mAccountViewModel: AccountViewModel? = null
    var mAdapter: AccountListAdapter? = null
    private var authViewModel: AuthViewModel? = null
    /**
     * Set once onActivityCreated runs; reloadAccountProfile checks it to decide between loading
     * now and deferring.
     */
    private var mIsActivityCreated = false
    /**
     * Records a reload requested before onActivityCreated, so that the load starts as soon as the
     * observer is in place.
     */
    private var mIsReloadAfterCreated = false
    /**
     * Assigned only inside the context block of onActivityCreated; onLanguageChange writes to it,
     * so that must not run earlier.
     */
    private lateinit var mSettingInputModel: SettingInputModel
    private var mUserModel: UserModel? = null
    /**
     * Stays EN until onActivityCreated reads the saved language; onLanguageChange compares against
     * it to ignore a repeat pick.
     */
    private var currentLanguage = EnumUtils.Language.EN

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = ActivityAccountBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mIsActivityCreated = true
        context?.let { context ->
            initRecycleView(context)
            currentLanguage = ApplicationLanguageHelper.getLanguage()
            mSettingInputModel = SettingInputModel(currentLanguage, true)

            val injector = Injector.getInjector(context)
            val factory = ViewModelFactory(injector)
            mAccountViewModel?.apply {
                // The spinner is shown before observing, and every emission hides it again,
                // whether it is an error or a success.
                binding.loading.loadingCircular.visibility = View.VISIBLE
                userModel.observe(viewLifecycleOwner) { m ->
                    binding.loading.loadingCircular.visibility = View.GONE
                    when {
                        // Only a responseError that carries an errorCode counts as a failure; a
                        // responseError with a null code falls through to onDataSuccess.
                        m.responseError?.errorCode != null -> {
                            onDataError(m.responseError!!)
                        }
                        else -> {
                            onDataSuccess(m)
                        }
                    }
                }
                // Without this, a reload requested before creation would be lost, because nothing
                // else starts the first load here.
                if (mIsReloadAfterCreated)
                    loadAccountProfile()
            }

            // Scoped to this fragment, so the instance lives as long as the fragment and is
            // separate from any other screen's AuthViewModel.
            this.authViewModel = ViewModelProvider(this, factory)[AuthViewModel::class.java]
            this.authViewModel?.loginStatus?.observe(viewLifecycleOwner, { isLogin ->
                if (!isLogin) {
                    binding.loading.loadingCircular.visibility = View.GONE
                    val intent = Intent(context, LanguageActivity::class.java)
                    startActivity(intent)
                    activity?.finish()
                }
            })
        }

        // Wired outside the context block, so the redeem button works even when onActivityCreated
        // had no context.
        UIEvent.setClick(binding.redeemBtn) {
            gotoVoucher()
            TrackAnalytics.getInstance()?.event("", "click_redeem", "account")
        }
    }

    /**
     * Clears each login channel in turn: the Pam user, the Facebook session (only when a current
     * token exists and has not expired), and any stored Line token. The final auth logout drives
     * the loginStatus observer that navigates away.
     */
    private fun logout(){
        binding.loading.loadingCircular.visibility = View.VISIBLE
        Pam.userLogout()
        val accessToken = AccessToken.getCurrentAccessToken()
        if(accessToken != null && accessToken.isExpired.not()) {
            LoginManager.getInstance().logOut()
        }

        val injector = context?.let { Injector.getInjector(it) }
        val repository = injector?.localRepository
        if (repository?.getLineToken() != null) {
            repository.removeLineToken()
        }

        authViewModel?.logout()
    }

    private fun initRecycleView(context: Context) {
        mAdapter = AccountListAdapter(mContext = context)
        binding.accountRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.accountRecyclerView.adapter = mAdapter
        // The adapter raises these callbacks: the spinner passes the chosen language, the logout
        // row takes no value, and a row tap passes an item with a cellName.
        mAdapter?.onClickSpinner = {
            onLanguageChange(it)
        }
        mAdapter?.onClickLogout = {
            logout()
        }
        // Rows dispatch on their cellName string; "language" and any unmatched name do nothing,
        // since language changes arrive through onClickSpinner.
        mAdapter?.onClickItem = {
            when (it.cellName) {
                "myProfile" -> {
                    val intent = Intent(context, MyProfileActivity::class.java)
                    // Carries whatever profile is cached, which is null until the first successful
                    // load.
                    intent.putExtra("UserModel", mUserModel)
                    // Started from the activity, so PROFILE_REQUEST_CODE reaches the activity
                    // rather than this fragment.
                    activity?.startActivityForResult(intent, NavigationActivity.PROFILE_REQUEST_CODE)
                }
                "myOrder" -> {
                    val intent = Intent(context, MyOrdersActivity::class.java)
                    activity?.startActivity(intent)
                }
                "favourite" -> {

                    (activity as NavigationActivity).clearNavigateMenuStateChecked()
                    activity?.let {
                        // Favourites open through the router with a deep-link string rather than
                        // an explicit Intent.
                        Routes.getInstance()?.router(it as AppCompatActivity, "draveria://myfavproducts")
                    }
                }
                "language" -> {
                }
                "manageCreditCard" -> {
                    val ctx = this@AccountFragment.context
                    if (ctx != null) {
                        startActivity(PaymentMethodActivity.createManageMode(ctx))
                    }
                }
                "shippingAddress" -> {
                    this@AccountFragment.context?.let { ctx ->
                        startActivity(ShippingAddressManagementActivity.create(ctx))
                    }
                }
                "helpCenter" -> {
                    val intent = Intent(context, HelpCenterActivity::class.java)
                    startActivity(intent)
                }
                "storeLocation" -> {
                    val intent = Intent(context, StoreLocationActivity::class.java)
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * The header is refreshed before the model is cached, so reloadAccountProfile sees a non-null
     * mUserModel only after a success has been shown.
     */
    private fun onDataSuccess(m: UserModel) {
        updateView(m)
        mUserModel = m
    }

    private fun gotoVoucher() {
        (activity as NavigationActivity).clearNavigateMenuStateChecked()
        activity?.let {
            Routes.getInstance()?.router(it as AppCompatActivity, "draveria://vouchers")
        }
    }

    private fun updateView(m: UserModel) {
        // Without a URL the image view keeps whatever it showed before.
        m.imageProfileUrl?.let {
            Helper.loadPhoto(it,binding.imageProfile)
        }
        binding.name.text = "${m.firstName}"
        binding.typeCustomer.text = m.memberCardClass
        // A missing point value shows as 0.
        binding.textPoint.text = "${m.point ?: 0}"
    }

    /**
     * For example, with TH current, picking TH returns at once; picking JP saves JP, sets ja_JP
     * and restarts. Enum values outside the four shown are saved but set no locale.
     */
    private fun onLanguageChange(lang: EnumUtils.Language) {
        if (lang == currentLanguage) {
            return
        }
        currentLanguage = lang
        mSettingInputModel.language = lang
        ApplicationLanguageHelper.saveLanguage(lang)

        context?.let {
            when (lang) {
                EnumUtils.Language.TH -> {
                    LanguageSetting.setLanguage(it, Locale("th", "TH"))
                }
                EnumUtils.Language.EN -> {
                    LanguageSetting.setLanguage(it, Locale("en", "US"))
                }
                EnumUtils.Language.JP -> {
                    LanguageSetting.setLanguage(it, Locale("ja", "JP"))
                }
                EnumUtils.Language.CN -> {
                    LanguageSetting.setLanguage(it, Locale("zh", "CN"))
                }
                else -> {
                }
            }
        }

        // Restarts navigation in a fresh task so every screen is rebuilt in the new locale;
        // MENU_SETTING is passed so the restarted activity can open on that menu.
        val intent = Intent(activity, NavigationActivity::class.java)
        intent.putExtra(NavigationActivity.DEFAULT_MENU_KEY, NavigationActivity.MENU_SETTING)
        // CLEAR_TASK only works together with NEW_TASK; the pair drops every activity in the old
        // task so that no screen keeps the old locale.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        startActivity(intent)
    }

    /**
     * When the fragment is ready, the spinner is shown only if no profile is cached, so a refresh
     * keeps the existing data visible; before then the request is deferred. With no view model,
     * the call does nothing.
     */
    fun reloadAccountProfile() {
        mAccountViewModel?.apply {
            if (mIsActivityCreated) {
                if (mUserModel == null)
                    binding.loading.loadingCircular.visibility = View.VISIBLE
                loadAccountProfile()
            } else {
                mIsReloadAfterCreated = true
            }
        }
    }
}
