/*
 * Shows the user's shopping cart and lets them pick items for checkout, delete items, change
 * quantities and choose a voucher. Every server change goes through the shared
 * ShoppingCartViewModel instance, and the result comes back through the observer registered in
 * onResume, which passes each model to onShoppingCartLoaded to redraw the list, totals, discount
 * lines and voucher area. cartMode decides what a checkbox means. In ViewMode a tick is sent to
 * the server, and the screen stays blocked until the next model arrives. In EditMode a tick only
 * marks the item locally for the remove button. Quantity changes wait 500 ms before they are sent.
 * The voucher chooser fragment is created once and after that only shown or hidden.
 */
package com.draveria.mobile.views.shoppingCart

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.draveria.mobile.R
import com.draveria.mobile.databinding.ActivityShoppingCartBinding
import com.draveria.mobile.models.ProductInCart
import com.draveria.mobile.models.ShoppingCartModel
import com.draveria.mobile.models.VoucherResultModel
import com.draveria.mobile.utilities.Helper
import com.draveria.mobile.viewmodel.ShoppingCartViewModel
import com.draveria.mobile.views.checkout.CheckOutActivity
import com.draveria.mobile.views.checkout.voucher.ChooseVoucherFragment
import com.draveria.mobile.views.common.BaseActivity

class ShoppingCartActivity : BaseActivity() {
    lateinit var binding: ActivityShoppingCartBinding
    /**
     * One adapter for the life of the screen; setData is called with the current model and mode on
     * every load and on every mode switch.
     */
    private val adapter = ShoppingCartListAdapter()

    /**
     * Assigned in onResume from getInstance(); until then every call made through this field with
     * ?. is skipped.
     */
    private var shoppingCartViewModel: ShoppingCartViewModel? = null
    /**
     * The last model the observer delivered, stored even when it carries an error. The remove
     * button, select-all, checkout and mode switches all read it.
     */
    private var shoppingCartModel: ShoppingCartModel? = null
    /**
     * Created on the first tap of the voucher container and kept, so later taps only show it
     * again.
     */
    private var mVoucherFragment: ChooseVoucherFragment? = null
    /**
     * The first voucher of the last successful cart, passed to the chooser so it can mark the
     * current choice.
     */
    private var mVoucherSelectedModel: VoucherResultModel? = null
    /** Set by the reload that follows an error, until a cart loads. */
    private var mIsReloadingAfterError = false

    /**
     * One handler shared by all products. Each post uses the product object as its token, so
     * cancelling one product's pending send leaves the others in place.
     */
    var changeQuantityHander: Handler? = null
    /**
     * In ViewMode a checkbox is bound to the server-side isSelect. In EditMode it is bound to the
     * local isSelectedForDelete flag.
     */
    var cartMode = CartMode.ViewMode

    enum class CartMode {
        EditMode, ViewMode;
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityShoppingCartBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The overlay is fully transparent, so showing it changes nothing on screen; it only
        // appears while a recalculation is pending.
        binding.blockClickView.visibility = View.GONE
        binding.blockClickView.background.alpha = 0

        // The observer sets isRefreshing back to false when the reloaded model arrives.
        binding.refresher.setOnRefreshListener {
            ShoppingCartViewModel.getInstance()?.loadShoppingCart()
        }

        // INVISIBLE rather than GONE keeps the button's space in the toolbar, so the layout does
        // not shift when edit mode shows it.
        binding.shoppingCartRemoveButton.visibility = View.INVISIBLE
        binding.shoppingCartRemoveButton.setOnClickListener {
            // With no model loaded, the list is null and the dialog reports 0 items.
            val listItemSelected = shoppingCartModel?.products?.filter { it.isSelectedForDelete }
            showConfirmDeleteDialog(listItemSelected)
        }

        binding.shoppingCartEditButton.setOnClickListener {
            if (cartMode == CartMode.EditMode) {
                changeToViewMode()
            } else {
                changeToEditMode()
            }
        }

        binding.include.appTitle.text = this.resources.getString(R.string.cart_title)
        binding.include.backButton.setOnClickListener {
            finish()
        }
        onClickCheckOutButton()
        onVoucherSelected()

        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL

        binding.shoppingCartRecyclerview.adapter = adapter
        binding.shoppingCartRecyclerview.layoutManager = linearLayoutManager

        // Removing a single row goes through the same confirmation as a bulk remove.
        adapter.onClickListItemDelete = { product ->
            showConfirmDeleteDialog(listOf(product))
        }

        adapter.onChangeAmount = { product, quantity ->
            product.quantity = quantity
            // Debounce: each change cancels that product's pending send and starts a new 500 ms wait,
            // so taps 1→2→3 within 500 ms send only one request.
            if(changeQuantityHander != null){
                // Only messages posted with this product as token are dropped; other products'
                // pending sends still fire.
                changeQuantityHander?.removeCallbacksAndMessages(product)
            }
            // Debounce quantity changes before sending them to the cart
            changeQuantityHander = changeQuantityHander ?: Handler()
            changeQuantityHander?.postAtTime({
                // product.quantity is read when the callback runs, not when it was posted.
                // Example: a change to 2 at t=0 and to 3 at t=300 ms gives one send at t=800 ms
                // with 3.
                product.quantity?.let { currentQuantity ->
                    shoppingCartViewModel?.addProductToCart(
                        product.productID ?: "",
                        product.skuID ?: "",
                        currentQuantity,
                        true,
                    )
                }
            }, product, SystemClock.uptimeMillis() + 500)
        }

        // In EditMode the tick only changes a local flag. In ViewMode it blocks the screen and
        // asks the server to recalculate; onShoppingCartLoaded later unblocks the screen and
        // restores the button text.
        adapter.onCheckboxChanged = { product, checkStatus ->
            if(cartMode == CartMode.EditMode) {
                product.isSelectedForDelete = checkStatus
            }else{
                blockUserClick()
                binding.checkoutButton.isEnabled = false
                binding.checkoutButton.text =
                    this.resources.getString(R.string.shopping_cart_button_calculating_title)
                shoppingCartViewModel?.selectAllProduct(listOf(product), checkStatus!!)
            }
        }

        binding.checkBoxSelectAllCart.setOnClickListener {
            // The click listener runs after the box has toggled, so isChecked is the state the
            // user just chose.
            val statusOfButton = binding.checkBoxSelectAllCart .isChecked
            if(cartMode == CartMode.EditMode) {
                shoppingCartModel?.products?.forEach {
                    it.isSelectedForDelete = statusOfButton
                }
                // The flags were changed in place on the model's products, so the adapter has to
                // redraw all rows itself.
                adapter.notifyDataSetChanged()
            } else {
                blockUserClick()
                binding.checkoutButton.isEnabled = false
                binding.checkoutButton.text =
                    this.resources.getString(R.string.shopping_cart_button_calculating_title)

                // With no model loaded an empty list is sent, so the call still happens and a
                // reload follows.
                shoppingCartViewModel?.selectAllProduct(
                    shoppingCartModel?.products ?: listOf(),
                    statusOfButton
                )
            }
        }

        // onShoppingCartLoaded also sets checkoutButton.isEnabled after calling adapter.setData.
        adapter.onShowEmptyView = { show->
            if(show){
                binding.checkoutButton.isEnabled = false
                binding.emptyView.visibility = View.VISIBLE
            } else {
                binding.checkoutButton.isEnabled = true
                binding.emptyView.visibility = View.GONE
            }
        }

        hideTopBarMenu()

        ShoppingCartViewModel.getInstance()?.loadShoppingCart()
    }

    /**
     * Shown while a selection is recalculated on the server; every model delivery hides it again,
     * error or not.
     */
    private fun blockUserClick(){
        binding.blockClickView.visibility = View.VISIBLE
    }

    private fun unBlockUserClick(){
        binding.blockClickView.visibility = View.GONE
    }

    private fun onClickCheckOutButton() {
        binding.checkoutButton.setOnClickListener {
            // A null model counts as not allowed, which shows the toast.
            if (shoppingCartModel?.canCheckout == true) {
                val intent = Intent(this, CheckOutActivity::class.java)
                // Started for a result with request code 999; onResume reloads the cart when this
                // screen comes back.
                startActivityForResult(intent, 999)
            } else {
                // The content view is used only as the parent for inflation, so the toast layout's
                // params resolve; attachToRoot is false.
                val viewGroup: ViewGroup? =
                    window?.decorView?.findViewById<ViewGroup>(android.R.id.content)

                if (viewGroup != null) {
                    // The toast's empty text is never seen, because the custom view replaces its
                    // content.
                    val toast = Toast.makeText(this, "", Toast.LENGTH_SHORT)
                    toast.setGravity(Gravity.CENTER, 0, 0);

                    val inflater = LayoutInflater.from(this)
                    val toastView = inflater.inflate(R.layout.toast_can_not_checkout,viewGroup,false)
                    toast.view = toastView
                    toast.show()
                }
            }

        }
    }

    private fun onVoucherSelected() {
        binding.myVoucherContainer.setOnClickListener {

            // Reusing the fragment: it is shown again, reloaded, and given the current selection,
            // since a later cart load may have changed it.
            if (mVoucherFragment != null) {
                supportFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.slide_up_dialog, R.anim.slide_down_dialog)
                    .show(mVoucherFragment!!)
                    .commitNow()
                mVoucherFragment?.reload()
                mVoucherFragment?.updateSelectedModel(mVoucherSelectedModel)
                return@setOnClickListener
            }

            // commitNow attaches the fragment at once, before its callbacks are set and it is
            // stored for reuse.
            val choosedFragment = ChooseVoucherFragment.newInstance(mVoucherSelectedModel)
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.slide_up_dialog, R.anim.slide_down_dialog)
                .add(R.id.voucher_container, choosedFragment)
                .commitNow()

            // Choosing a voucher reloads the cart so totals include it; the spinner stays until
            // onShoppingCartLoaded hides it.
            choosedFragment.onVoucherSelected = {
                ShoppingCartViewModel.getInstance()?.loadShoppingCart()
                binding.loading.loadingCircular.visibility = View.VISIBLE
                supportFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.slide_up_dialog, R.anim.slide_down_dialog)
                    .hide(choosedFragment)
                    .commitNow()
            }
            // Closing only hides the fragment, so the same instance is shown again on the next
            // tap.
            choosedFragment.onCloseFragment = {
                supportFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.slide_up_dialog, R.anim.slide_down_dialog)
                    .hide(choosedFragment)
                    .commitNow()
            }
            mVoucherFragment = choosedFragment
        }
    }

    /**
     * The removal takes effect on screen only when the view model delivers the next model. A null
     * list gives the message "Remove 0 items".
     */
    private fun showConfirmDeleteDialog(products: List<ProductInCart>?) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Do you want to remove?")
        builder.setMessage("Remove ${products?.size ?: 0} items")
        builder.setPositiveButton(android.R.string.yes) { dialog, which ->
            shoppingCartViewModel?.removeProductFromCart(products)
        }
        builder.setNegativeButton(android.R.string.no) { dialog, which ->
            dialog.dismiss()
        }
        builder.show()
    }

    /**
     * cartMode is set before updateCheckAll, because the count and label depend on the mode.
     */
    private fun changeToEditMode() {
        cartMode = CartMode.EditMode
        binding.toolsBox.setBackgroundColor((Color.parseColor("#FFD1D1")))

        binding.shoppingCartRemoveButton.visibility = View.VISIBLE
        binding.shoppingCartEditButton.text = "done"

        binding.checkBoxSelectAllCart.buttonTintList = ColorStateList.valueOf(getColor(R.color.checkbox_red))
        updateCheckAll(shoppingCartModel)
        adapter.setData(shoppingCartModel, cartMode)
    }

    /**
     * Counts switch back to isSelect, and the adapter redraws rows bound to the server selection.
     */
    private fun changeToViewMode() {
        cartMode = CartMode.ViewMode
        binding.toolsBox.setBackgroundColor((Color.parseColor("#EFEFEF")))
        binding.shoppingCartRemoveButton.visibility = View.INVISIBLE
        binding.shoppingCartEditButton.text = "edit"

        binding.checkBoxSelectAllCart.buttonTintList = ColorStateList.valueOf(getColor(R.color.checkbox_blue))

        updateCheckAll(shoppingCartModel)
        adapter.setData(shoppingCartModel, cartMode)
    }

    /**
     * Removing observers before observing keeps repeated resumes from stacking several observers
     * on this owner.
     */
    override fun onResume() {
        super.onResume()
        shoppingCartViewModel = ShoppingCartViewModel.getInstance()
        shoppingCartViewModel?.getShoppingCartModel()?.removeObservers(this)
        shoppingCartViewModel?.getShoppingCartModel()?.observe(this) { model ->
            binding.refresher.isRefreshing = false
            this.onShoppingCartLoaded(model)
        }
        shoppingCartViewModel?.loadShoppingCart()
    }

    /**
     * The unblock, spinner and button resets run before the error check, so an error response
     * never leaves the screen blocked or showing "calculating".
     */
    private fun onShoppingCartLoaded(model: ShoppingCartModel) {
        unBlockUserClick()
        binding.loading.loadingCircular.visibility = View.GONE
        this.binding.checkoutButton.text =
            this.resources.getString(R.string.shopping_cart_check_out_btn)

        shoppingCartModel = model
        // On error only the button text and click block are reset; the rest of the screen keeps
        // the last shown data, and another load is requested, once until a cart loads again.
        if (model.responseError?.errorCode != null) {
            this.onDataError(model.responseError)
            if (!mIsReloadingAfterError) {
                mIsReloadingAfterError = true
                ShoppingCartViewModel.getInstance()?.loadShoppingCart()
            }
        } else {
            mIsReloadingAfterError = false

            val currency = model.currency ?: ""
            // Missing totals default to "0" before formatting.
            val totalPrice = Helper.addCommaToPriceString(model.totalPrice ?: "0")
            val totalPriceBeforeDiscount = Helper.addCommaToPriceString(model.totalPriceBeforeDiscount ?: "0")
            val cashVoucherUse = Helper.addCommaToPriceString(model.totalCashVoucher ?: "0")
            val totalPriceAfterDiscount = Helper.addCommaToPriceString(model.totalDiscount ?: "0")
            val voucherUse = Helper.addCommaToPriceString(model.totalDiscount ?: "0")
            val promotion = Helper.addCommaToPriceString(model.totalDiscountPromotion ?: "0")

            //Cart list
            adapter.setData(model, cartMode)

            //Pay
            binding.checkoutButton.isEnabled = canPaymentButtonClick(model)

            binding.totalPriceText.text = "${totalPrice} ${currency}"

            //Voucher
            updateCheckAll(model)
            // removeVoucherWhenCartEmpty can call updateVoucherSelected(null) afterwards, which
            // overrides what this call showed for an empty cart.
            updateVoucherSelected(model.vouchers)
            removeVoucherWhenCartEmpty(model)
            enableOrDisableVoucherSelected(model.products)

            //discount
            val isHasDiscount = !totalPrice.equals(totalPriceBeforeDiscount)
            if (isHasDiscount) {
                binding.discountContainer.visibility = View.VISIBLE
                // Values and titles are built side by side with the same number of lines, so each
                // amount lines up with its label. Subtotal plus a promotion gives two lines in
                // each.
                var combineStringValue = "$totalPriceBeforeDiscount ${currency}"
                var combineStringTitle = "Subtotal"
                if (cashVoucherUse != "0") {
                    // The cash voucher amount is shown without the minus sign that the promotion
                    // and voucher lines get.
                    combineStringValue += "\n$cashVoucherUse ${currency}"
                    combineStringTitle += "\nCash voucher"
                }

                if (promotion != "0") {
                    combineStringValue += "\n-$promotion ${currency}"
                    combineStringTitle += "\nPromotion"
                }

                if (voucherUse != "0") {
                    combineStringValue += "\n-$voucherUse ${currency}"
                    combineStringTitle += "\nVoucher"
                }

                binding.discountDetail.text = combineStringValue
                binding.discountDetailLabel.text = combineStringTitle

            } else {
                binding.discountContainer.visibility = View.GONE
            }

            // Leave edit mode once the cart is empty
            if ((model.products?.size ?: 0) == 0) {
                changeToViewMode()
            }
        }
    }

    private fun canPaymentButtonClick(model: ShoppingCartModel): Boolean {
        // A null isSelect counts as not selected, and a null product list counts as zero.
        return (model.products?.count { it.isSelect == true } ?: 0) > 0
    }

    /**
     * Counts and labels in the same way as updateCheckAll, choosing the flag by the current
     * cartMode.
     */
    private fun checkAllWhenEditMode(model: ShoppingCartModel?) {
        val shoppingCartListSize = model?.products?.size ?: 0
        val totalSelected = (model?.products ?: emptyList()).fold(0) { total, product->
            when(cartMode) {
                CartMode.ViewMode -> if(product.isSelect == true) total + 1 else {
                    total
                }
                CartMode.EditMode -> if(product.isSelectedForDelete) total + 1 else {
                    total
                }
            }
        }
        binding.checkBoxSelectAllCart.text = when(cartMode) {
            CartMode.ViewMode ->"Select all available item ($totalSelected)"
            CartMode.EditMode -> "Selected items ($totalSelected)"
        }

        // An empty cart gives 0 == 0, so the box shows as checked.
        binding.checkBoxSelectAllCart.isChecked = shoppingCartListSize == totalSelected
    }

    /**
     * Example: in ViewMode, 3 products with 2 selected give "Select all available item (2)" and an
     * unchecked box. In EditMode the isSelectedForDelete flags are counted instead.
     */
    private fun updateCheckAll(model: ShoppingCartModel?) {
        val shoppingCartListSize = model?.products?.size ?: 0
        val totalSelected = (model?.products ?: emptyList()).fold(0) { total, product->
            when(cartMode) {
                CartMode.ViewMode -> if(product.isSelect == true) total + 1 else {
                    total
                }
                CartMode.EditMode -> if(product.isSelectedForDelete) total + 1 else {
                    total
                }
            }
        }
        binding.checkBoxSelectAllCart.text = when(cartMode) {
            CartMode.ViewMode ->"Select all available item ($totalSelected)"
            CartMode.EditMode -> "Selected items ($totalSelected)"
        }

        binding.checkBoxSelectAllCart.isChecked = shoppingCartListSize == totalSelected
    }


    fun updateVoucherSelected(datas: List<VoucherResultModel>?) {
        // Only the first voucher is used; a null or empty list gives null and shows the "not
        // selected" text.
        val first = if ((datas?.size ?: 0) > 0 && datas != null) datas[0] else null
        mVoucherSelectedModel = first
        if (first == null) {
            binding.voucherSelectedTextview.visibility = View.GONE
            binding.voucherNotSelectedText.visibility = View.VISIBLE
        } else {
            binding.voucherNotSelectedText.visibility = View.GONE
            binding.voucherSelectedTextview.visibility = View.VISIBLE
            binding.voucherSelectedTextview.text = mVoucherSelectedModel?.title
        }
        updateVoucherStatus(mVoucherSelectedModel)
    }

    private fun updateVoucherStatus(data: VoucherResultModel?) {
        // A missing isValid is treated as invalid, so the grey style and the invalid reason are
        // used.
        val isValid = data?.isValid ?: false
        if (isValid) {
            binding.voucherSelectedTextview.background = getDrawable(R.drawable.bg_voucher_border)
            val drawable = getDrawable(R.drawable.voucher_ic)
            drawable?.let { d -> DrawableCompat.setTint(d, Color.parseColor("#F19B38")) }
            binding.voucherSelectedTextview.setCompoundDrawablesWithIntrinsicBounds(
                drawable, null, null, null
            )
            binding.voucherSelectedTextview.setTextColor(Color.parseColor("#F19B38"))
            binding.voucherInvalidText.visibility = View.GONE
        } else {
            binding.voucherSelectedTextview.background = getDrawable(R.drawable.bg_voucher_border_inactive)
            val drawable = getDrawable(R.drawable.voucher_ic)
            drawable?.let { d -> DrawableCompat.setTint(d, Color.parseColor("#838488")) }
            binding.voucherSelectedTextview.setCompoundDrawablesWithIntrinsicBounds(
                drawable, null, null, null
            )
            binding.voucherSelectedTextview.setTextColor(Color.parseColor("#838488"))
            binding.voucherInvalidText.visibility = View.VISIBLE
            binding.voucherInvalidText.text = data?.invalidReason
        }
    }

    /**
     * With no products the container is disabled, so the voucher chooser cannot be opened.
     */
    private fun enableOrDisableVoucherSelected(products: List<ProductInCart>?) {
        if ((products?.size ?: 0) > 0) {
            binding.myVoucherContainer.isEnabled = true
            binding.voucherNotSelectedText.setTextColor(Color.parseColor("#343690"))
        } else {
            binding.myVoucherContainer.isEnabled = false
            binding.voucherNotSelectedText.setTextColor(Color.parseColor("#606060"))
        }
    }

    private fun removeVoucherWhenCartEmpty(cartModel: ShoppingCartModel) {
        // Only an empty cart goes on; the first applied voucher is then removed by its barcodeID.
        // If that id is null, nothing is removed and the display is left as it is.
        val isCartEmpty = (cartModel.products?.size ?: 0) <= 0
        if(!isCartEmpty) return

        val isUseVoucher = (cartModel.vouchers?.size ?: 0) > 0
        if(isUseVoucher) {
            val voucherCode = cartModel.vouchers?.get(0)?.barcodeID
            voucherCode?.let {
                shoppingCartViewModel?.removeVoucher(it)
                // Clears the local voucher display at once, without waiting for the server's
                // reply.
                updateVoucherSelected(null)
            }
        }
    }
}
