/*
 * Shows a product's options in a bottom sheet so the shopper can pick a SKU and quantity, then
 * either add it to the cart or buy it now. A ProductOptionAdapter built in onResume drives the
 * options list: it receives the product and calls back with the product, the chosen SKU and the
 * quantity. Both callbacks add the item through the shared ShoppingCartViewModel instance, log an
 * analytics event and dismiss the sheet. The buy-now callback then also opens ShoppingCartActivity
 * and fires the onBuyNow hook set by the caller.
 */
package com.draveria.mobile.views.productdetail.addToCart

import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.draveria.mobile.R
import com.draveria.mobile.analytics.TrackAnalytics
import com.draveria.mobile.models.ProductModel
import com.draveria.mobile.viewmodel.ShoppingCartViewModel
import com.draveria.mobile.views.productdetail.addToCart.adapter.ProductOptionAdapter
import com.draveria.mobile.views.productdetail.addToCart.enum_.ActionMode
import com.draveria.mobile.views.shoppingCart.ShoppingCartActivity

/**
 * The product is handed to the options adapter on every resume, and actionMode is passed unchanged
 * to each new ProductOptionAdapter.
 */
class AddToCartDialog(val product: ProductModel, private val actionMode: ActionMode) : BottomSheetDialogFragment() {

    /**
     * Optional hook set by the host; it is invoked only at the very end of the buy-now path, after
     * the cart screen has been started.
     */
    var onBuyNow: (() -> Unit)? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.atc_dialog, container, false)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // to put BottomSheet behavior
        val dialog = dialog
        // The dialog is null when the fragment is not shown as a dialog, so the sheet adjustment
        // is skipped then; the listener runs once the sheet is actually shown.
        if (dialog != null) {
            dialog.setOnShowListener { dialog1: DialogInterface ->
                val bottomSheetDialog = dialog1 as BottomSheetDialog
                val bottomSheet =
                    bottomSheetDialog.findViewById<View?>(R.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    // Peek height is set to the full device screen height, so the sheet opens
                    // showing its whole content instead of a partial peek.
                    BottomSheetBehavior.from(bottomSheet).peekHeight =
                        Resources.getSystem().displayMetrics.heightPixels
                }
            }
        }
    }

    var productOptionAdapter: ProductOptionAdapter? = null

    override fun onResume() {
        super.onResume()
        // The adapter is rebuilt on each resume, so every resume gets a fresh adapter with new
        // callbacks and data rebound from product.
        productOptionAdapter = ProductOptionAdapter(actionMode)

        view?.findViewById<RecyclerView>(R.id.optionList)?.layoutManager =
            LinearLayoutManager(context)
        view?.findViewById<RecyclerView>(R.id.optionList)?.adapter = productOptionAdapter
        // Add-to-cart path, in order: cart update, then analytics, then a centered confirmation
        // toast, then dismiss.
        productOptionAdapter?.onAddToCart = { product, productSkuModel, quantity ->
            ShoppingCartViewModel.getInstance()?.addProductToCart(
                product.product_id ?: "",
                productSkuModel.sku_id ?: "",
                quantity,
                false
            )
            //track anylatics
            val params = mutableMapOf<String, String>(
                "click_button" to "add_to_cart",
                "product_name" to (product.title ?: ""),
                "product_id" to (product.product_id ?: ""),
                "sku" to (productSkuModel.sku_id ?: ""),
                "quantity" to "$quantity",
                "brand_name" to (product.brand?.title ?: ""),
                "category_name" to (product.categories?.title ?: "")
            )
            TrackAnalytics.getInstance()?.event(
                "",
                "add_to_cart",
                "add_To_cart",
                params
            )
            // show toast add to cart
            activity?.window?.decorView?.findViewById<ViewGroup>(android.R.id.content)?.let {
                // The toast is shown only when the host activity's content view is found, because
                // that view is the parent used to inflate the custom toast layout.
                val toast = Toast.makeText(context, "Added to cart", Toast.LENGTH_SHORT)
                toast.setGravity(Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL, 0, 0)
                toast.view =
                    LayoutInflater.from(context).inflate(R.layout.toast_added_to_cart, it, false)
                toast.show()
            }
            dismiss()
        }
        // Buy-now path: it does the same cart update and analytics as add-to-cart but with buy_now
        // labels and no toast, and after dismissing it launches the cart screen and notifies
        // onBuyNow.
        productOptionAdapter?.onBuyNow = { product, productSkuModel, quantity ->
            ShoppingCartViewModel.getInstance()?.addProductToCart(
                product.product_id ?: "",
                productSkuModel.sku_id ?: "",
                quantity,
                false
            )
            //track anylatics
            val params = mutableMapOf<String, String>(
                "click_button" to "buy_now",
                "product_name" to (product.title ?: ""),
                "product_id" to (product.product_id ?: ""),
                "sku" to (productSkuModel.sku_id ?: ""),
                "quantity" to "$quantity",
                "brand_name" to (product.brand?.title ?: ""),
                "category_name" to (product.categories?.title ?: "")
            )
            TrackAnalytics.getInstance()?.event(
                "",
                "buy_now",
                "buy_now",
                params
            )
            dismiss()
            //run shopping cart
            val intent = Intent(context, ShoppingCartActivity::class.java)
            startActivity(intent)
            onBuyNow?.invoke()
        }
        view?.findViewById<ImageButton>(R.id.close_button)?.setOnClickListener {
            dismiss()
        }
        // Data is set last, after both callbacks are attached, so clicks from the bound rows reach
        // them.
        productOptionAdapter?.setOptionData(product)
    }
}
