/*
 * Shows a two-column product grid filtered by category, a horizontal breadcrumb bar of the
 * selected category path, and a category search panel that the hamburger button toggles.
 * onViewCreated builds both adapters, observes the ProductViewModel LiveData and starts an
 * unfiltered load. Every product response is merged into the single product section of
 * mSectionModelManager and the adapter is refreshed. A category picked from the breadcrumb or from
 * the panel (delivered through LiveEventViewModel) rebuilds the breadcrumb and calls loadProducts,
 * which resets the section manager. Scrolling to the end pages with the stored next cursor, and
 * mIsLoadingMore stops overlapping page requests.
 */
package com.draveria.mobile.views.ui.navigation.category

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.draveria.mobile.R
import com.draveria.mobile.analytics.TrackAnalytics
import com.draveria.mobile.databinding.FragmentCategoryBinding
import com.draveria.mobile.injection.IInjector
import com.draveria.mobile.injection.Injector
import com.draveria.mobile.models.CategoryListModel
import com.draveria.mobile.models.CategoryModel
import com.draveria.mobile.models.ProductListModel
import com.draveria.mobile.repositories.LocalRepository
import com.draveria.mobile.utilities.SectionModel
import com.draveria.mobile.utilities.SectionModelManager
import com.draveria.mobile.viewmodel.LiveEventViewModel
import com.draveria.mobile.viewmodel.ProductViewModel
import com.draveria.mobile.viewmodel.factories.ViewModelFactory
import com.draveria.mobile.views.common.BaseFragment
import com.draveria.mobile.views.productdetail.ProductDetailActivity
import com.draveria.mobile.views.searchProducts.SearchProductActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CategoryMainFragment : BaseFragment() {

    companion object {
        /**
         * Passed to CategorySearchFragment and checked again in handleCategorySelected, so only
         * category events carrying this code are acted on.
         */
        const val SEARCH_CATEGORY_REQUEST_CODE = 12345
        /**
         * Key of the only section in SectionModelManager, used both to build the manager and to
         * look up the merged ProductListModel.
         */
        const val PRODUCT_SECTION_NAME = "productItem"

        /**
         * Sets mTagID directly on the new instance rather than through an arguments Bundle.
         */
        fun newInstance(tagID: String) =
                CategoryMainFragment().apply {
                    mTagID = tagID
                }
    }

    private var _binding: FragmentCategoryBinding? = null
    /**
     * Throws if read while _binding is null, before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    private var mTagID: String? = null
    private var mProductAdapter: CategoryProductListAdapter? = null
    private var mCategoryLevelAdapter: CategoryLevelAdapter? = null
    private var mCategoryListModel: CategoryListModel? = null
    /**
     * Responses received since the last loadProducts; endRefreshing compares it with the section
     * count to stop the refresh indicators.
     */
    private var mLoadFinishedCount = 0
    /**
     * Alias of the current category filter, where an empty string sends an empty filter list;
     * loadProductMore pages with it.
     */
    private var mCategoryAlias = ""
    internal var mSearchCategoryFragment: CategorySearchFragment? = null
    private var mIsShowingSearchCategory = false
    /**
     * True only between onResume and onPause, so category events are ignored while the fragment is
     * not in front.
     */
    private var mFragmentActive = false
    private var mIsLoadingMore = false
    /**
     * Replaced on every loadProducts, which also hands the new instance to the adapter.
     */
    private var mSectionModelManager = SectionModelManager(mutableListOf(PRODUCT_SECTION_NAME))
    private var mLocalRepo: LocalRepository? = null

    // ViewModel
    internal var mProductViewModel: ProductViewModel? = null

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {

        _binding = FragmentCategoryBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment holds no views after its view is destroyed.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.searchBox.search.setOnClickListener {
            startActivity(Intent(context, SearchProductActivity::class.java))
        }

        // Adapters must exist before the observers in initLiveData refresh them, and
        // mProductViewModel must be set before loadProducts, or its ?. call does nothing.
        initProductRecycleView()
        initCategoryLevelRecycleView()
        initLiveData()
        loadProducts()

        binding.loading.loadingCircular.visibility = View.VISIBLE
        val prevBtn = binding.include.backButton
        prevBtn.visibility = View.INVISIBLE

        // Pull-to-refresh calls loadProducts with the default empty alias, so it clears any
        // category filter rather than reloading the current one.
        binding.categoryRefresh.setOnRefreshListener {
            loadProducts()
        }

        // Created after a delay; until then mSearchCategoryFragment is null and the panel
        // show/hide calls have no effect.
        iniSearchCategoryFragment()

        setOnClickHamBurgerMenuBtn()

        handleCategorySelected()
    }

    override fun onResume() {
        super.onResume()
        mFragmentActive = true
    }

    override fun onPause() {
        super.onPause()
        mFragmentActive = false
    }

    private fun setOnClickHamBurgerMenuBtn() {
        binding.hamburgerBtn.setOnClickListener {
            handleClickHamBurgerMenuBtn()
            // handleClickHamBurgerMenuBtn has already flipped the flag, so this branch runs when
            // the click closes the panel: the breadcrumb is cleared and the unfiltered list
            // reloaded.
            if( !mIsShowingSearchCategory ) {
                mCategoryLevelAdapter?.updateModel(null)
                loadProducts()
            }
        }
    }

    private fun handleCategorySelected() {
        LiveEventViewModel.getInstance()?.onCustomEvent?.observe(viewLifecycleOwner, Observer {
            if( mFragmentActive && it.eventName == "clickCategoryEvent" && it.requestCode == SEARCH_CATEGORY_REQUEST_CODE) {
                val cateModel = it.payload?.get("categoryEventData") as CategoryModel
                // Builds the breadcrumb from the cached tree; if the category list has not arrived
                // yet the bar gets an empty list.
                mCategoryLevelAdapter?.updateModel(buildCateLevelBarModel(mCategoryListModel, cateModel.tag_id ?: ""))
                mCategoryAlias = cateModel.alias ?: ""
                binding.loading.loadingCircular.visibility = View.VISIBLE
                loadProducts(cateModel.alias ?: "")
                hideSearchPanel()
            }
        })
    }

    private fun handleClickHamBurgerMenuBtn() {
        if( mIsShowingSearchCategory ) {
            hideSearchPanel()
        } else {
            showSearchPanel()
            // The panel is asked to load its data each time it opens.
            mSearchCategoryFragment?.loadData()
        }
    }

    private fun showSearchPanel() {
        mIsShowingSearchCategory = true
        binding.hamburgerBtn.setImageResource(R.drawable.chevron_down)
        mSearchCategoryFragment?.let {
            // commitNow applies the transaction synchronously, so the panel's visibility matches
            // mIsShowingSearchCategory when the method returns.
            activity?.supportFragmentManager?.beginTransaction()
                    ?.setCustomAnimations(R.anim.slide_up_dialog,
                            R.anim.slide_down_dialog)
                    ?.show(it)
                    ?.commitNow()
        }
    }

    private fun hideSearchPanel() {
        mIsShowingSearchCategory = false
        binding.hamburgerBtn.setImageResource(R.drawable.hamburger_icon)
        mSearchCategoryFragment?.let {
            activity?.supportFragmentManager?.beginTransaction()
                    ?.setCustomAnimations(R.anim.slide_up_dialog,
                            R.anim.slide_down_dialog)
                    ?.hide(it)
                    ?.commitNow()
        }
    }

    private fun iniSearchCategoryFragment() {
        // Waits 500 ms off the main thread, then switches to Main because fragment transactions
        // and view access must run there.
        CoroutineScope(Dispatchers.Default).launch {
            delay(500)
            withContext(Dispatchers.Main) {

                // Prevents adding a second panel if one was already created.
                if (mSearchCategoryFragment != null) return@withContext

                // Adds the panel to the activity's fragment manager in category_list_container
                // with this fragment's view model, then hides it in a second transaction so it
                // starts closed; commitAllowingStateLoss lets both commit even after the state has
                // been saved.
                activity?.let { activity ->
                    val searchCategories = CategorySearchFragment.newInstance(SEARCH_CATEGORY_REQUEST_CODE, mProductViewModel)
                    activity.supportFragmentManager.beginTransaction()
                            .setCustomAnimations(R.anim.slide_up_dialog,
                                    R.anim.slide_down_dialog)
                            .add(R.id.category_list_container, searchCategories)
                            .commitAllowingStateLoss()

                    mSearchCategoryFragment = searchCategories
                    mSearchCategoryFragment?.let {
                        activity.supportFragmentManager.beginTransaction()
                                .hide(it)
                                .commitAllowingStateLoss()
                    }
                }
            }
        }
    }

    private fun initProductRecycleView() {

        context?.let {
            mProductAdapter = CategoryProductListAdapter.createAdapter(it, mSectionModelManager)

            // Opens the detail screen only when product_id is non-null, but logs the click either
            // way, with missing id or title sent as empty strings.
            mProductAdapter?.onClickProductItem = { productModel ->
                val productId = productModel.product_id
                productId?.let { id ->
                    it.startActivity(ProductDetailActivity.createIntent(it, id))
                }
                val dict: MutableMap<String, Any> = mutableMapOf("page" to "category", "product_id" to (productModel.product_id ?: ""), "product_name" to (productModel.title ?: "") )
                TrackAnalytics.getInstance()?.event("", "click_product_item", "category", dict)
            }

            // Paging reuses mCategoryAlias, so more pages stay in the active category.
            mProductAdapter?.setOnScrollToEnd {
                loadProductMore(mCategoryAlias)
            }
            binding.categoryRecyclerview.adapter = mProductAdapter
            val gridLayoutManager = GridLayoutManager(it, 2, RecyclerView.VERTICAL, false)
            binding.categoryRecyclerview.layoutManager = gridLayoutManager
        }
    }

    private fun initCategoryLevelRecycleView() {
        context?.let {
            mCategoryLevelAdapter = CategoryLevelAdapter.createAdapter(it)
            // A breadcrumb tap trims the bar to the path ending at the tapped category and reloads
            // the grid with its alias.
            mCategoryLevelAdapter?.onClickCateLevelItem = { cateModel ->
                TrackAnalytics.getInstance()?.event("", "click_category_level", "category")
                cateModel?.let { selectedCateModel ->
                    mCategoryLevelAdapter?.updateModel(buildCateLevelBarModel(mCategoryListModel, selectedCateModel.tag_id ?: ""))
                    loadProducts(selectedCateModel.alias ?: "")
                }
            }
            binding.cateLevelRecycleview.adapter = mCategoryLevelAdapter
            val layoutManager = LinearLayoutManager(it, LinearLayoutManager.HORIZONTAL, false)
            binding.cateLevelRecycleview.layoutManager = layoutManager
        }
    }

    private fun initLiveData() {
        context?.let {
            mLocalRepo = Injector.getInjector(it).localRepository

            val viewModelFactory = ViewModelFactory(Injector.getInjector(it) as IInjector)
            // Scoped to this fragment, so the instance survives configuration changes and is
            // shared with the search panel passed it at creation.
            mProductViewModel = ViewModelProvider(this, viewModelFactory).get(ProductViewModel::class.java)

            // Clears the paging guard and hides loading before merging; an error is reported
            // through onDataError, yet the response is still merged. After loadProducts the
            // section is empty, so the first page is stored as is; later pages are appended, e.g.
            // 20 items then another 20 gives a section count of 40.
            mProductViewModel?.productListModel?.observe(viewLifecycleOwner, Observer {
                mIsLoadingMore = false
                endRefreshing()
                binding.loading.loadingCircular.visibility = View.GONE
                if (it.responseError?.errorCode != null) {
                    onDataError(it.responseError!!)
                }
                val productListModel = mSectionModelManager.getModelBySectionName(PRODUCT_SECTION_NAME) as ProductListModel?
                if (productListModel == null) {
                    mappingSectionData(SectionModel(it, it?.items?.count() ?: 0, false), PRODUCT_SECTION_NAME)
                } else {
                    productListModel.append(it)
                    val count = productListModel.items?.size ?: 0
                    mappingSectionData(SectionModel(productListModel, count, false), PRODUCT_SECTION_NAME)
                }
            })

            mProductViewModel?.categoryList?.observe(viewLifecycleOwner, Observer {
                endRefreshing()
                // On error the previously cached category tree is kept.
                if (it.responseError?.errorCode != null) {
                    onDataError(it.responseError!!)
                    return@Observer
                }
                mCategoryListModel = it
            })
        }
    }

    private fun loadProducts(alias: String = "") {

        // A fresh manager discards the old items, so the next response takes the store-as-is
        // branch instead of appending.
        mSectionModelManager = SectionModelManager(mutableListOf(PRODUCT_SECTION_NAME))
        mProductAdapter?.updateSectionModelManager(mSectionModelManager)

        mLoadFinishedCount = 0
        mCategoryAlias = alias
        // An empty alias sends an empty filter list; any other alias sends a one-element list.
        val cateFilter = if (alias == "") {
            emptyList()
        } else {
            listOf(alias)
        }
        mProductViewModel?.loadProductList(0, cateFilter)
    }

    private fun loadProductMore(alias: String) {
        val cateFilter = if (alias == "") {
            emptyList()
        } else {
            listOf(alias)
        }
        // The next cursor comes from the merged model, i.e. the value set by the most recent
        // response.
        val productListModel = mSectionModelManager.getModelBySectionName(PRODUCT_SECTION_NAME) as ProductListModel?
        val next = productListModel?.next
        // Stops when nothing is loaded yet, the last response gave no next cursor, or a page is
        // still being loaded.
        if (productListModel == null || next.isNullOrEmpty() || mIsLoadingMore) return
        mIsLoadingMore = true

        binding.loading.loadingCircular.visibility = View.VISIBLE
        // Passes the next cursor so the view model fetches the following page; its response is
        // appended by the observer.
        mProductViewModel?.loadProductList(0, cateFilter, null, productListModel?.next ?: "")

    }

    /**
     * Stores the section under the given name and redraws the grid from the manager.
     */
    private fun mappingSectionData(sectionModel: SectionModel, toSection: String) {
        mSectionModelManager.mappingSectionModelWithName(toSection, sectionModel)
        mProductAdapter?.refresh()
    }

    private fun endRefreshing() {
        // With one section, the first response of either LiveData brings the count to 1 and hides
        // the indicators; later responses push it past 1 and never match again until loadProducts
        // resets it.
        mLoadFinishedCount++
        if (mLoadFinishedCount == mSectionModelManager?.getSectionCount()) {
            binding.categoryRefresh.isRefreshing = false
            binding.loading.loadingCircular.visibility = View.GONE
        }
    }

    /**
     * Returns 1 for a positive count and 0 for zero, negative or null, e.g. 5 gives 1.
     */
    private fun getOneItemForCollectionSection(modelCount: Int?): Int {
        return if ((modelCount ?: 0) > 0) {
            1
        } else {
            0
        }
    }

    /**
     * Depth-first search of up to three levels for targetID, returning the path from the top
     * category down to the match, e.g. a level-2 match gives [cate, cateLV2]. With no match, a
     * null model or null items, the result has an empty items list.
     */
    private fun buildCateLevelBarModel(catesModel: CategoryListModel?, targetID: String): CategoryListModel {
        // Build breadcrumb navigation
        val cateListModel = CategoryListModel(items = mutableListOf())
        catesModel?.let {
            for (cate in it.items ?: return@let) {
                // Reset for each top-level category, so the result only ever holds the path to the
                // match.
                cateListModel.items = mutableListOf()
                when (targetID) {
                    cate.tag_id -> { // target is cate level 1
                        cateListModel.items?.add(cate)
                        return cateListModel
                    }
                    else -> {
                        // A null child list skips to the next category at the level above instead
                        // of ending the search.
                        for (cateLV2 in cate.child ?: continue) { // Loop subcate level 2
                            when (targetID) {
                                cateLV2.tag_id -> { // target is cate level 2
                                    cateListModel.items?.add(cate)
                                    cateListModel.items?.add(cateLV2)
                                    return cateListModel
                                }
                                else -> {
                                    for (cateLV3 in cateLV2.child ?: continue) { // Loop subcate level 3
                                        when (targetID) {
                                            cateLV3.tag_id -> { // target is cate level 3
                                                cateListModel.items?.add(cate)
                                                cateListModel.items?.add(cateLV2)
                                                cateListModel.items?.add(cateLV3)
                                                return cateListModel
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        return cateListModel
    }
}
