/*
 * Lists all reviews of one product, loaded in pages. onCreate reads the product id from the
 * intent, subscribes to the view model's review list and requests the first page, after which the
 * adapter's end-of-list callback and pull-to-refresh ask for further loads through
 * loadReviewProductList. Each response either becomes the kept ReviewProductModel or is appended
 * to it, and the whole model is then handed back to the adapter. isLoading is set when a request
 * is sent and cleared only by the observer, so loadReviewProductList sends nothing while a
 * response is pending.
 */
package com.draveria.mobile.views.productdetail.allReviewProduct

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.draveria.mobile.databinding.ActivityAllReviewProductBinding
import com.draveria.mobile.injection.Injector
import com.draveria.mobile.models.ReviewProductModel
import com.draveria.mobile.viewmodel.ReviewProductViewModel
import com.draveria.mobile.viewmodel.factories.ViewModelFactory
import com.draveria.mobile.views.common.BaseActivity

class AllReviewProductActivity : BaseActivity() {

    private var mAdapter : AllReviewProductAdapter? = null
    var layoutManager : LinearLayoutManager? = null

    var reviewProductViewModel : ReviewProductViewModel? = null
    var reviewProduct: ReviewProductModel? = null
    var productID: String? = null
    private var isLoading = false

    companion object{
        private const val INTENT_ID_KEY = "product_id"
        fun createIntent(context: Context, productID: String): Intent {
            val intent = Intent(context, AllReviewProductActivity::class.java)
            intent.putExtra(
                INTENT_ID_KEY,
                productID
            )
            return intent
        }
    }

    private lateinit var binding : ActivityAllReviewProductBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAllReviewProductBinding.inflate(layoutInflater)
        val view = binding.root

        setContentView(view)

        val backBtn = binding.include.backButton
        backBtn.setOnClickListener{
            finish()
        }

        val intent = intent
        // A missing extra leaves productID null, and the loader then sends an empty id.
        productID = intent.getStringExtra(INTENT_ID_KEY)

        val factory = ViewModelFactory(Injector.getInjector(this))
        reviewProductViewModel = ViewModelProvider(this, factory).get(ReviewProductViewModel::class.java)
        // Every emission ends the current load and hides both the spinner and the refresh
        // indicator before the data is merged.
        reviewProductViewModel?.reviewlistModel?.observe(this, {
            isLoading = false
            binding.loading.loadingCircular.isVisible = false
            binding.refresher.isRefreshing = false
            onLoadReviewSuccess(it)
        })

        binding.refresher.setOnRefreshListener{
            // Clearing reviewProduct makes the next load fetch the first page, and the next
            // response replaces the list instead of being appended. A load already under way is
            // left to finish on its own.
            if (isLoading) {
                binding.refresher.isRefreshing = false
            } else {
                this.reviewProduct = null
                loadReviewProductList()
            }
        }

        initRecyclerview()
        loadReviewProductList()
    }

    private fun initRecyclerview() {
        layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mAdapter = AllReviewProductAdapter(this)
        binding.allReviewProductRecyclerview.layoutManager = layoutManager
        binding.allReviewProductRecyclerview.adapter = mAdapter
        mAdapter?.onScrollToEnd = {
            loadReviewProductList()
        }
    }

    private fun onLoadReviewSuccess(reviewProduct: ReviewProductModel?){
        // A null kept model means this response is a first page, so it is stored as is. Later
        // pages append their items to its list and replace its next cursor. If that first response
        // is itself null, the model stays null and the next load asks for the first page again.
        if(this.reviewProduct == null){
            this.reviewProduct = reviewProduct
        }
        else {
            reviewProduct?.items?.forEach {
                this.reviewProduct?.items?.add(it)
            }
            this.reviewProduct?.next = reviewProduct?.next
        }
        mAdapter?.setData(this.reviewProduct)
    }

    private fun loadReviewProductList(){
        // next is the paging cursor, and null and empty both mean there is no further page.
        val status = this.reviewProduct?.next?: ""
        val productId = this.productID?:""

        if(isLoading) return
        // With no model yet, the first page is fetched. A model with a non-empty cursor passes
        // that cursor as the second argument, while a model with an empty cursor marks the end of
        // the list and sends nothing.
        if(this.reviewProduct == null){
            isLoading = true
            this.reviewProductViewModel?.getReviewProductList(productId)
        }
        else if(status != ""){
            isLoading = true
            this.reviewProductViewModel?.getReviewProductList(productId, status)
        }
    }
}
