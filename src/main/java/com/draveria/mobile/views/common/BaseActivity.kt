/*
 * Supplies the shared top bar for activities: it finds the menu, notification and cart views
 * lazily, opens the notification or shopping-cart screen when their icons are clicked, and keeps
 * the two number badges in step with LiveData from the notification and shopping-cart view models.
 * onCreate makes sure those singleton view models exist and subscribes to them. onStart and onStop
 * keep a count, shared by every BaseActivity, of how many activities are started, so other code
 * can read isActivityActive.
 */
package com.draveria.mobile.views.common

import ai.pams.android.kotlin.Pam
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.akexorcist.localizationactivity.ui.LocalizationActivity
import com.draveria.mobile.R
import com.draveria.mobile.analytics.TrackAnalytics
import com.draveria.mobile.injection.Injector
import com.draveria.mobile.models.ResponseErrorModel
import com.draveria.mobile.utilities.Helper
import com.draveria.mobile.utilities.UIEvent
import com.draveria.mobile.viewmodel.LiveEventViewModel
import com.draveria.mobile.viewmodel.NotificationViewModel
import com.draveria.mobile.viewmodel.ShoppingCartViewModel
import com.draveria.mobile.viewmodel.factories.ViewModelFactory
import com.draveria.mobile.views.shoppingCart.ShoppingCartActivity
import com.draveria.mobile.views.ui.navigation.notification.NotificationActivity

open class BaseActivity : LocalizationActivity() {

    /**
     * Each lookup is cached once found; if the layout has no such view the getter returns null and
     * searches again on the next access, so layouts without the top bar simply skip the updates.
     */
    private var _navMenu: View? = null
    private val navMenu: View? get() {
        if (_navMenu == null) {
            _navMenu = findViewById(R.id.nav_menu)
        }
        return _navMenu
    }

    private var _notiIconContainer: View? = null
    private val notiIconContainer: View? get() {
        if (_notiIconContainer == null) {
            _notiIconContainer = findViewById(R.id.noti_icon_container)
        }
        return _notiIconContainer
    }

    private var _cartIconContainer: View? = null
    private val cartIconContainer: View? get() {
        if (_cartIconContainer == null) {
            _cartIconContainer = findViewById(R.id.cart_icon_container)
        }
        return _cartIconContainer
    }

    private var _cartBadge: View? = null
    private val cartBadge: View? get() {
        if (_cartBadge == null) {
            _cartBadge = findViewById(R.id.cart_badge)
        }
        return _cartBadge
    }

    private var _notiBadge: View? = null
    private val notiBadge: View? get() {
        if (_notiBadge == null) {
            _notiBadge = findViewById(R.id.noti_badge)
        }
        return _notiBadge
    }

    private var _notiNumberText: TextView? = null
    private val notiNumberText: TextView? get() {
        if (_notiNumberText == null) {
            _notiNumberText = findViewById(R.id.noti_number_text)
        }
        return _notiNumberText
    }

    private var _cartNumberText: TextView? = null
    private val cartNumberText: TextView? get() {
        if (_cartNumberText == null) {
            _cartNumberText = findViewById(R.id.cart_number_text)
        }
        return _cartNumberText
    }

    fun hideTopBarMenu() {
        navMenu?.visibility = View.GONE
    }

    fun showTopBarMenu() {
        navMenu?.visibility = View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set here so a new activity counts as active even before its own onStart raises
        // startedCount.
        isActivityActive = true

        TrackAnalytics.updateActivity(this)
        // When Pam has no contact ID, an empty string is passed instead of null.
        TrackAnalytics.getInstance()?.setUserID(Pam.getContactID() ?: "")

        // LiveData observers registered here only receive values once this activity is started, by
        // which time a subclass has normally set its content view, so the lazy badge lookups can
        // find their views.
        initNotificationViewModel()
        initShoppingCartModel()
        initLiveEventViewModel()
    }

    companion object {
        /**
         * True while at least one BaseActivity is between onStart and onStop; only this class can
         * change it.
         */
        var isActivityActive = false
            private set

        /**
         * Shared by every BaseActivity instance: when switching screens the new one starts before
         * the old one stops, e.g. 1 → 2 → 1, so the flag does not drop to false in between.
         */
        private var startedCount = 0
    }

    override fun onStop() {
        super.onStop()
        startedCount--
        isActivityActive = startedCount > 0
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the flag only when no activity remains started, so destroying a background
        // activity leaves it alone.
        if (startedCount <= 0) {
            isActivityActive = false
        }
    }

    override fun onStart() {
        super.onStart()
        startedCount++
        isActivityActive = true
        notiIconContainer?.let {
            UIEvent.setClick(it) {
                val intent = Intent(this, NotificationActivity::class.java)
                startActivity(intent)
            }
        }

        cartIconContainer?.let {
            UIEvent.setClick(it) {
                val intent = Intent(this, ShoppingCartActivity::class.java)
                startActivity(intent)
            }
        }
    }

    private fun initShoppingCartModel() {
        // The ViewModelProvider result is discarded; the call is made only when getInstance() is
        // null, and the instance is then read back through getInstance() below.
        if (ShoppingCartViewModel.getInstance() == null) {
            ViewModelProvider(
                this,
                ViewModelFactory(Injector.getInjector(this))
            )[ShoppingCartViewModel::class.java]
        }

        ShoppingCartViewModel.getInstance()?.getShoppingCartModel()?.observe(this) { model ->
            val cartSize = model.products?.map { it.quantity ?: 0 }?.sum() ?: 0
            updateShoppingCartNumber(cartSize)
        }
    }

    private fun initNotificationViewModel() {
        if (NotificationViewModel.getInstance() == null) {
            ViewModelProvider(
                this,
                ViewModelFactory(Injector.getInjector(this))
            )[NotificationViewModel::class.java]
        }

        NotificationViewModel.getInstance()?.getUnreadCount()?.observe(this) {
            updateNotiUnreadNumber(it)
        }
    }

    private fun initLiveEventViewModel() {
        if (LiveEventViewModel.getInstance() == null) {
            ViewModelProvider(
                this
            )[LiveEventViewModel::class.java]
        }
    }

    /**
     * Open so subclasses can replace the default handling by Helper.handleErrorCode.
     */
    protected open fun onDataError(errModel: ResponseErrorModel?) {
        Helper.handleErrorCode(this, errModel)
    }

    protected fun clearTextFocus() {
        // Does nothing when no view has focus or the focused view is not an EditText.
        window.currentFocus?.let {
            if (it is EditText) {
                it.clearFocus()
            }
        }
    }

    fun updateNotiUnreadNumber(number: Int) {
        // Only exactly zero hides the badge; the old text stays and is overwritten when the next
        // nonzero count arrives.
        if (number == 0) {
            notiBadge?.visibility = View.GONE
        } else {
            notiBadge?.visibility = View.VISIBLE
            notiNumberText?.text = number.toString()
        }
    }

    fun updateShoppingCartNumber(number: Int) {
        if (number == 0) {
            cartBadge?.visibility = View.GONE
        } else {
            cartBadge?.visibility = View.VISIBLE
            cartNumberText?.text = number.toString()
        }
    }
}
