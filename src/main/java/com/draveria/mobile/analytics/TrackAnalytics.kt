/*
 * Sends screen views and user events to two analytics backends, Pam and Firebase, through one
 * shared TrackAnalytics instance. init creates that instance and initializes Pam, while the
 * Firebase handle is only attached by updateActivity. Until that call, Firebase logging and
 * setUserID do nothing, but Pam tracking still runs. screen and event each report to both
 * backends, and the companion's string constants provide screen names, event categories and action
 * types.
 */
package com.draveria.mobile.analytics

import ai.pams.android.kotlin.Pam
import ai.pams.android.kotlin.PamStandardEvent
import android.app.Application
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.draveria.mobile.views.common.BaseActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TrackAnalytics {
    companion object {
        /**
         * Stays null until init runs, so getInstance returns null and updateActivity does nothing
         * before then.
         */
        private var instance: TrackAnalytics? = null

        /**
         * A non-null activity replaces the stored activity but not the Firebase handle; only
         * updateActivity sets both.
         */
        fun getInstance(activity: BaseActivity? = null): TrackAnalytics? {
            if (activity != null)
                instance?.mActivity = activity
            return instance
        }

        /**
         * Only the first call has any effect: Pam is initialized once and later calls leave the
         * existing instance in place.
         */
        fun init(application: Application) {
            if (instance == null) {
                Pam.initialize(application, false)
                instance = TrackAnalytics()
            }
        }

        /**
         * The Firebase handle is taken from the given activity, so Firebase logging starts working
         * only after this has run once.
         */
        fun updateActivity(activity: BaseActivity) {
            instance?.mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity)
            instance?.mActivity = activity
        }

        const val TRACK_SCREEN_REQUEST_OTP_VERIFY = "request_otp_verify_screen"
        const val TRACK_SCREEN_REGISTER_FORM = "register_form_screen"
        const val TRACK_SCREEN_FORGOT_PASSWORD = "forgot_password_screen"
        const val TRACK_SCREEN_HOME = "home_screen"
        const val TRACK_SCREEN_CATEGORY = "category_screen"
        const val TRACK_SCREEN_VOUCHERS = "vouchers_screen"
        const val TRACK_SCREEN_VOUCHER_DETAIL = "voucher_detail_screen"
        const val TRACK_SCREEN_LANGUAGE = "language_screen"
        const val TRACK_SCREEN_LOGIN = "login_screen"
        const val TRACK_SCREEN_OTP = "OTP_screen"
        const val TRACK_SCREEN_REQUEST_OTP_CHANGE_PASSWORD = "request_otp_change_password_screen"
        const val TRACK_SCREEN_CHANGE_PASSWORD = "change_password_screen"
        const val TRACK_SCREEN_REGISTER = "register_screen"
        const val TRACK_SCREEN_UNAUTHORIZATION = "unauthorization_screen"
        const val TRACK_SCREEN_CHANGE_PASSWORD_SUCCESS = "change_password_success_screen"
        const val TRACK_SCREEN_MY_PROFILE = "my_profile_screen"
        const val TRACK_SCREEN_MY_VOUCHERS = "my_vouchers_screen"
        const val TRACK_SCREEN_MY_VOUCHERS_DETAIL = "my_voucher_detail_screen"
        const val TRACK_SCREEN_EDIT_PROFILE = "edit_profile_screen"
        const val TRACK_SCREEN_PAYMENT_METHOD = "payment_method_screen"
        const val TRACK_SCREEN_MYCARD = "my_card_screen"
        const val TRACK_SCREEN_NEW_CREDIT_CARD = "new_credit_card_screen"
        const val TRACK_SCREEN_ACCOUNT = "account_screen"
        const val TRACK_SCREEN_EDIT_ADDRESS = "edit_address_screen"
        const val TRACK_SCREEN_NOTIFICATION = "notification_screen"

        const val TRACK_EVENT_HOME = ""
        const val TRACK_EVENT_CATEGORY = "category"
        const val TRACK_EVENT_VOUCHER_DETAIL = "voucher_detail"
        const val TRACK_EVENT_LANGUAGE = "language_page"
        const val TRACK_EVENT_LOGIN = "login"
        const val TRACK_EVENT_OTP = "OTP"
        const val TRACK_EVENT_REGISTER = "register"
        const val TRACK_EVENT_REGISTER_FORM = "register_form"
        const val TRACK_EVENT_SEARCH = "search"
        const val TRACK_EVENT_VOUCHERS = "vouchers"
        const val TRACK_EVENT_UNAUTHORIZATION = "unauthorization"
        const val TRACK_EVENT_MY_PROFILE = "my_profile"
        const val TRACK_EVENT_EDIT_PROFILE = "edit_profile"
        const val TRACK_EVENT_CHANGE_PASSWORD = "change_password"
        const val TRACK_EVENT_FORGOT_PASSWORD = "forgot_password"
        const val TRACK_EVENT_BRAND = "brand"
        const val TRACK_EVENT_VERIFY = "verify"
        const val TRACK_EVENT_MY_VOUCHERS = "my_vouchers"
        const val TRACK_EVENT_MY_ORDER = "my_order"
        const val TRACK_EVENT_CHECKOUT = "check_out"
        const val TRACK_EVENT_SHIPPING_ADDRESS = "shipping_address"
        const val TRACK_EVENT_SHOPPING_CART = "shopping_cart"
        const val TRACK_EVENT_MY_VOUCHERS_DETAIL = "voucher_detail"
        const val TRACK_EVENT_NAVIGATION = "navigation"
        const val TRACK_EVENT_STORE_LOCATION = "store_location"
        const val TRACK_EVENT_FAVOURITE = "favourite"
        const val TRACK_EVENT_MYCARD = "my_card"
        const val TRACK_EVENT_CREDIT_CARD = "credit_card"
        const val TRACK_EVENT_ACCOUNT = "account"
        const val TRACK_EVENT_EDIT_ADDRESS = "edit_address"
        const val TRACK_EVENT_NOTIFICATION = "notification"

        const val LOAD_TYPE = "load"
        const val LIST_ITEM_CLICK_TYPE = "list_item_click"
        const val SELECT_LANGUAGE_TYPE = "select_language"
        const val REQUEST_OTP_TYPE = "request_otp"
        const val USER_LOGIN_TYPE = "user_login"
        const val USER_REGISTER_TYPE = "user_register"
        const val USER_UPDATE_PROFILE_TYPE = "user_update_profile"
        const val USER_FORGOT_PASSWORD_TYPE = "user_forgot_password"
        const val USER_CHANGE_PASSWOAD_TYPE = "user_change_password"
        const val BANNER_CLICK_TYPE = "banner_click"
        const val BUTTON_CLICK_TYPE = "button_click"
        const val TAB_CLICK_TYPE = "tab_click"
        const val OPEN_URL_TYPE = "open_url_click"
        const val USE_VOUCHER_TYPE = "use_voucher"
        const val REDEEM_TYPE = "redemption"
        const val USER_EVENT = "user_event"
        const val ITEM_URL = "item_url"
        const val USER_EVENT_CATEGORIES = "user_event_categories"
    }
    /**
     * Read only as a null check in screen, which skips the Firebase screen view when no activity
     * has been set.
     */
    var mActivity: BaseActivity? = null
    var mFirebaseAnalytics: FirebaseAnalytics? = null

    /**
     * Does nothing while the Firebase handle is null, and the ID is not kept for a later call.
     */
    fun setUserID(userID: String) {
        mFirebaseAnalytics?.setUserId(userID)
    }

    /**
     * The Pam page view is sent immediately, while the Firebase screen view is sent later in the
     * launched coroutine.
     */
    fun screen(screenName: String) {
        PamStandardEvent.pageView(screenName)
        // Firebase screen view is logged on the main thread after a one second delay
        CoroutineScope(Dispatchers.Default).launch {
            delay(1000L)
            withContext(Dispatchers.Main) {
                // Both fields are read after the delay, so a handle or activity set during that
                // second is still used, and a missing one drops the Firebase event.
                if (mActivity != null) {
                    val bundle = Bundle()
                    bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
                    // The same screen name is sent as both the screen name and the screen class.
                    bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, screenName)
                    mFirebaseAnalytics?.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
                }
            }
        }
    }

    /**
     * Firebase receives every call under the fixed event name user_event with id, action and
     * category as parameters, while Pam receives eventAction as its event name.
     */
    fun event(
        id: String,
        eventAction: String,
        category: String,
        data: Map<String, Any>? = null,
        url: String? = null
    ) {

        val firebaseData = mutableMapOf<String, Any>()
        firebaseData[FirebaseAnalytics.Param.ITEM_ID] = id
        firebaseData[FirebaseAnalytics.Param.ITEM_NAME] = eventAction
        firebaseData[TrackAnalytics.USER_EVENT_CATEGORIES] = category

        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, id)
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, eventAction)
        bundle.putString(TrackAnalytics.USER_EVENT_CATEGORIES, category)
        // The URL parameter is added only when one is given, so Firebase events without it carry
        // no item_url key.
        if (url != null) {
            bundle.putString(TrackAnalytics.ITEM_URL, url)
        }
        if (data != null) {
            for ((key, value) in data) {
                // Only Int and String values reach the bundle, so for data of count to 3 and price
                // to 1.5, count is sent and price is left out. A data key equal to item_id,
                // item_name or the category key overwrites the value put above.
                when (value) {
                    is Int -> bundle.putInt(key, value)
                    is String -> bundle.putString(key, value)
                }
                firebaseData[key] = value
            }
        }

        mFirebaseAnalytics?.logEvent(TrackAnalytics.USER_EVENT, bundle)
        // Pam gets only the category as page_title and the URL as page_url, so the id and the data
        // entries are not sent to Pam.
        var dataPam = mutableMapOf<String, Any>()
        dataPam["page_title"] = category
        if (url != null) {
            dataPam["page_url"] = url
        }
        // Runs whether or not the Firebase handle is set, so Pam still records events logged
        // before updateActivity.
        Pam.track(eventAction, dataPam)
    }
}
