/*
 * Home screen that shows banners, categories, brands, new arrivals and a paged two-column
 * best-seller grid in one RecyclerView. loadData fires five requests through three view models,
 * and each LiveData observer counts a finished load in endRefreshing, reports any error, then
 * stores a SectionModel under its section name in the SectionModelManager that HomeListAdapter
 * reads. Product list responses are routed by request code, and later pages are appended to the
 * stored model. refreshHomeData swaps in an empty manager and hands it to the adapter before
 * reloading. Observers are attached in onActivityCreated, and the adapter is created before them
 * so deliveries can be drawn.
 */
package com.draveria.mobile.views.ui.navigation.home

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.draveria.mobile.R
import com.draveria.mobile.analytics.TrackAnalytics
import com.draveria.mobile.databinding.ActivityHomeBinding
import com.draveria.mobile.injection.Injector
import com.draveria.mobile.models.BannerModel
import com.draveria.mobile.models.BrandModel
import com.draveria.mobile.models.CategoryModel
import com.draveria.mobile.models.ProductListModel
import com.draveria.mobile.models.ProductModel
import com.draveria.mobile.repositories.LocalRepository
import com.draveria.mobile.router.Routes
import com.draveria.mobile.utilities.SectionModel
import com.draveria.mobile.utilities.SectionModelManager
import com.draveria.mobile.viewmodel.BannerViewModel
import com.draveria.mobile.viewmodel.BrandViewModel
import com.draveria.mobile.viewmodel.EventData
import com.draveria.mobile.viewmodel.LiveEventViewModel
import com.draveria.mobile.viewmodel.ProductViewModel
import com.draveria.mobile.viewmodel.factories.ViewModelFactory
import com.draveria.mobile.views.brand.BrandFragment
import com.draveria.mobile.views.common.BaseFragment
import com.draveria.mobile.views.productdetail.ProductDetailActivity
import com.draveria.mobile.views.searchProducts.SearchProductActivity
import com.draveria.mobile.views.ui.navigation.NavigationActivity

class HomeFragment : BaseFragment() {

    /**
     * Section names key the models in the manager and are matched in the span lookup; only
     * BEST_SELLER_SECTION_NAME gets per-item spans. The request codes tag product list responses
     * and the brand and season close events.
     */
    companion object {
        // Names of the home screen sections
        const val BANNER_SECTION_NAME = "verticalBannerRow"
        const val CATEGORY_SECTION_NAME = "verticalCategoryRow"
        const val BRAND_SECTION_NAME = "verticalBrandRow"
        const val NEWARRIVAL_SECTION_NAME = "verticalNewArrivalRow"
        const val BEST_SELLER_SECTION_NAME = "productItem"

        const val NEW_ARRIVAL_REQ_CODE = 888
        const val BEST_SELLER_REQ_CODE = 999

        const val BRAND_REQ_CODE = 333
        const val SEASON_REQ_CODE = 123

        /**
         * Held in the companion, so it is shared by every HomeFragment; it records the last
         * ProductViewModel favorite version this screen has caught up with.
         */
        var favoriteChangeVersion = 0

        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }

    var _binding: ActivityHomeBinding? = null

    // This property is only valid between onCreateView and onDestroyView.
    private val binding get() = _binding!!
    private var mAdapter: HomeListAdapter? = null
    private var mBannerViewModel: BannerViewModel? = null
    private var mBrandViewModel: BrandViewModel? = null
    private var mProductViewModel: ProductViewModel? = null
    private var mLocalRepo: LocalRepository? = null
    /**
     * Counts observer deliveries since the last loadData; endRefreshing compares it with the
     * manager's section count to stop the spinners.
     */
    private var mLoadFinishedCount: Int = 0
    /**
     * Set in onActivityCreated; reload checks it so loadData is not run before the view models
     * exist.
     */
    private var mIsActivityCreated: Boolean = false
    private var mBrandModel: BrandModel? = null
    /**
     * Guards against requesting the same next page twice; each flag is set when a page request
     * goes out and cleared when a response with the matching request code arrives.
     */
    private var mIsLoadingBestSellerMore: Boolean = false
    private var mIsLoadingNewArrivalMore: Boolean = false

    // Define a list or sequence of section types
    private val sectionTypeNames =
        listOf(
            BANNER_SECTION_NAME,
            CATEGORY_SECTION_NAME,
            BRAND_SECTION_NAME,
            NEWARRIVAL_SECTION_NAME,
            BEST_SELLER_SECTION_NAME
        )
    /**
     * Replaced by a fresh instance built from the same list on every refresh, so code must always
     * read this field rather than keep a reference.
     */
    private var mSectionModelManager = SectionModelManager(sectionTypeNames)

    // region Live Data
    private var mLiveEventViewModel: LiveEventViewModel? = null

    /**
     * Caches the event singleton at construction; if getInstance returns null the field stays
     * null.
     */
    init {
        LiveEventViewModel.getInstance()?.let {
            mLiveEventViewModel = it
        }
    }

    // endregion
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ActivityHomeBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Every resume rebuilds all sections, for example after returning from product detail or
        // search.
        refreshHomeData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding getter throws after this point, so any callback that touches binding must
        // run only while the view exists.
        _binding = null
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mIsActivityCreated = true
        binding.apply {
            include.appTitle.text = resources.getString(R.string.home_title)
            val backBtn: Button = include.backButton
            backBtn.visibility = View.INVISIBLE
            // The adapter must exist before initLiveData registers observers, since their results
            // are pushed through mAdapter; the spinner shown next stays until endRefreshing has
            // counted every section.
            initRecycleView()
            initLiveData()
            loading.loadingCircular.visibility = View.VISIBLE
            homeRefresh.setOnRefreshListener { refreshHomeData() }

            // listen for custom events
            LiveEventViewModel.getInstance()?.onCustomEvent?.observe(viewLifecycleOwner, {
                // The home menu item is re-checked only when both the event name and its request
                // code belong to the brand or season screens.
                if ((it.eventName == "closeBrand" || it.eventName == "closeSeason") &&
                    (it.requestCode == BRAND_REQ_CODE || it.requestCode == SEASON_REQ_CODE)
                ) {
                    (activity as? NavigationActivity)?.setNavigateMenuStateChecked(R.id.nav_home)
                }
            })

            searchBox.search.setOnClickListener {
                val intent = Intent(context, SearchProductActivity::class.java)
                startActivity(intent)
            }

            // This second observer reloads on either close event whatever its request code.
            LiveEventViewModel.getInstance()?.onCustomEvent?.observe(viewLifecycleOwner) {
                if (it.eventName == "closeSeason" || it.eventName == "closeBrand") {
                    refreshHomeData()
                }
            }
        }
    }

    private fun refreshHomeData() {
        // Dropping the old manager also drops paged product lists, so the next product responses
        // are stored as first pages; the adapter must receive the new instance or it keeps reading
        // the old one.
        mSectionModelManager = SectionModelManager(sectionTypeNames)
        mAdapter?.updateSectionModelManager(mSectionModelManager)
        loadData()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Reloads only if favorites changed elsewhere while hidden: with a local version of 3 and
        // ProductViewModel at 4, showing the fragment records 4 and refreshes, and showing it
        // again at 4 does nothing.
        if (!hidden && favoriteChangeVersion < ProductViewModel.favoriteChangeVersion) {
            favoriteChangeVersion = ProductViewModel.favoriteChangeVersion
            refreshHomeData()
        }
    }

    private fun initRecycleView() {
        // The adapter is only created when a context is present; if it is not, every later ?.
        // assignment on mAdapter is skipped.
        context?.let {
            mAdapter = HomeListAdapter.createAdapter(it, mSectionModelManager)
            mAdapter?.onClickProductItem = { model ->
                onClickProductItem(model, it)
            }
        }

        mAdapter?.onClickBannerItem = { model ->
            onClickBannerItem(model)
        }

        mAdapter?.onClickBrandItem = { model ->
            onClickBrandItem(model)
        }

        // Scrolling to the end of the grid or of the new-arrival row asks for the next page of
        // that list.
        mAdapter?.setOnScrollToEnd {
            loadBestSellerMore()
        }

        mAdapter?.setOnNewArrivalScrollToEnd {
            loadNewArrival()
        }

        mAdapter?.onClickCategoryItem = { model ->
            onClickCategoryItem(model)
        }

        mAdapter?.onClickSeeAllBtn = {
            TrackAnalytics.getInstance()?.event("", "click_see_all_btn", "")
        }

        // Syncs the shared version first so this screen's own change does not trigger a reload in
        // onHiddenChanged, then patches the flag in the stored lists.
        mAdapter?.onFavouriteChange = { pModel, isFav ->
            favoriteChangeVersion = ProductViewModel.favoriteChangeVersion
            setFavoriteProduct(pModel, isFav)
        }

        binding.run {
            // Two columns: best-seller products take one span each so they sit two per row, while
            // the best-seller header and every row of the other sections take both spans.
            homeRecyclerview.layoutManager = GridLayoutManager(context, 2).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        val (componentName, _, isHeaderSecion) = mSectionModelManager.convertPositionToSectionPosotion(
                            position
                        )
                        return when (componentName) {
                            BEST_SELLER_SECTION_NAME -> if (isHeaderSecion) 2 else 1
                            else -> 2
                        }
                    }
                }
            }
            homeRecyclerview.adapter = mAdapter
        }
    }

    private fun onClickProductItem(model: ProductModel, context: Context) {
        // Detail opens only when the product has an id; the analytics event is still sent, with
        // empty strings for missing fields.
        model.product_id?.let { id ->
            context.startActivity(
                ProductDetailActivity.createIntent(
                    context,
                    id
                )
            )
        }

        var logCustomerEventParams = mutableMapOf(
            "page" to "home",
            "product_id" to (model.product_id ?: ""),
            "product_name" to (model.title ?: "")
        )

        TrackAnalytics.getInstance()?.event("", "click_product_item", "", logCustomerEventParams)
    }

    private fun onClickBannerItem(model: BannerModel) {
        val urlLink = model.getClickURL()
        val urlString = urlLink ?: ""
        (activity as? NavigationActivity)?.let {
            // The id query parameter is passed to the router alongside the full URL; a null click
            // URL becomes an empty string and yields an empty id.
            val idLink = Uri.parse(urlString).getQueryParameter("id") ?: ""
            val params = mapOf("id" to idLink)
            // Unchecks the bottom menu before routing away from home.
            it.clearNavigateMenuStateChecked()
            Routes.getInstance()?.router(it, urlString, params)
        }

        var logCustomerEventParams = mutableMapOf(
            "page" to "home",
            "banner_name" to (model.title ?: ""),
            "banner_id" to (model.bannerID ?: ""),
            "banner_url" to (model.getClickURL() ?: "")
        )

        TrackAnalytics.getInstance()?.event("", "click_banner_item", "", logCustomerEventParams)
    }

    private fun onClickBrandItem(model: BrandModel) {
        TrackAnalytics.getInstance()?.event(
            "",
            "click_brand",
            "",
            mapOf("brand_name" to (model.title ?: ""))
        )
        (activity as? NavigationActivity)?.let {
            it.clearNavigateMenuStateChecked()
            val brandFragment =
                BrandFragment.newInstance(model.tag_id ?: "", BRAND_REQ_CODE)
            // commitNow adds the brand screen over the container synchronously; it is tagged with
            // BRAND_REQ_CODE, which the custom-event observers match on closeBrand to re-check the
            // home menu item.
            activity?.supportFragmentManager?.beginTransaction()
                ?.add(R.id.container, brandFragment)
                ?.commitNow()
        }
    }

    private fun onClickCategoryItem(model: CategoryModel) {
        TrackAnalytics.getInstance()?.event("", "click_category_item", "")
        // The category is not opened here; it is sent as the payload of a shared event, after
        // selecting another menu entry, for whichever screen listens for clickCategoryEvent.
        val eventIntent = mapOf("categoryEventData" to model)
        (activity as? NavigationActivity)?.setSelectedNavigateMenu(5)
        LiveEventViewModel.getInstance()?.sendEvent(EventData("clickCategoryEvent", 12345, eventIntent))
    }

    // region Live Data Handler
    private fun initLiveData() {
        // View models are scoped to this fragment, so they outlive view recreation, while
        // observers are tied to the view lifecycle and are re-attached each time onActivityCreated
        // runs.
        context?.let {
            mLocalRepo = Injector.getInjector(it).localRepository
            val factory = ViewModelFactory(Injector.getInjector(it))
            mBannerViewModel = ViewModelProvider(this, factory).get(BannerViewModel::class.java)
            mBannerViewModel?.bannerListModel?.observe(viewLifecycleOwner, { model ->
                val listSize = getOneItemForCollectionSection(model.items?.size)
                endRefreshing()
                // An error is reported but the model is still mapped, so a failed load still
                // counts toward endRefreshing and updates its section.
                if (model.responseError != null && model.responseError?.errorCode != null) {
                    model.responseError?.let { onDataError(it) }
                }
                mappingSectionData(
                    SectionModel(model, listSize, false),
                    BANNER_SECTION_NAME
                )
            })

            mBrandViewModel = ViewModelProvider(this, factory).get(BrandViewModel::class.java)
            mBrandViewModel?.brandListModel?.observe(viewLifecycleOwner, { model ->
                val listSize = getOneItemForCollectionSection(model.items?.size)
                endRefreshing()
                if (model.responseError != null && model.responseError?.errorCode != null) {
                    model.responseError?.let { onDataError(it) }
                }
                mappingSectionData(
                    SectionModel(model, listSize, true),
                    BRAND_SECTION_NAME
                )
            })

            mProductViewModel = ViewModelProvider(this, factory).get(ProductViewModel::class.java)
            mProductViewModel?.productListModel?.observe(viewLifecycleOwner, { model ->
                endRefreshing()
                if (model.responseError != null && model.responseError?.errorCode != null) {
                    model.responseError?.let { onDataError(it) }
                }

                // Both product lists arrive on this one LiveData, so processDataProductList
                // separates them by request code.
                processDataProductList(model)
            })

            mProductViewModel?.categoryList?.observe(viewLifecycleOwner, { model ->
                val listSize = getOneItemForCollectionSection(model.items?.size)
                endRefreshing()
                if (model.responseError != null && model.responseError?.errorCode != null) {
                    model.responseError?.let { onDataError(it) }
                }
                mappingSectionData(
                    SectionModel(model, listSize, false),
                    CATEGORY_SECTION_NAME
                )
            })
        }
    }

    /**
     * Responses with any other request code are ignored here, though endRefreshing has already
     * counted them.
     */
    private fun processDataProductList(model: ProductListModel) {
        when (model.requestCode) {
            NEW_ARRIVAL_REQ_CODE -> {
                mIsLoadingNewArrivalMore = false
                val storeModel =
                    mSectionModelManager.getModelBySectionName(NEWARRIVAL_SECTION_NAME) as ProductListModel?
                if (storeModel == null) {
                    val listSize = getOneItemForCollectionSection(model.items?.size)
                    mappingSectionData(
                        SectionModel(model, listSize, true),
                        NEWARRIVAL_SECTION_NAME
                    )
                } else {
                    storeModel.append(model)
                }
                mAdapter?.refresh()
            }
            BEST_SELLER_REQ_CODE -> {
                mIsLoadingBestSellerMore = false
                val storeModel =
                    mSectionModelManager.getModelBySectionName(BEST_SELLER_SECTION_NAME) as ProductListModel?
                if (storeModel == null) {
                    // Best seller rows equal its item count because each product is its own grid
                    // cell; for example a first page of 10 then a page of 10 gives 10 then 20
                    // rows.
                    mappingSectionData(
                        SectionModel(model, model.items?.size ?: 0, true),
                        BEST_SELLER_SECTION_NAME
                    )
                } else {
                    storeModel.append(model)
                    mappingSectionData(
                        SectionModel(storeModel, storeModel.items?.size ?: 0, true),
                        BEST_SELLER_SECTION_NAME
                    )
                }
                mAdapter?.refresh()
            }
        }
    }

    // endregion

    // region Business Logic
    private fun loadData() {
        // Resets the counter before the five requests, whose responses each call endRefreshing
        // once.
        mLoadFinishedCount = 0
        mBannerViewModel?.loadBannerList()
        mProductViewModel?.loadCategoryList()
        mBrandViewModel?.loadBrandList()

        mProductViewModel?.loadProductList(BEST_SELLER_REQ_CODE, listOf("best-seller"))
        mProductViewModel?.loadProductList(NEW_ARRIVAL_REQ_CODE, listOf("new-arrival"))
    }

    private fun loadBestSellerMore() {
        val storeModel =
            mSectionModelManager.getModelBySectionName(BEST_SELLER_SECTION_NAME) as ProductListModel?
        val nextIn = storeModel?.next
        // A null or empty next cursor means there are no more pages, so nothing is requested; nor
        // is anything while a page is still being loaded.
        if (!nextIn.isNullOrEmpty() && !mIsLoadingBestSellerMore) {
            mIsLoadingBestSellerMore = true
            // The stored next cursor is passed as the page so the response continues the current
            // list.
            mProductViewModel?.loadProductList(BEST_SELLER_REQ_CODE, listOf("best-seller"), page = nextIn)
        }
    }

    private fun loadNewArrival() {
        val storeModel =
            mSectionModelManager.getModelBySectionName(NEWARRIVAL_SECTION_NAME) as ProductListModel?
        val nextIn = storeModel?.next
        // As with best seller, a request is made only while a next cursor exists and no page is
        // still being loaded.
        if (!nextIn.isNullOrEmpty() && !mIsLoadingNewArrivalMore) {
            mIsLoadingNewArrivalMore = true
            mProductViewModel?.loadProductList(NEW_ARRIVAL_REQ_CODE, listOf("new-arrival"), page = nextIn)
        }
    }

    private fun mappingSectionData(
        model: SectionModel,
        sectionName: String,
        forceRefresh: Boolean = true
    ) {
        // With forceRefresh false the manager is updated without redrawing the adapter.
        mSectionModelManager.mappingSectionModelWithName(sectionName, model)
        if (forceRefresh) {
            mAdapter?.refresh()
        }
    }

    /**
     * Unlike refreshHomeData this keeps the current manager, so product list responses are
     * appended to the lists already stored.
     */
    fun reload() {
        if (mIsActivityCreated) {
            loadData()
        }
    }

    // endregion

    // region Helper Methods
    private fun endRefreshing() {
        // Equality test: with five sections the fifth response hides the spinners, and later
        // paging responses push the count past it without effect.
        mLoadFinishedCount++
        if (mLoadFinishedCount == mSectionModelManager.getSectionCount()) {
            binding.apply {
                homeRefresh.isRefreshing = false
                loading.loadingCircular.visibility = View.GONE
            }
        }
    }

    private fun getOneItemForCollectionSection(modelCount: Int?): Int {
        // Collapses a list to one adapter row when it has items: null or 0 give 0, any positive
        // count gives 1.
        return if ((modelCount ?: 0) > 0) 1 else 0
    }
    // endregion

    private fun setFavoriteProduct(product: ProductModel, fav: Boolean) {
        // as? yields null when a section has no model yet, which makes the loops below run zero
        // times.
        val storeModelNewArrival =
            mSectionModelManager.getModelBySectionName(NEWARRIVAL_SECTION_NAME) as? ProductListModel
        val storeModelBestSeller =
            mSectionModelManager.getModelBySectionName(BEST_SELLER_SECTION_NAME) as? ProductListModel
        for (i in 0 until (storeModelNewArrival?.items?.size ?: 0)) {
            val tempProductId = storeModelNewArrival?.items?.get(i)?.product_id
            // Items are matched by product_id and changed in place; a product with a null id also
            // matches items whose id is null.
            if (tempProductId == product.product_id) {
                storeModelNewArrival?.items?.get(i)?.isFavorite = fav
            }
        }

        for (i in 0 until (storeModelBestSeller?.items?.size ?: 0)) {
            val tempProductId = storeModelBestSeller?.items?.get(i)?.product_id
            if (tempProductId == product.product_id) {
                storeModelBestSeller?.items?.get(i)?.isFavorite = fav
            }
        }

        // Both sections are re-mapped with their current row counts but without a forced adapter
        // refresh.
        val newArrivalRowCount = getOneItemForCollectionSection(storeModelNewArrival?.items?.size ?: 0)
        mappingSectionData(
            SectionModel(storeModelNewArrival, newArrivalRowCount, true),
            NEWARRIVAL_SECTION_NAME,
            forceRefresh = false
        )

        mappingSectionData(
            SectionModel(
                storeModelBestSeller,
                storeModelBestSeller?.items?.size ?: 0,
                true
            ), BEST_SELLER_SECTION_NAME,
            forceRefresh = false
        )
    }

    /**
     * Returns the id query parameter of the link, or an empty string when it is missing or parsing
     * throws.
     */
    private fun getIdLinkURL(link: String): String {
        var idLink = ""
        try {
            idLink = (Uri.parse(link).getQueryParameter("id") ?: "")
        } catch (ex: Exception) {
        }
        return idLink
    }
}
