/*
 * Screen for searching products by keyword and showing results in a two-column grid that loads
 * further pages as the user scrolls. A submitted query clears the adapter, records the keyword and
 * asks ProductViewModel for the first page. Each result reaching productListModel is appended by
 * SearchProductListAdapter. When the adapter binds its trailing loading cell it calls
 * onScrollToEnd with the next-page token, which requests the following page for the same keyword.
 * isNextPageLoading is set before a page request and cleared by the observer, so only one page
 * request is outstanding at a time.
 */
package com.draveria.mobile.views.searchProducts

import android.os.Bundle
import android.view.View
import android.widget.SearchView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.draveria.mobile.analytics.TrackAnalytics
import com.draveria.mobile.databinding.ActivitySearchProductBinding
import com.draveria.mobile.injection.Injector
import com.draveria.mobile.viewmodel.ProductViewModel
import com.draveria.mobile.viewmodel.factories.ViewModelFactory
import com.draveria.mobile.views.common.BaseActivity
import com.draveria.mobile.views.productdetail.ProductDetailActivity
import com.draveria.mobile.views.productdetail.addToCart.AddToCartDialog
import com.draveria.mobile.views.productdetail.addToCart.enum_.ActionMode

class SearchProductActivity : BaseActivity() {
    private lateinit var binding: ActivitySearchProductBinding
    private var mAdapter: SearchProductListAdapter? = null
    private var mProductViewModel: ProductViewModel? = null
    /**
     * True from a next-page request until the observer receives a result; it blocks both new
     * submits and duplicate scroll-to-end requests.
     */
    var isNextPageLoading = false
    /**
     * Keyword of the last submitted query, reused for every next-page request.
     */
    var currentSearchKeyword = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchProductBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.loading.loadingCircular.visibility = View.GONE
        binding.include.backButton.setOnClickListener {
            this.finish()
        }
        binding.include.appTitle.text = ""
        initRecycleView()
        initLiveData()
    }

    override fun onResume() {
        super.onResume()
        // Expands the search field so it is ready for typing.
        binding.searchBox.isIconified = false
        binding.searchBox.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // Ignores a new query while a next page is loading, so an older page cannot land
                // in the freshly cleared list.
                if (isNextPageLoading) return true
                binding.loading.loadingCircular.visibility = View.VISIBLE
                mAdapter?.clearData()
                currentSearchKeyword = query
                searchProductFromKeyword(keyword = query)
                return true
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // Emptying the search field also empties the result list.
                if (newText == "") {
                    mAdapter?.clearData()
                }
                return true
            }

        })
    }

    private fun initRecycleView() {
        mAdapter = SearchProductListAdapter()
        mAdapter?.onScrollToEnd = {
            if (it != null && !isNextPageLoading) {
                isNextPageLoading = true
                searchProductFromKeyword(keyword = currentSearchKeyword, next = it)
            }
        }
        mAdapter?.onClickAddToCart = {
            val dialog = AddToCartDialog(it, ActionMode.AddToCart)
            dialog.show(
                supportFragmentManager, "addToCartDialog"
            )
        }
        mAdapter?.onClickProductItem = {
            it.product_id?.let { productId ->
                startActivity(ProductDetailActivity.createIntent(this, productId))
            }
            var map = mutableMapOf<String, String>()
            map["page"] = "search"
            map["product_id"] = it.product_id ?: ""
            map["product_name"] = it.title ?: ""
            TrackAnalytics.getInstance()?.event( "", "click_product_item","brand",map)
        }
        binding.searchRecyclerview.adapter = mAdapter
        val layoutmanager = GridLayoutManager(this, 2).apply {
            // Product cells take one of the two columns; the loading cell (view type 1) spans both
            // columns while a next page exists.
            this.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int) =
                    if (mAdapter?.nextPage != null && mAdapter?.getItemViewType(position) == 1) {
                        2
                    } else {
                        1
                    }
            }
        }
        binding.searchRecyclerview.layoutManager = layoutmanager
    }

    private fun initLiveData() {
        val factory = ViewModelFactory(Injector.getInjector(this))

        mProductViewModel = ViewModelProvider(this, factory).get(ProductViewModel::class.java)
        // Every response clears the loading flag and hides the spinner before its items reach the
        // adapter.
        mProductViewModel?.productListModel?.observe(this, Observer {
            this.isNextPageLoading = false
            binding.loading.loadingCircular.visibility = View.GONE
            // An error code is reported through onDataError, but the model is still handed to
            // setData.
            if (it.responseError?.errorCode != null) {
                this.onDataError(it.responseError!!)
            }
            mAdapter?.setData(it)
        })
    }

    private fun searchProductFromKeyword(
        alias: Collection<String>? = null,
        keyword: String? = null,
        next: String? = null
    ) {
        // Each search, including next-page requests, logs an analytics event carrying the keyword.
        val map = mutableMapOf<String, String>()
        map["keyword"] = keyword ?: ""
        TrackAnalytics.getInstance()
            ?.event("", "","search", map)
        // An empty page string asks for the first page; otherwise the adapter's next-page token is
        // sent.
        mProductViewModel?.loadProductList(alias = alias, keyword = keyword, page = next ?: "")
    }

    companion object {
        fun newInstance(): SearchProductActivity = SearchProductActivity()
    }
}
