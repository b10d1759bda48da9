/*
 * Shows one brand's page as a scrolling list of a logo row, a banner row and a two-column product
 * grid, filled from three view models in a chain. onActivityCreated builds the adapter, registers
 * the observers, then asks only for the brand. The brand observer fills the logo section and, when
 * the brand has an alias, requests the first product page and the banners, whose observers fill
 * their own sections. Every section lives in mSectionModelManager, which both the adapter and the
 * grid's span lookup read. Scrolling to the end appends later product pages, and closing the page
 * removes the fragment and posts CLOSE_BRAND_EVENT with the request code.
 */
package com.draveria.mobile.views.brand

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.draveria.mobile.analytics.TrackAnalytics
import com.draveria.mobile.databinding.ActivityBrandBinding
import com.draveria.mobile.injection.Injector
import com.draveria.mobile.models.BrandModel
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
import com.draveria.mobile.views.common.BaseFragment
import com.draveria.mobile.views.productdetail.ProductDetailActivity
import com.draveria.mobile.views.ui.navigation.NavigationActivity

class BrandFragment : BaseFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView; reading binding outside that window throws
     * a NullPointerException through the !! in the getter.
     */
    private var _binding: ActivityBrandBinding? = null
    private val binding: ActivityBrandBinding
        get() {
            return _binding!!
        }

    private var mLocalRepo: LocalRepository? = null
    private var mProductViewModel: ProductViewModel? = null
    private var mBannerViewModel: BannerViewModel? = null
    private var mBrandViewModel: BrandViewModel? = null
    /**
     * Brand ID passed to loadBrandByID; it is only set through newInstance.
     */
    private var mTagID = ""
    /**
     * Sent back unchanged in the CLOSE_BRAND_EVENT payload so the receiver can tell which request
     * opened this page.
     */
    private var mRequestCode = 0
    /**
     * Becomes true on the first onResume and gates removal on navigateMenuPressed.
     */
    private var mFragmentActive = false
    /**
     * Blocks a second next-page request until the product observer reports the pending page.
     */
    private var mIsLoadingMore = false

    private var mAdapter: BrandListAdapter? = null

    private var mBrandModel: BrandModel? = null
    /**
     * The order of these names sets the order of the sections on screen: logo, then banner, then
     * products.
     */
    private val sectionNames: MutableList<String> = mutableListOf(
        LOGO_SECTION_NAME,
        BANNER_SECTION_NAME,
        PRODUCT_SECTION_NAME
    )
    private var mSectionModelManager = SectionModelManager(sectionNames)

    /**
     * Counts observer callbacks since the last loadData; endRefreshing compares it against the
     * section count.
     */
    private var mLoadFinishedCount = 0

    companion object {
        const val PRODUCT_SECTION_NAME = "productItem"
        const val LOGO_SECTION_NAME = "logoBrandRow"
        const val BANNER_SECTION_NAME = "bannerRow"
        const val CLOSE_BRAND_EVENT = "closeBrand"

        /**
         * The tag ID and request code are written straight into fields, so a fragment built any
         * other way loads with an empty ID and request code 0.
         */
        fun newInstance(tagID: String, requestCode: Int): BrandFragment {
            val mFragment = BrandFragment()
            mFragment.mTagID = tagID
            mFragment.mRequestCode = requestCode
            return mFragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = ActivityBrandBinding.inflate(layoutInflater, container, false)
        val view = binding.root
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * The order matters: the adapter must exist before the observers call mAdapter?.refresh, and
     * the observers must be registered before loadData so the brand result is received.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val idLink = "draveria://home?id=1"
        getIdLinkURL(idLink)
        initRecycleView()
        initLiveData()
        loadData()
        binding.loading.loadingCircular.visibility = View.VISIBLE

        binding.include.backButton.setOnClickListener {
            backButtonPressed()
        }
        binding.brandRefresh.setOnRefreshListener {
            // A fresh manager drops the product pages gathered so far; otherwise the product
            // observer would append the reloaded first page to the old list.
            mSectionModelManager = SectionModelManager(sectionNames)
            mAdapter?.updateSectionModelManager(mSectionModelManager)
            loadData()
        }

        // Removal here sends no CLOSE_BRAND_EVENT, unlike backButtonPressed.
        LiveEventViewModel.getInstance()?.onCustomEvent?.observe(viewLifecycleOwner, { event ->
            if (event.eventName.equals("navigateMenuPressed")) {
                if (mFragmentActive) {
                    activity?.supportFragmentManager?.beginTransaction()?.remove(this)?.commitNow()
                }
            }
        })
        setFragmentCaptureBackButtonPressed()
    }

    private fun setFragmentCaptureBackButtonPressed() {
        // The root view must be focusable and focused, or the key listener never receives the back
        // key.
        view?.isFocusableInTouchMode = true
        view?.requestFocus()
        view?.setOnKeyListener(View.OnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                backButtonPressed()
                // Returning true consumes the key, so the activity does not also handle back.
                return@OnKeyListener true
            }
            false
        })
    }

    private fun backButtonPressed() {
        // commitNow removes the fragment synchronously, before listeners react to the close event.
        activity?.supportFragmentManager?.beginTransaction()?.remove(this)?.commitNow()
        LiveEventViewModel.getInstance()?.sendEvent(EventData(CLOSE_BRAND_EVENT, mRequestCode))
    }

    override fun onResume() {
        super.onResume()
        mFragmentActive = true
    }

    private fun initRecycleView() {
        context?.let { ctx ->
            mAdapter = BrandListAdapter.createAdapter(ctx, mSectionModelManager)
            // The detail screen opens only when product_id is non-null, but the analytics event is
            // sent anyway, with an empty ID.
            mAdapter?.onClickProductItem = {
                it.product_id?.let { productID ->
                    ctx.startActivity(ProductDetailActivity.createIntent(ctx, productID))
                }
                val otherData = mutableMapOf<String, String>()
                otherData.put("page", "brand")
                otherData.put("product_id", it.product_id ?: "")
                otherData.put("product_name", it.title ?: "")
                TrackAnalytics.getInstance()?.event("", "click_product_item", "brand", otherData)
            }
            // Routing happens only when the host is a NavigationActivity; campaign_id is the "id"
            // query parameter of the click URL, or empty when it has none.
            mAdapter?.onClickBannerItem = {
                (activity as? NavigationActivity)?.let { navigationActivity ->
                    navigationActivity.clearNavigateMenuStateChecked()
                    Routes.getInstance()?.router(navigationActivity, it.getClickURL() ?: "")
                }
                val otherData = mutableMapOf<String, String>()
                otherData.put("page", "brand_" + mBrandModel?.title)
                otherData.put("banner_name", it.title ?: "")
                otherData.put("banner_id", it.bannerID ?: "")
                otherData.put("campaign_id", getIdLinkURL(it.getClickURL() ?: "") ?: "")
                TrackAnalytics.getInstance()?.event("", "click_banner_item", "brand", otherData)
            }
            mAdapter?.onClickLogoItem = {
                TrackAnalytics.getInstance()?.event("", "click_logo_item", "brand")
            }
            mAdapter?.setOnScrollToEnd {
                loadProductMore()
            }
            mAdapter?.onFavouriteChange = { pModel, fav ->
                setFavoriteProduct(pModel, fav)
            }
            binding.brandRecyclerview.adapter = mAdapter
            val layoutManager = GridLayoutManager(ctx, 2)
            // Products fill one of two columns unless flagged full-width; other sections span the row.
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // For example, the product header and the logo and banner rows return 2 and fill
                // the row, while each product item returns 1, so two products sit side by side.
                override fun getSpanSize(position: Int): Int {
                    val sectionPostion =
                        mSectionModelManager.convertPositionToSectionPosotion(position)
                    val sectionName = sectionPostion.sectionName
                    val fullSpan = sectionPostion.isHeader

                    if (sectionName == PRODUCT_SECTION_NAME) {
                        return if (fullSpan) {
                            2
                        } else {
                            1
                        }
                    } else {
                        return 2
                    }
                }
            }
            binding.brandRecyclerview.layoutManager = layoutManager
        }
    }

    private fun initLiveData() {
        context?.let {
            mLocalRepo = Injector.getInjector(it).localRepository
            val injector = Injector.getInjector(it)
            val factory = ViewModelFactory(injector)

            mBrandViewModel = ViewModelProvider(this, factory).get(BrandViewModel::class.java)
            mBrandViewModel?.brandModel?.observe(viewLifecycleOwner, { result ->
                endRefreshing()
                mBrandModel = result
                // The logo row shows one item only when a cover image exists; a response error
                // forces the count to 0, which hides the row.
                var itemCount = if (result.cover_image_url != null) 1 else 0
                if (result!!.responseError?.errorCode != null) {
                    onDataError(result?.responseError!!)
                    itemCount = 0
                }
                mapSectionData(
                    SectionModel(result, itemCount, false),
                    LOGO_SECTION_NAME
                )
                // Banner and product loads are chained here because both need the brand alias;
                // with no alias neither section is requested, so loading ends here.
                result.alias?.let {
                    mProductViewModel?.loadProductList(0,listOf(it))
                    mBannerViewModel?.loadBannerList(listOf(it))
                } ?: run {
                    binding.brandRefresh.isRefreshing = false
                    binding.loading.loadingCircular.visibility = View.GONE
                }
                result.background_color?.let {
                    // An empty colour string leaves the default background.
                    if(it != "") {
                        this.getView()?.setBackgroundColor(Color.parseColor(it))
                    }
                }
                result.title?.let {
                    binding.include.appTitle.text = it
                }
            })

            mBannerViewModel = ViewModelProvider(this, factory).get(BannerViewModel::class.java)
            mBannerViewModel?.bannerListModel?.observe(viewLifecycleOwner, { result ->
                endRefreshing()
                if (result!!.responseError?.errorCode != null) {
                    onDataError(result?.responseError!!)
                }
                // All banners share one row, so the count is 1 whenever any exist: 5 banners give
                // 1, and null or empty gives 0.
                mapSectionData(
                    SectionModel(result, getOneItemForCollectionSection(result?.items?.size), false),
                    BANNER_SECTION_NAME
                )
            })

            mProductViewModel = ViewModelProvider(this, factory).get(ProductViewModel::class.java)
            mProductViewModel?.productListModel?.observe(viewLifecycleOwner, { result ->
                mIsLoadingMore = false
                endRefreshing()
                if (result!!.responseError?.errorCode != null) {
                    onDataError(result?.responseError!!)
                }
                // The first response creates the product section; a later page is appended to the
                // stored model, so 20 items plus 20 more are remapped as one section of 40.
                val modelChanged = mSectionModelManager!!.getModelBySectionName(
                    PRODUCT_SECTION_NAME
                ) as ProductListModel?
                if (modelChanged == null) {
                    mapSectionData(
                        SectionModel(result, result?.items?.size ?: 0, false),
                        PRODUCT_SECTION_NAME
                    )
                } else {
                    // Hides the spinner that loadProductMore shows while a page loads.
                    binding.loading.loadingCircular.visibility = View.GONE
                    modelChanged.append(result)
                    mapSectionData(
                        SectionModel(modelChanged, modelChanged?.items?.size ?: 0, false),
                        PRODUCT_SECTION_NAME
                    )
                }
            })
        }
    }

    private fun loadData() {
        // Only the brand is requested here; banners and products follow from the brand observer
        // once the alias is known.
        mLoadFinishedCount = 0
        mBrandViewModel?.loadBrandByID(mTagID)
    }

    private fun loadProductMore() {
        val modelChanged =
            mSectionModelManager.getModelBySectionName(PRODUCT_SECTION_NAME) as ProductListModel?
        val brandModel =
            mSectionModelManager.getModelBySectionName(LOGO_SECTION_NAME) as BrandModel?
        val nextURL = modelChanged?.next
        // Paging stops when the last response had no next URL or an empty one, or while a page
        // is still being loaded.
        if (modelChanged != null && nextURL != null && nextURL.length > 0 && !mIsLoadingMore) {
            mIsLoadingMore = true
            binding.loading.loadingCircular.visibility = View.VISIBLE
            // The alias comes from the brand model stored in the logo section, or is empty when
            // that model has none.
            val alias = brandModel?.alias ?: ""
            mProductViewModel?.loadProductList(0, listOf(alias), null, nextURL)
        }
    }

    /**
     * Stores the model under its section name, then redraws the whole adapter instead of changed
     * items only.
     */
    private fun mapSectionData(model: SectionModel, sectionName: String) {
        mSectionModelManager!!.mappingSectionModelWithName(sectionName, model)
        mAdapter?.refresh()
    }

    private fun endRefreshing() {
        mLoadFinishedCount += 1
        // The refresh indicator and spinner hide only when the count equals one less than the
        // manager's section count, so callbacks after that point leave them as they are.
        if (mLoadFinishedCount == mSectionModelManager.getSectionCount() - 1) {
            binding.brandRefresh.isRefreshing = false
            binding.loading.loadingCircular.visibility = View.GONE
        }
    }

    /**
     * Maps null or 0 to 0 and any positive count to 1, so 4 gives 1.
     */
    private fun getOneItemForCollectionSection(modelChangedCount: Int?): Int {
        return if ((modelChangedCount
                ?: 0) > 0
        ) 1 else 0
    }

    private fun setFavoriteProduct(product: ProductModel, fav: Boolean) {
        // When the product section is missing or holds another type, as? yields null, the loop
        // runs zero times, and the section is mapped with a null model and a count of 0.
        var modelChanged = mSectionModelManager.getModelBySectionName(PRODUCT_SECTION_NAME) as? ProductListModel
        for (index in 0 until (modelChanged?.items?.size ?: 0)) {
            var product_id = modelChanged?.items?.get(index)?.product_id
            // Every item with a matching product_id is updated, so duplicates of one product all
            // change together.
            if (product_id == product?.product_id)
                modelChanged?.items?.get(index)?.isFavorite = fav
        }
        mapSectionData(
            SectionModel(modelChanged, modelChanged?.items?.size ?: 0, false),
            PRODUCT_SECTION_NAME
        )
        mAdapter?.refresh()
    }

    private fun getIdLinkURL(idLinkURL: String): String? {
        val url: Uri = Uri.parse(idLinkURL)
        return url.getQueryParameter("id")
    }
}
