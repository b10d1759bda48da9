/*
 * Shows a campaign screen for one tag ID as a two-column grid of sections: a campaign header, a
 * banner row and a paged product list. loadData fetches the campaign first. Its observer then
 * requests banners and the first product page using the campaign alias. Each response is stored in
 * mSectionModelManager under a fixed section name, and the adapter is refreshed. Pull-to-refresh
 * replaces the manager and repeats the chain. The back key and the back button remove the fragment
 * and broadcast a close event carrying the request code.
 */
package com.draveria.mobile.views.season

import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.draveria.mobile.analytics.TrackAnalytics
import com.draveria.mobile.databinding.FragmentSeasonBinding
import com.draveria.mobile.injection.IInjector
import com.draveria.mobile.injection.Injector
import com.draveria.mobile.models.CampaignModel
import com.draveria.mobile.models.ProductListModel
import com.draveria.mobile.models.ProductModel
import com.draveria.mobile.repositories.LocalRepository
import com.draveria.mobile.router.Routes
import com.draveria.mobile.utilities.SectionModel
import com.draveria.mobile.utilities.SectionModelManager
import com.draveria.mobile.viewmodel.BannerViewModel
import com.draveria.mobile.viewmodel.CampaignViewModel
import com.draveria.mobile.viewmodel.EventData
import com.draveria.mobile.viewmodel.LiveEventViewModel
import com.draveria.mobile.viewmodel.ProductViewModel
import com.draveria.mobile.viewmodel.factories.ViewModelFactory
import com.draveria.mobile.views.common.BaseFragment
import com.draveria.mobile.views.productdetail.ProductDetailActivity
import com.draveria.mobile.views.ui.navigation.NavigationActivity

class SeasonFragment : BaseFragment() {
    companion object {
        

        const val CAMPAIGN_VIEW_TYPE = "logoBrandRow"
        const val BANNER_SECTION_NAME = "bannerRow"
        const val PRODUCT_SECTION_NAME = "productItem"

        const val CLOSE_SEASON_EVENT = "closeSeason"

        /**
         * Stores the tag ID that loadData requests and the request code that backButtonPressed
         * sends back in its close event.
         */
        fun newInstance(tagID: String,requestCode: Int): SeasonFragment {
            val fragment = SeasonFragment()
            fragment.mTagID = tagID
            fragment.mRequestCode = requestCode
            return fragment
        }
    }

    private var _binding: FragmentSeasonBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    private var mTagID: String = ""

    private var mCampaignViewModel: CampaignViewModel? = null
    private var mBannerViewModel: BannerViewModel? = null
    private var mProductViewModel: ProductViewModel? = null
    private var mAdapter: SeasonListAdapter? = null
    private var mLocalRepo: LocalRepository? = null
    
    /**
     * These three names are the keys that every mappingSectionData and getModelBySectionName call
     * in this class uses.
     */
    private val sectionNames = mutableListOf<String>(
        CAMPAIGN_VIEW_TYPE, BANNER_SECTION_NAME, PRODUCT_SECTION_NAME
    )
    private var mSectionModelManager = SectionModelManager(sectionNames)
    private lateinit var mLiveEventViewModel: LiveEventViewModel
    /**
     * Counts banner and product responses since the last loadData, so endRefreshing can tell when
     * both have arrived.
     */
    private var mLoadFinishedCount = 0

    /**
     * Set true in onResume and never reset, so a navigateMenuPressed event before the first resume
     * is ignored.
     */
    private var mFragmentActive: Boolean = false
    /**
     * Prevents a second next-page request while one is pending; the product observer clears it.
     */
    private var mIsLoadingMore: Boolean = false
    private var mRequestCode: Int = 0

    init {
        // The late-init field stays unassigned if getInstance returns null, and backButtonPressed
        // relies on it.
        LiveEventViewModel.getInstance()?.let {
            mLiveEventViewModel = it
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentSeasonBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null;
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.include.backButton.setOnClickListener { backButtonPressed() }

        // Order matters: initLiveData creates mCampaignViewModel, and without it loadData's call
        // is skipped by the safe call.
        initRecycleView()
        initLiveData()
        loadData()

        binding.loading.loadingCircular.setVisibility(View.VISIBLE)
        binding.seasonRefresh.setOnRefreshListener {
            // A fresh manager drops the old sections, so the first product response after refresh
            // takes the new-section path instead of appending to stale items.
            mSectionModelManager = SectionModelManager(sectionNames)
            mAdapter?.updateSectionModelManager(mSectionModelManager)
            loadData()
        }

        LiveEventViewModel.getInstance()?.onCustomEvent?.observe(viewLifecycleOwner, Observer {
            if (it.eventName == "navigateMenuPressed" && mFragmentActive){
                activity?.supportFragmentManager?.beginTransaction()?.remove(this)?.commitNow()
            }
        })

        setFragmentCaptureBackButtonPressed()
    }

    private fun setFragmentCaptureBackButtonPressed() {
        // The view must be focusable and focused for setOnKeyListener to receive the hardware back
        // key.
        view?.isFocusableInTouchMode = true
        view?.requestFocus()
        view?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                backButtonPressed()
                // Returning true consumes the back key so the activity does not also handle it.
                true
            } else false
        }
    }

    private fun backButtonPressed() {
        activity?.supportFragmentManager?.beginTransaction()?.remove(this)?.commitNow()
        // Notify listeners that the season screen was closed
        mLiveEventViewModel.sendEvent(EventData(CLOSE_SEASON_EVENT, mRequestCode))

    }

    override fun onResume() {
        super.onResume()
        mFragmentActive = true
    }

    private fun initRecycleView(){
        context?.let {
            // The adapter shares mSectionModelManager, but a refresh replaces that object and must
            // pass the new one through updateSectionModelManager.
            mAdapter = SeasonListAdapter.createAdapter(it, mSectionModelManager)
            mAdapter?.onClickProductItem = { model ->
                model.product_id?.let { productId ->
                    val intent = ProductDetailActivity.createIntent(it, productId)
                    it.startActivity(intent)
                }

                val params =  mutableMapOf<String, String>(
                    "page" to "season", "product_id" to (model.product_id ?: ""), "product_name" to (model.title ?: "")
                )
                TrackAnalytics.getInstance()?.event("","click_product_item","brand", params)
            }

            mAdapter?.onClickBannerItem = { model ->
                val navActivity = activity as? NavigationActivity?

                navActivity?.let {
                    it.clearNavigateMenuStateChecked()
                    Routes.getInstance()?.router(it, model.getClickURL() ?: "")
                }

                TrackAnalytics.getInstance()?.event("","click_banner_item","")
            }

            mAdapter?.onClickLogoItem = {model ->
                TrackAnalytics.getInstance()?.event("","click_logo_item","brand")
            }

            mAdapter?.setOnScrollToEnd {
                loadProductMore()
            }

            mAdapter?.onFavouriteChange = { pModel, isFav ->
                setFavoriteProduct(pModel, isFav)
            }

            binding.seasonRecyclerview.setAdapter(mAdapter)
            val layoutManager =  GridLayoutManager(it, 2)
            layoutManager.setSpanSizeLookup(object: GridLayoutManager.SpanSizeLookup(){
                override fun getSpanSize(position: Int): Int {
                     // The lookup reads the current mSectionModelManager field, so it follows the
                     // manager swapped in on refresh.
                     val (typeSection, sectionPosition, fullSpan) = mSectionModelManager.convertPositionToSectionPosotion(position)
                    if (typeSection == PRODUCT_SECTION_NAME){
                        // With two spans, a product normally fills one column, so two products
                        // share a row; fullSpan true makes it full width. Campaign and banner rows
                        // always take both columns.
                        return if (fullSpan == true) 2 else 1
                    }else{
                        return 2
                    }
                }
            })
            binding.seasonRecyclerview.setLayoutManager(layoutManager)



        }


    }

    private fun initLiveData(){
        context?.let {
            mLocalRepo = Injector.getInjector(it).localRepository
            val factory = ViewModelFactory(Injector.getInjector(it) as IInjector)

            mCampaignViewModel = ViewModelProvider(this, factory).get(CampaignViewModel::class.java)

            mCampaignViewModel?.campaignModel?.observe(viewLifecycleOwner,Observer<CampaignModel> {
                // The campaign section gets one row when a cover image URL exists, otherwise zero
                // rows.
                val isImageAvailble = if (it.cover_image_url != null) 1 else 0

                // On error the spinner and refresh indicator are stopped here, because no banner
                // or product load follows to stop them.
                if (it.responseError?.errorCode != null) {
                    binding.loading.loadingCircular.setVisibility(View.GONE)
                    binding.seasonRefresh.isRefreshing = false
                    onDataError(it.responseError!!)
                } else {
                    mappingSectionData(SectionModel(it, isImageAvailble, false), CAMPAIGN_VIEW_TYPE)
                    it.alias?.let { aliasCampaign ->
                        mBannerViewModel?.loadBannerList(listOf(aliasCampaign))
                        mProductViewModel?.loadProductList(0, listOf(aliasCampaign))

                    }
                    // Without an alias no further loads start, so endRefreshing is never reached
                    // and the indicators are stopped directly.
                    if (it.alias == null) {
                        binding.seasonRefresh.isRefreshing = false
                        binding.loading.loadingCircular.setVisibility(View.GONE)
                    }
                }

                val color = it.background_color
                if (color != null && color != ""){
                    // Applied whenever the campaign model has a non-empty color, including the
                    // error branch.
                    view?.setBackgroundColor(Color.parseColor(color))
                }

                it.title?.let {
                    binding.include.appTitle.setText(it)
                }

            })

            mBannerViewModel = ViewModelProvider(this, factory).get(BannerViewModel::class.java)
            mBannerViewModel?.bannerListModel?.observe(viewLifecycleOwner, Observer {
                // Counted before the error check, so a failed banner load still advances the
                // completion count.
                endRefreshing()
                if (it.responseError?.errorCode != null) {
                    onDataError(it.responseError!!)
                }
                // The whole banner list is one grid row: e.g. five banners give count 1, and null
                // or empty items give 0.
                mappingSectionData(SectionModel(it, getOneItemForCollectionSection(it.items?.size), false), BANNER_SECTION_NAME)
            })

            mProductViewModel = ViewModelProvider(this,factory).get(ProductViewModel::class.java)
            mProductViewModel?.productListModel?.observe(viewLifecycleOwner, Observer {
                mIsLoadingMore = false
                endRefreshing()
                if (it.responseError?.errorCode != null){
                    onDataError(it.responseError!!)
                }
                // A null section means the first page since the last refresh. Otherwise the new
                // page is appended to the existing model and remapped with the combined size, e.g.
                // 20 existing plus 20 new gives 40.
                val productSection = mSectionModelManager.getModelBySectionName(PRODUCT_SECTION_NAME) as ProductListModel?
                if (productSection == null){
                    mappingSectionData(SectionModel( it, it.items?.size ?: 0, false), PRODUCT_SECTION_NAME)
                }else{
                    binding.loading.loadingCircular.setVisibility(View.GONE)
                    productSection.append(it)
                    mappingSectionData(SectionModel(productSection,productSection.items?.size ?: 0, false), PRODUCT_SECTION_NAME)
                }
            })

        }

    }

    private fun loadData(){
        mLoadFinishedCount = 0
        // Resets the completion count so endRefreshing waits for a fresh banner and product
        // response.
        mCampaignViewModel?.loadCampaignByID(mTagID)
    }

    private fun loadProductMore(){
        val productSection = mSectionModelManager.getModelBySectionName(PRODUCT_SECTION_NAME) as ProductListModel?
        val campaignSection = mSectionModelManager.getModelBySectionName(CAMPAIGN_VIEW_TYPE) as CampaignModel?
        val next = productSection?.next
        // Paging stops once the product list has no non-empty next cursor, and waits while a page
        // is still being loaded.
        if (productSection != null && next != null && next.isNotEmpty() && !mIsLoadingMore){
            mIsLoadingMore = true
            binding.loading.loadingCircular.setVisibility(View.VISIBLE)
            // Passes the saved cursor from the previous page; a missing campaign alias is sent as
            // an empty string.
            mProductViewModel?.loadProductList(0, listOf(campaignSection?.alias ?: ""), null, productSection.next ?: "")
        }

    }

    private fun mappingSectionData(model: SectionModel, sectionName: String){
        // Replaces any model already stored under sectionName, then redraws the whole list.
        mSectionModelManager.mappingSectionModelWithName(sectionName, model)
        mAdapter?.refresh()
    }

    private fun endRefreshing(){
        mLoadFinishedCount+=1
        // Only banner and product responses call this, so the target is the section count minus
        // one, leaving out the campaign section.
        if (mLoadFinishedCount == mSectionModelManager.getSectionCount() -1){
            binding.seasonRefresh.isRefreshing = false
            binding.loading.loadingCircular.setVisibility(View.GONE)
        }
    }

    private fun getOneItemForCollectionSection(modelCount: Int?): Int{
        // Null counts as zero, so null or 0 gives 0 and any positive count gives 1.
        return if ((modelCount ?: 0) > 0) 1 else 0
    }

    private fun setFavoriteProduct(product:ProductModel, fav: Boolean){
        val productSection = mSectionModelManager.getModelBySectionName(PRODUCT_SECTION_NAME) as? ProductListModel
        val sectionCount = productSection?.items?.size ?: 0
        // Every product with a matching product_id is updated, not just the first match, and the
        // section is then remapped with fullSpan set to false.
        for (index in 0..sectionCount-1){
            val prodID = productSection?.items?.get(index)?.product_id
            if (prodID == product.product_id){
                productSection?.items?.get(index)?.isFavorite = fav
            }

        }
        // Items are changed in place, so remapping the same model only refreshes the rows;
        // fullSpan is false as in the other mappings.
        mappingSectionData(SectionModel(productSection, productSection?.items?.size ?: 0, false), PRODUCT_SECTION_NAME)


        mAdapter?.refresh()
    }

}
