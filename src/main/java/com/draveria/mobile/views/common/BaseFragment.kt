/*
 * Gives fragments the same top bar behaviour as BaseActivity, but looks views up in the fragment's
 * own view and ties observers to the view lifecycle. onResume wires the notification and cart
 * icons to open their screens and subscribes the badges to the unread count and cart contents of
 * the shared view models, if those instances already exist. onDestroyView clears every cached view
 * so the fragment's next view is searched again.
 */
package com.draveria.mobile.views.common

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.draveria.mobile.R
import com.draveria.mobile.models.ResponseErrorModel
import com.draveria.mobile.utilities.Helper
import com.draveria.mobile.utilities.UIEvent
import com.draveria.mobile.viewmodel.NotificationViewModel
import com.draveria.mobile.viewmodel.ShoppingCartViewModel
import com.draveria.mobile.views.shoppingCart.ShoppingCartActivity
import com.draveria.mobile.views.ui.navigation.notification.NotificationActivity

open class BaseFragment : Fragment() {

    /**
     * Cached lookups into the current fragment view; null before the view exists or when the
     * layout lacks the view, in which case the next access retries.
     */
    var _navMenu: TextView? = null
    private val navMenu: TextView? get() {
        if (_navMenu == null) {
            _navMenu = view?.findViewById(R.id.nav_menu)
        }
        return _navMenu
    }

    var _notiIconContainer: View? = null
    private val notiIconContainer: View? get() {
        if (_notiIconContainer == null) {
            _notiIconContainer = view?.findViewById(R.id.noti_icon_container)
        }
        return _notiIconContainer
    }

    var _cartIconContainer: View? = null
    private val cartIconContainer: View? get() {
        if (_cartIconContainer == null) {
            _cartIconContainer = view?.findViewById(R.id.cart_icon_container)
        }
        return _cartIconContainer
    }

    private var _notiBadge: View? = null
    private val notiBadge: View? get() {
        if(_notiBadge == null) {
            _notiBadge = view?.findViewById(R.id.noti_badge)
        }
        return _notiBadge
    }

    var _notiNumberText: TextView? = null
    private val notiNumberText: TextView? get() {
        if (_notiNumberText == null) {
            _notiNumberText = view?.findViewById(R.id.noti_number_text)
        }
        return _notiNumberText
    }

    var _cartBadge: View? = null
    private val cartBadge: View? get() {
        if(_cartBadge == null) {
            _cartBadge = view?.findViewById(R.id.cart_badge)
        }
        return _cartBadge
    }

    var _cartNumberText: TextView? = null
    private val cartNumberText: TextView? get() {
        if (_cartNumberText == null) {
            _cartNumberText = view?.findViewById(R.id.cart_number_text)
        }
        return _cartNumberText
    }

    protected fun onDataError(errModel: ResponseErrorModel) {
        // Skipped when the fragment is detached and has no context.
        context?.let {
            Helper.handleErrorCode(it, errModel)
        }

    }

    override fun onResume() {
        super.onResume()

        notiIconContainer?.let {
            UIEvent.setClick(it) {
                val intent = Intent(context, NotificationActivity::class.java)
                activity?.startActivity(intent)
            }
        }

        // No view model is created here; if no instance exists yet, the badge stays unsubscribed
        // until a later resume finds one.
        NotificationViewModel.getInstance()?.let {
            // Observing with viewLifecycleOwner stops delivery when the view is destroyed,
            // matching the cleared view cache.
            it.getUnreadCount()?.observe(viewLifecycleOwner) {
                updateNotiUnreadNumber(it)
            }
        }

        ShoppingCartViewModel.getInstance()?.let { it ->
            it.getShoppingCartModel()?.observe(viewLifecycleOwner) { model ->
                val cartSize = model.products?.map { it.quantity ?: 0 }?.sum() ?: 0
                updateShoppingCartNumber(cartSize)
            }
        }

        cartIconContainer?.let {
            UIEvent.setClick(it) {
                val intent = Intent(context, ShoppingCartActivity::class.java)
                startActivity(intent)
            }
        }

        ShoppingCartViewModel.getInstance()?.getShoppingCartModel()
    }

    fun updateNotiUnreadNumber(number: Int) {
        // These badges come from the fragment's own view, separate from any in the activity's
        // layout.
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

    override fun onDestroyView() {
        super.onDestroyView()
        // Without this reset the getters would keep returning views from the destroyed view
        // hierarchy after the fragment gets a new view.
        _navMenu = null
        _notiIconContainer = null
        _cartIconContainer = null
        _notiBadge = null
        _notiNumberText = null
        _cartBadge = null
        _cartNumberText = null
    }

    fun hideTopBarMenu() {
        // Finds the view directly rather than through the cached navMenu.
        view?.findViewById<View>(R.id.nav_menu)?.visibility = View.GONE
    }
}
