/*
 * Shows one product's details and its reviews in a single list, and reloads both each time the
 * screen resumes. onCreate sets up the list adapter, reads the product id from the launching
 * intent and builds two view models from one factory. Each observer keeps the latest model, passes
 * it to the adapter and hides the loading spinner. onResume shows the spinner and asks both view
 * models to load by id. The cart and buy-now buttons open a purchase dialog only for a logged-in
 * user whose product has loaded; other users get a login dialog.
 */
package com.draveria.mobile.views.productdetail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.draveria.mobile.databinding.ActivityProductDetailBinding
import com.draveria.mobile.injection.Injector
import com.draveria.mobile.models.ProductModel
import com.draveria.mobile.models.ReviewProductModel
import com.draveria.mobile.utilities.EnumUtils
import com.draveria.mobile.viewmodel.ProductViewModel
import com.draveria.mobile.viewmodel.ReviewProductViewModel
import com.draveria.mobile.viewmodel.factories.ViewModelFactory
import com.draveria.mobile.views.common.BaseActivity
import com.draveria.mobile.views.productdetail.addToCart.AddToCartDialog
import com.draveria.mobile.views.productdetail.addToCart.enum_.ActionMode
import com.draveria.mobile.views.productdetail.allReviewProduct.AllReviewProductActivity
import com.draveria.mobile.views.ui.navigation.unauthorization.dialog.UnAuthoizationDialog

class ProductDetailActivity : BaseActivity() {

    private lateinit var binding: ActivityProductDetailBinding

    /**
     * Set by the product observer. It stays null until the first load arrives, and while it is
     * null the cart and buy-now buttons do nothing for a logged-in user.
     */
    var productModel: ProductModel? = null
    var reviewProductModel: ReviewProductModel? = null

    var productViewModel: ProductViewModel? = null
    var reviewProductViewModel: ReviewProductViewModel? = null

    val adapter = ProductDetailAdapter()
    /**
     * Read from the launching intent. If it is absent, onResume loads nothing and the see-all
     * button does nothing.
     */
    var productID: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProductDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.include.backButton.setOnClickListener {
            this.finish()
        }
        binding.recyclerview.adapter = adapter
        binding.recyclerview.layoutManager = LinearLayoutManager(this)

        adapter.onClickProductPromotion = {
        }


        // Opens the full review list for the current product, but only when an id was passed in.
        adapter.onClickSeeAllBtn = {

            productID?.let {
                val intent = AllReviewProductActivity.createIntent(this, it)
                startActivity(intent)
            }
        }

        // The key must match the one written by createIntent, or the id stays null.
        productID = intent.getStringExtra("productID")

        val factory = ViewModelFactory(Injector.getInjector(this))

        productViewModel = ViewModelProvider(
            this,
            factory
        ).get(ProductViewModel::class.java)

        // Both observers hide the spinner, so it disappears when the first of the two loads
        // reports, not when both have.
        productViewModel?.productModel?.observe(this) {
            productModel = it
            adapter.updateData(it)
            binding.loading.loadingCircular.visibility = View.GONE
        }

        reviewProductViewModel = ViewModelProvider(
            this,
            factory
        ).get(ReviewProductViewModel::class.java)

        reviewProductViewModel?.reviewlistModel?.observe(this) {
            reviewProductModel = it
            adapter.updateReviewData(it)
            binding.loading.loadingCircular.visibility = View.GONE
        }






        binding.addToCartBtn.setOnClickListener {


            val injector = Injector.getInjector(this)
            // The auth mode is read on every click, not once, so a change in login state applies
            // on the next tap without recreating the screen.
            if (injector.localRepository.getAuthenMode() == EnumUtils.UserAuthMode.LOGGED_IN) {

                productModel?.let { model ->
                    val addToCartDialog = AddToCartDialog(model, ActionMode.AddToCart)
                    // Buying from this dialog also closes the product screen. The buy-now button's
                    // dialog sets no such callback.
                    addToCartDialog.onBuyNow = {
                        this@ProductDetailActivity.finish()
                    }
                    addToCartDialog.show(
                        this@ProductDetailActivity.supportFragmentManager,
                        "addToCartDialog"
                    )
                }
            } else {

                UnAuthoizationDialog().run {
                    show(this@ProductDetailActivity.supportFragmentManager, "loginDialog")
                }

            }


        }

        binding.buyNowBtn.setOnClickListener {
            val injector = Injector.getInjector(this)
            if (injector.localRepository.getAuthenMode() == EnumUtils.UserAuthMode.LOGGED_IN) {
                productModel?.let { model ->
                    val addToCartDialog = AddToCartDialog(model, ActionMode.BuyNow)
                    addToCartDialog.show(
                        this@ProductDetailActivity.supportFragmentManager,
                        "addToCartDialog"
                    )

                }

            } else {
                UnAuthoizationDialog().run {
                    show(this@ProductDetailActivity.supportFragmentManager, "loginDialog")
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This also runs on first display, after onCreate, so it is the only place where loading
        // starts. Returning from another screen loads both lists again.
        productID?.let {
            binding.loading.loadingCircular.visibility = View.VISIBLE
            productViewModel?.loadProductByID(it)
            reviewProductViewModel?.getReviewProductList(it)
        }
    }

    companion object {
        private val INTENT_ID_KEY = "product_id"
        /**
         * Builds the intent this screen expects, with the id stored under the same key that
         * onCreate reads.
         */
        fun createIntent(context: Context, productID: String): Intent {
            return Intent(context, ProductDetailActivity::class.java).apply {
                this.putExtra("productID", productID)
            }
        }
    }
}
