package com.draveria.mobile.router

import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import com.draveria.mobile.R
import com.draveria.mobile.views.brand.BrandFragment
import com.draveria.mobile.views.season.SeasonFragment
import com.draveria.mobile.views.ui.navigation.NavigationActivity
import com.draveria.mobile.views.ui.navigation.favoriteProducts.FavoriteProductsFragment
import com.draveria.mobile.views.ui.navigation.voucher.VoucherFragment
import com.draveria.mobile.views.voucher.VoucherDetailActivity

class Routes {
    /**
     * Set by setMainActivity and cleared when that activity is destroyed; the myvouchers,
     * vouchers, campaign, brand and favourite-products routes do nothing while it is null.
     */
    private var mMainActivity: NavigationActivity? = null
    /**
     * Each path appears once in this list, so a matching link runs exactly one handler; several
     * matches would run in list order.
     */
    private val mRouteList: List<RouteIntent> = listOf(
        // Main Menu
        object : RouteIntent {
            override val path: String
                get() = MY_CARD_WINDOW
            override fun run(
                activity: AppCompatActivity,
                uri: Uri,
                param: Map<String, String>?
            ) {
                // With the main screen present only the tab changes; otherwise NavigationActivity
                // starts on MENU_MYCARD.
                if (mMainActivity != null) {
                    mMainActivity?.setSelectedNavigateMenu(NavigationActivity.MENU_MYCARD)
                } else {
                    val mainPage = Intent(activity, NavigationActivity::class.java)
                    mainPage.putExtra(NavigationActivity.DEFAULT_MENU_KEY, NavigationActivity.MENU_MYCARD)
                    activity.startActivity(mainPage)
                }
            }
        },
        object : RouteIntent {
            override val path: String
                get() = MY_VOUCHERS_WINDOW
            override fun run(
                activity: AppCompatActivity,
                uri: Uri,
                param: Map<String, String>?
            ) {
                // The fragment is added over R.id.container rather than replacing it. commitNow
                // attaches it before run returns, and no back-stack entry is recorded.
                mMainActivity?.let{
                    val fragment = VoucherFragment.newInstance(VoucherFragment.VOUCHER_MY_VOUCHER_PAGE)
                    val ft = it.supportFragmentManager.beginTransaction()
                    ft.add(R.id.container, fragment).commitNow()
                }
            }
        },
        object : RouteIntent {
            override val path: String
                get() = VOUCHERS_WINDOW
            override fun run(
                activity: AppCompatActivity,
                uri: Uri,
                param: Map<String, String>?
            ) {
                mMainActivity?.let{
                    val fragment = VoucherFragment.newInstance()
                    val ft = it.supportFragmentManager.beginTransaction()
                    ft.add(R.id.container, fragment).commitNow()
                }
            }
        },
        object : RouteIntent {
            override val path: String
                get() = ACCOUNT_WINDOW
            override fun run(
                activity: AppCompatActivity,
                uri: Uri,
                param: Map<String, String>?
            ) {
                // Same pattern as the mycard route, but it targets MENU_SETTING.
                if (mMainActivity != null) {
                    mMainActivity?.setSelectedNavigateMenu(NavigationActivity.MENU_SETTING)
                } else {
                    val mainPage = Intent(activity, NavigationActivity::class.java)
                    mainPage.putExtra(NavigationActivity.DEFAULT_MENU_KEY, NavigationActivity.MENU_SETTING)
                    activity.startActivity(mainPage)
                }
            }
        },


        // Voucher
        object : RouteIntent {
            override val path: String
                get() = VOUCHER_DETAIL_WINDOW
            override fun run(
                activity: AppCompatActivity,
                uri: Uri,
                param: Map<String, String>?
            ) {
                val intent = Intent(activity, VoucherDetailActivity::class.java)
                if (param != null) {
                    val voucherId = param["id"]
                    voucherId?.let {
                        intent.putExtra(VoucherDetailActivity.MODE_KEY,VoucherDetailActivity.REDEEM_MODE)
                        intent.putExtra(VoucherDetailActivity.VOUCHER_ID_KEY, it)
                    }
                }
                // The result comes back to NavigationActivity under VOUCHER_REQUEST_CODE.
                mMainActivity?.startActivityForResult(intent, NavigationActivity.VOUCHER_REQUEST_CODE)
            }
        },

        // Promotion
        object : RouteIntent {
            override val path: String
                get() = SEASON_WINDOW
            override fun run(
                activity: AppCompatActivity,
                uri: Uri,
                param: Map<String, String>?
            ) {
                // Reads id straight from the URI rather than from param, so it survives a null
                // param; a missing id becomes an empty string.
                val id = uri.getQueryParameter("id")
                mMainActivity?.let{
                    val fragment = SeasonFragment.newInstance(id ?: "", 123)
                    val ft = it.supportFragmentManager.beginTransaction()
                    ft.add(R.id.container, fragment).commitNow()
                }
            }
        },

        // Brand
        object : RouteIntent {
            override val path: String
                get() = BRAND_WINDOW
            override fun run(
                activity: AppCompatActivity,
                uri: Uri,
                param: Map<String, String>?
            ) {
                val id = uri.getQueryParameter("id")
                mMainActivity?.let{
                    val fragment = BrandFragment.newInstance(id ?: "", 333)
                    val ft = it.supportFragmentManager.beginTransaction()
                    ft.add(R.id.container, fragment).commitNow()
                }
            }
        },

        // MyFavProducts
        object : RouteIntent {
            override val path: String
                get() = MY_FAV_PRODUCTS
            override fun run(
                activity: AppCompatActivity,
                uri: Uri,
                param: Map<String, String>?
            ) {
                mMainActivity?.let{
                    val fragment = FavoriteProductsFragment.newInstance()
                    val ft = it.supportFragmentManager.beginTransaction()
                    ft.add(R.id.container, fragment).commitNow()
                }
            }
        },
    )

    fun router(activity: AppCompatActivity, link: String, param: Map<String, String>? = mapOf()) {
        if (link.startsWith("tel:", true)) {
            val dialIntent = Intent(Intent.ACTION_DIAL, Uri.parse(link))
            activity.startActivity(dialIntent)
        } else if (link.startsWith("http", true)) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
            activity.startActivity(intent)
        } else {
            // Query values overwrite caller entries with the same key, and getQueryParameter gives
            // the first value of a repeated key. If param is null, mutParam is null and the query
            // values are lost.
            val mutParam = param?.toMutableMap()
            val targetUri = Uri.parse(link)
            targetUri.queryParameterNames.forEach {
                val value = targetUri.getQueryParameter(it)
                if (value != null) {
                    mutParam?.set(it, value)
                }
            }

            // Run every route whose path matches "scheme://host" of the link
            val routeIntent = mRouteList.filter { "${targetUri.scheme}://${targetUri.host}" == it.path }
            routeIntent.forEach {
                it.run(activity, targetUri, mutParam)
            }
        }
    }

    /**
     * Replaces any earlier screen; the tab-switching and fragment routes act on this one.
     */
    fun setMainActivity(mainActivity: NavigationActivity) {
        this.mMainActivity = mainActivity
    }

    /** Drops the reference only if it is still [mainActivity]; a newer one may have replaced it. */
    fun clearMainActivity(mainActivity: NavigationActivity) {
        if (mMainActivity === mainActivity) mMainActivity = null
    }

    companion object {
        /**
         * Each path is this prefix plus a host, which gives the same string router builds from a
         * parsed Uri's scheme and host.
         */
        private const val DEEPLINK_HOST = "draveria://"

        // Main Menu
        const val MY_CARD_WINDOW = "${DEEPLINK_HOST}mycard"
        const val MY_VOUCHERS_WINDOW = "${DEEPLINK_HOST}myvouchers"
        const val VOUCHERS_WINDOW = "${DEEPLINK_HOST}vouchers"

        const val ACCOUNT_WINDOW = "${DEEPLINK_HOST}account"

        // Voucher
        const val VOUCHER_DETAIL_WINDOW = "${DEEPLINK_HOST}voucher"
        /**
         * This constant, along with PROMOTION_LIST_WINDOW, FAQ_WINDEW and HELP_CENTER_WINDOW, has
         * no entry in mRouteList, so router runs nothing for these links.
         */
        const val MY_VOUCHER_DETAIL_WINDOW = "${DEEPLINK_HOST}myvoucher"

        // Promotion
        const val SEASON_WINDOW = "${DEEPLINK_HOST}campaign"
        const val PROMOTION_LIST_WINDOW = "${DEEPLINK_HOST}promotionlist"

        // Brand
        const val BRAND_WINDOW = "${DEEPLINK_HOST}brand"

        // MyFavProducts
        const val MY_FAV_PRODUCTS = "${DEEPLINK_HOST}myfavproducts"

        // Others
        const val FAQ_WINDEW = "${DEEPLINK_HOST}faq"
        const val HELP_CENTER_WINDOW = "${DEEPLINK_HOST}helpcenter"

        /**
         * Assigned in init, so it holds the most recently constructed Routes; getInstance returns
         * null before any exists.
         */
        private var instance: Routes? = null

        fun getInstance(): Routes? {
            return instance
        }
    }

    init {
        instance = this
    }
}
