/*
 * Hosts the app's bottom-navigation screens as fragments that are all added to one container, with
 * only the selected one visible at a time. onCreate registers the activity with Routes, builds an
 * activity-scoped AccountViewModel, drops any fragments the system restored into the container,
 * adds a fresh set through initFragment, and then selects the menu passed in the intent. Every
 * menu change goes through openMenu. It picks the fragment from the menu id and the stored auth
 * mode, and showAndHideFragment hides all the others. For logged-in users the loaded profile is
 * sent to Pam for tracking, and the first time a member id is seen, Pam login runs and tracking
 * consent is asked for.
 */
package com.draveria.mobile.views.ui.navigation

import ai.pams.android.kotlin.Pam
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.draveria.mobile.R
import com.draveria.mobile.analytics.TrackAnalytics
import com.draveria.mobile.dao.SecureUserPreference
import com.draveria.mobile.databinding.NavigationActivityBinding
import com.draveria.mobile.injection.IInjector
import com.draveria.mobile.injection.Injector
import com.draveria.mobile.models.UserModel
import com.draveria.mobile.repositories.LocalRepository
import com.draveria.mobile.router.Routes
import com.draveria.mobile.utilities.EnumUtils
import com.draveria.mobile.viewmodel.AccountViewModel
import com.draveria.mobile.viewmodel.EventData
import com.draveria.mobile.viewmodel.LiveEventViewModel
import com.draveria.mobile.viewmodel.NotificationViewModel
import com.draveria.mobile.viewmodel.ShoppingCartViewModel
import com.draveria.mobile.viewmodel.factories.ViewModelFactory
import com.draveria.mobile.views.common.BaseActivity
import com.draveria.mobile.views.consent.TrackingConsentRequestActivity
import com.draveria.mobile.views.ui.navigation.account.AccountFragment
import com.draveria.mobile.views.ui.navigation.category.CategoryMainFragment
import com.draveria.mobile.views.ui.navigation.home.HomeFragment
import com.draveria.mobile.views.ui.navigation.mycard.MyCardFragment
import com.draveria.mobile.views.ui.navigation.promotion.PromotionFragment
import com.draveria.mobile.views.ui.navigation.unauthorization.UnAuthorizationFragment

class NavigationActivity : BaseActivity() {
    lateinit var binding: NavigationActivityBinding
    var mUserModel: UserModel? = null
    private lateinit var localRepo: LocalRepository
    /**
     * These fragment fields stay null until initFragment runs. In anonymous mode mMyCardFragment
     * and mAccountFragment remain null, and in any other mode mUnAuthorizationFragment remains
     * null, so every use goes through a null check or a safe call.
     */
    private var mMyCardFragment: MyCardFragment? = null
    private var mAccountFragment: AccountFragment? = null
    private var mCategoryFragment: CategoryMainFragment? = null
    private var mHomeFragment: HomeFragment? = null
    private var mPromotionFragment: PromotionFragment? = null
    private var mUnAuthorizationFragment: UnAuthorizationFragment? = null
    /**
     * This is the same instance that is handed to MyCardFragment and AccountFragment, so those
     * fragments share one profile state with this activity.
     */
    private lateinit var mAccountViewModel: AccountViewModel

    companion object {
        /**
         * Only PROFILE_REQUEST_CODE leads to any action in onActivityResult, where it reloads the
         * account fragment after a successful result.
         */
        const val PROFILE_REQUEST_CODE = 20010
        const val VOUCHER_REQUEST_CODE = 10009
        const val BARCODE_REQUEST_CODE = 10008
        const val VOUCHER_KEY_RELOAD = "reload"
        /**
         * These integer menu ids are what openMenu and setSelectedNavigateMenu switch on.
         * MENU_NOTI and MENU_VOUCHER have no branch in either method, so passing them changes no
         * fragment.
         */
        const val MENU_MYCARD = 0
        const val MENU_NOTI = 1
        const val MENU_VOUCHER = 2
        const val MENU_SETTING = 3
        const val MENU_PROMOTION = 4
        const val MENU_CATEGORY = 5
        const val MENU_HOME = 6
        /**
         * onCreate reads this intent extra on a fresh start and falls back to MENU_HOME when it is
         * absent.
         */
        const val DEFAULT_MENU_KEY = "defaultMenu"
        const val NAVIGATION_MENU_PRESSED_EVENT = "navigateMenuPressed"
        const val IS_OPEN_FROM_PUSH = "isOpenFromPush"
        const val IS_OPEN_FROM_REGISTER = "isOpenFromRegister"
        /**
         * This flag lives in the companion, so it is shared by every instance of this activity for
         * the life of the process. Once any instance sees a member id, the Pam login callback and
         * the consent check are not repeated.
         */
        var pamLoginHasTracked = false
        /**
         * Set on every resume. onDestroy clears it only if it still points to the instance being
         * destroyed, so an older instance finishing late does not wipe a newer one.
         */
        var current: NavigationActivity? = null

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This registration is undone in onDestroy through clearMainActivity.
        Routes.getInstance()?.setMainActivity(this)
        binding = NavigationActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED

        localRepo = Injector.getInjector(this).localRepository
        val viewModelFactory = ViewModelFactory(Injector.getInjector(this) as IInjector)
        val provider = ViewModelProvider(this, viewModelFactory)
        mAccountViewModel = provider.get(AccountViewModel::class.java)
        // Fragments restored by the system are replaced by the new ones created below.
        if (savedInstanceState != null) {
            val transaction = supportFragmentManager.beginTransaction()
            // Only fragments inside the container are removed. The removal is committed
            // synchronously so it finishes before initFragment adds a new set; without it, the
            // restored and new fragments would stack in the same container.
            supportFragmentManager.fragments.filter { it.id == R.id.container }.forEach { transaction.remove(it) }
            transaction.commitNow()
        }
        initFragment(mAccountViewModel)
        // On a restore the selection is not applied here. onRestoreInstanceState handles it once
        // the bottom bar has restored its own selected item.
        if (savedInstanceState == null) {
            setSelectedNavigateMenu(intent.getIntExtra(NavigationActivity.DEFAULT_MENU_KEY, NavigationActivity.MENU_HOME))
        }

        // The listener is attached after the initial selection above, so the startup selection
        // sends no click analytics and no navigation LiveEvent.
        initBottomNavigationView()
        Pam.askNotificationPermission()
        // This must follow the assignment of localRepo, which it reads to decide between loading
        // the profile and asking for consent straight away.
        fetchCustomerProfile()

    }

    /**
     * Does nothing once TrackingConsentRequestActivity.dontAskAgain is true. With a Pam contact
     * id, the flag is set inside the consent callback, and the consent screen opens only when a
     * review is needed or the result code is "NOT_FOUND". Without a contact id, the screen opens
     * directly and the flag is not set here.
     */
    private fun askTrackingConsent() {
        if(!TrackingConsentRequestActivity.dontAskAgain){
            val organizationId = "YOUR_PAM_CONSENT_MESSAGE_ID"

            if(Pam.contactID!=null){
               Pam.loadConsentPermissions(organizationId){
                    TrackingConsentRequestActivity.dontAskAgain = true
                    if(it.needToReview == true || it.code == "NOT_FOUND" ){
                        startActivity(TrackingConsentRequestActivity.create(this, organizationId))
                    }
                }
            }else{
                startActivity(TrackingConsentRequestActivity.create(this, organizationId))
            }
        }
    }

    /**
     * Asks the Play app update service for update info. It starts the flexible update flow only
     * when an update is available and the flexible type is allowed, and it does nothing on any
     * other outcome.
     */
    fun checkUpdate(){
        val appUpdateManager = AppUpdateManagerFactory.create(this)
        val task = appUpdateManager.appUpdateInfo
        task.addOnSuccessListener {
            if(it.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE){
                val updateType = AppUpdateType.FLEXIBLE
                if (it.isUpdateTypeAllowed(updateType)){
                    appUpdateManager.startUpdateFlowForResult(it,updateType,this,989)
                }
            }
        }
    }
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Shows the fragment that matches the restored bottom bar selection.
        val restoredMenu = when (binding.bottomNavigationView.selectedItemId) {
            R.id.nav_card -> MENU_MYCARD
            R.id.nav_category -> MENU_CATEGORY
            R.id.nav_promotion -> MENU_PROMOTION
            R.id.nav_account -> MENU_SETTING
            else -> MENU_HOME
        }
        // openMenu is called directly rather than through setSelectedNavigateMenu. The restored
        // selection therefore sends no click analytics and does not change which items are
        // checkable.
        openMenu(restoredMenu)
    }

    override fun onDestroy() {
        if (current === this) {
            current = null
        }
        Routes.getInstance()?.clearMainActivity(this)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The cart and notification list reload on every return to the foreground, not only on
        // first creation.
        current = this
        ShoppingCartViewModel.getInstance()?.loadShoppingCart()
        NotificationViewModel.getInstance()?.loadNotificationList()
    }
    /**
     * Logged-in users get a profile observer and then a load request, with the observer attached
     * first so the loaded value reaches it. Each emission is sent to Pam. The login call with a
     * consent callback runs only for the first non-null memberID, and the flag is set before
     * Pam.userLogin so that a second emission arriving before the callback does not repeat it. All
     * other auth modes go straight to askTrackingConsent.
     */
    private fun fetchCustomerProfile(){
        if (localRepo.getAuthenMode() == EnumUtils.UserAuthMode.LOGGED_IN) {
            val viewModelFactory = ViewModelFactory(Injector.getInjector(this) as IInjector)
            val provider = ViewModelProvider(this, viewModelFactory)
            // This provider has the same owner as the one in onCreate, so ViewModelProvider
            // returns the cached instance, and this is the same object as mAccountViewModel.
            val accViewModel = provider.get(AccountViewModel::class.java)
            accViewModel.userModel.observe(this, Observer { model ->
                pamTrackCustomerProfile(model)
                if (!pamLoginHasTracked) {
                    model.memberID?.let {
                        pamLoginHasTracked = true
                        Pam.userLogin(it) {
                            askTrackingConsent()
                        }
                    }
                }
            })
            accViewModel.loadAccountProfile()
        }else{
            askTrackingConsent()
        }
    }

    /**
     * A null or empty memberID ends the method without storing or tracking anything. Otherwise the
     * id is saved, Pam login is called without a callback, and a form map is tracked. Fields are
     * added only when they are non-null, so an empty firstname is still sent.
     */
    private fun pamTrackCustomerProfile(userModel: UserModel){
        var memberID = userModel.memberID ?: ""
        if (memberID != "") {
            SecureUserPreference(this).saveStringValue(
                "member_id",
                memberID
            )
            Pam.userLogin(memberID)
            val userProfileMap: MutableMap<String, Any?> =
                mutableMapOf("form_name" to "ecom_app_userprofile")
            // Prefers email over contact_email. For example, email "" and contact_email "x" give
            // "x", and if both are empty the key is left out.
            val email: String? = getOneStringNotEmpty(userModel.email, userModel.contact_email)
            if (email != null) userProfileMap["email"] = email
            val mobileNo: String? =
                getOneStringNotEmpty(userModel.mobile, userModel.contact_mobile)
            if (mobileNo != null) userProfileMap["mobile"] = mobileNo
            val firstname: String? = userModel.firstName
            if (firstname != null) userProfileMap["firstname"] = firstname
            val lastname: String? = userModel.lastName
            if (lastname != null) userProfileMap["lastname"] = lastname
            val zipcode: String? = userModel.zipcode
            if (zipcode != null) userProfileMap["zipcode"] = zipcode
            val province: String? = userModel.province
            if (province != null) userProfileMap["province"] = province
            val gender: String? = userModel.gender
            if (gender != null) userProfileMap["gender"] = gender
            userProfileMap["ecom-customer-id"] = memberID
            Pam.track("ecom_app_save_customer", userProfileMap)
        }
    }

    /**
     * Returns the first argument that is neither null nor empty, or null if there is none. For
     * example, (null, "b") gives "b", ("a", "b") gives "a", and ("", null) gives null.
     */
    private fun getOneStringNotEmpty(one: String?, two: String?): String? {
        val firstString = one ?: ""
        val secondString = two ?: ""
        if(firstString != "") return firstString
        else if(secondString != "") return secondString
        return null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == VOUCHER_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                data.getBooleanExtra(VOUCHER_KEY_RELOAD, false)
            }
        } else if (requestCode == PROFILE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // In anonymous mode mAccountFragment is null, so a profile result changes nothing
            // there.
            mAccountFragment?.reloadAccountProfile()
        }
    }
    /**
     * Adds fragments in separate transactions that are each committed synchronously, so every
     * fragment exists before openMenu runs. All of them go into the same container and stay
     * visible until showAndHideFragment hides them. Home, category and promotion are added for
     * every auth mode, and the first two fragments depend on whether the user is anonymous.
     */
    private fun initFragment(accountViewModel: AccountViewModel) {
        if (localRepo.getAuthenMode() === EnumUtils.UserAuthMode.ANONYNOUS) {
            mUnAuthorizationFragment = UnAuthorizationFragment()
            supportFragmentManager.beginTransaction()
                .add(R.id.container, mUnAuthorizationFragment as UnAuthorizationFragment)
                .commitNow()
        } else {
            mMyCardFragment = MyCardFragment.newInstance(accountViewModel)
            supportFragmentManager.beginTransaction()
                .add(R.id.container, mMyCardFragment as MyCardFragment)
                .commitNow()
            mAccountFragment = AccountFragment.newInstance(accountViewModel)
            supportFragmentManager.beginTransaction()
                .add(R.id.container, mAccountFragment as AccountFragment)
                .commitNow()
        }
        mHomeFragment = HomeFragment.newInstance()
        supportFragmentManager.beginTransaction()
            .add(R.id.container, mHomeFragment as HomeFragment)
            .commitNow()
        mCategoryFragment = CategoryMainFragment.newInstance("")
        supportFragmentManager.beginTransaction()
            .add(R.id.container,mCategoryFragment as CategoryMainFragment)
            .commitNow()
        mPromotionFragment = PromotionFragment.newInstance()
        supportFragmentManager.beginTransaction()
            .add(R.id.container, mPromotionFragment as PromotionFragment)
            .commitNow()
    }

    /**
     * MENU_MYCARD and MENU_SETTING both show mUnAuthorizationFragment for anonymous users.
     * Otherwise they show their own fragment and reload the profile. MENU_PROMOTION reloads its
     * list but logs no screen event. Any id without a branch leaves the visible fragment as it is.
     */
    private fun openMenu(menuId: Int) {
        val authMode = localRepo.getAuthenMode()
        when (menuId) {
            MENU_MYCARD -> {
                if (authMode === EnumUtils.UserAuthMode.ANONYNOUS) {
                    showAndHideFragment(mUnAuthorizationFragment)
                    val trackAnalytics = TrackAnalytics.getInstance()
                    trackAnalytics?.screen("unauthorization_screen")
                } else {
                    showAndHideFragment(mMyCardFragment)
                    mMyCardFragment?.reloadAccountProfile()
                }
            }
            MENU_HOME -> {
                val trackAnalytics = TrackAnalytics.getInstance()
                trackAnalytics?.screen("home_screen")
                showAndHideFragment(mHomeFragment)
            }
            MENU_PROMOTION -> {
                showAndHideFragment(mPromotionFragment)
                mPromotionFragment?.reloadPromotionList()
            }
            MENU_CATEGORY -> {
                val trackAnalytics = TrackAnalytics.getInstance()
                trackAnalytics?.screen("category_screen")
                showAndHideFragment(mCategoryFragment)
            }
            MENU_SETTING -> {
                if (authMode === EnumUtils.UserAuthMode.ANONYNOUS) {
                    showAndHideFragment(mUnAuthorizationFragment)
                } else {
                    val trackAnalytics = TrackAnalytics.getInstance()
                    trackAnalytics?.screen("account_screen")
                    showAndHideFragment(mAccountFragment)
                    mAccountFragment?.reloadAccountProfile()
                }
            }
        }
    }

    /**
     * Maps a menu constant to its bottom bar resource id, sets the bar's selection, marks that
     * item checkable and opens the menu. For an unmatched id, for example MENU_NOTI, the selection
     * stays as it is, nav_home is marked checkable, and openMenu does nothing.
     */
    fun setSelectedNavigateMenu(menuID: Int){
        var menuResourceID = R.id.nav_home
        when(menuID){
            MENU_MYCARD -> {
                menuResourceID = R.id.nav_card
                binding.bottomNavigationView.selectedItemId = menuResourceID
            }
            MENU_HOME -> {
                menuResourceID = R.id.nav_home
                binding.bottomNavigationView.selectedItemId = menuResourceID
            }
            MENU_PROMOTION -> {
                menuResourceID = R.id.nav_promotion
                binding.bottomNavigationView.selectedItemId = menuResourceID
            }
            MENU_CATEGORY -> {
                menuResourceID = R.id.nav_category
                binding.bottomNavigationView.selectedItemId = menuResourceID
            }
            MENU_SETTING -> {
                menuResourceID = R.id.nav_account
                binding.bottomNavigationView.selectedItemId = menuResourceID
            }
        }

        setNavigateMenuStateChecked(menuResourceID)
        openMenu(menuID)
    }

    /**
     * Makes every bottom bar item non-checkable, so none of them can show a checked state until
     * setNavigateMenuStateChecked enables one again.
     */
    fun clearNavigateMenuStateChecked(){
        val itemSize = binding.bottomNavigationView.menu.size()
        for (i in 0 until itemSize){
            binding.bottomNavigationView.menu.getItem(i).setCheckable(false)
        }
    }

    /**
     * Only turns checkability on, for the item whose id matches. Items enabled earlier stay
     * checkable, and an id that matches no item changes nothing.
     */
    fun setNavigateMenuStateChecked(menuID: Int){
        val itemSize = binding.bottomNavigationView.menu.size()
        for (i in 0 until itemSize){
           val item = binding.bottomNavigationView.menu.getItem(i)
            if(item.itemId == menuID){
                item.setCheckable(true)
            }
        }
    }

    /**
     * Each press first publishes a navigation LiveEvent carrying the item id as a string under
     * "manuID", then marks the item checkable. Known items log a click event and open their menu.
     * Returning true lets the bar show the item as selected, while the final false rejects ids
     * that match no branch.
     */
    private fun initBottomNavigationView() {
        binding.bottomNavigationView.setOnNavigationItemSelectedListener { menuItem: MenuItem ->
            LiveEventViewModel.getInstance()?.sendEvent(
                EventData(NAVIGATION_MENU_PRESSED_EVENT, 0, mapOf("manuID" to menuItem.itemId.toString())))
            setNavigateMenuStateChecked(menuItem.itemId)
            when (menuItem.itemId) {
                R.id.nav_card -> {
                    val trackAnalytics = TrackAnalytics.getInstance()
                    trackAnalytics?.event("", "click_menu_mycard", "navigation")
                    openMenu(MENU_MYCARD)
                    return@setOnNavigationItemSelectedListener true
                }
                R.id.nav_home -> {
                    val trackAnalytics = TrackAnalytics.getInstance()
                    trackAnalytics?.event("", "click_menu_home", "navigation")
                    openMenu(MENU_HOME)
                    return@setOnNavigationItemSelectedListener true
                }
                R.id.nav_category -> {
                    val trackAnalytics = TrackAnalytics.getInstance()
                    trackAnalytics?.event("", "click_menu_category", "navigation")
                    openMenu(MENU_CATEGORY)
                    return@setOnNavigationItemSelectedListener true
                }
                R.id.nav_promotion -> {
                    val trackAnalytics = TrackAnalytics.getInstance()
                    trackAnalytics?.event("", "click_menu_promotion", "navigation")
                    openMenu(MENU_PROMOTION)
                    return@setOnNavigationItemSelectedListener true
                }
                R.id.nav_account -> {
                    val trackAnalytics = TrackAnalytics.getInstance()
                    trackAnalytics?.event("", "click_menu_account", "navigation")
                    openMenu(MENU_SETTING)
                    return@setOnNavigationItemSelectedListener true
                }
            }
            false
        }
    }

    /**
     * Hides every non-null fragment, each in its own synchronous commit, and then shows the
     * target. For example, opening MENU_SETTING as an anonymous user hides home, category,
     * promotion and unauthorization, then shows unauthorization again. A null target leaves the
     * container with every fragment hidden.
     */
    private fun showAndHideFragment(showfragment: Fragment?) {
        if (mHomeFragment != null) {
            supportFragmentManager.beginTransaction().hide(mHomeFragment!!).commitNow()
        }
        if (mMyCardFragment != null) {
            supportFragmentManager.beginTransaction().hide(mMyCardFragment!!).commitNow()
        }
        if (mAccountFragment != null) {
            supportFragmentManager.beginTransaction().hide(mAccountFragment!!).commitNow()
        }
        if (mCategoryFragment != null) {
            supportFragmentManager.beginTransaction().hide(mCategoryFragment!!).commitNow()
        }
        if (mPromotionFragment != null) {
            supportFragmentManager.beginTransaction().hide(mPromotionFragment!!).commitNow()
        }
        if (mUnAuthorizationFragment != null) {
            supportFragmentManager.beginTransaction().hide(mUnAuthorizationFragment!!).commitNow()
        }
        if (showfragment != null) {
            supportFragmentManager.beginTransaction().show(showfragment).commitNow()
        }
    }
}
