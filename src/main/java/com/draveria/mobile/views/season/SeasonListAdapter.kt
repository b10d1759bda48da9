/*
 * Feeds a RecyclerView from a SectionModelManager, which maps each flat adapter position to a
 * section name and a position inside that section. The section name chooses one of three view
 * types and how the row is bound. Holders made in onCreateViewHolder pass clicks and favourite
 * toggles on to this adapter's public callback properties. Swapping the manager or calling refresh
 * rebinds every row, and binding the last position fires the scroll-to-end callback.
 */
package com.draveria.mobile.views.season

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.draveria.mobile.R
import com.draveria.mobile.models.BannerListModel
import com.draveria.mobile.models.BannerModel
import com.draveria.mobile.models.CampaignModel
import com.draveria.mobile.models.ProductListModel
import com.draveria.mobile.models.ProductModel
import com.draveria.mobile.utilities.SectionModelManager
import com.draveria.mobile.views.brand.LogoHolder
import com.draveria.mobile.views.ui.navigation.home.verticalitem.BannerVerticalItemHolder
import com.draveria.mobile.views.ui.navigation.home.verticalitem.ProductItemHolder

class SeasonListAdapter(
    private val context: Context,
    sectionModelManager: SectionModelManager
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Mutable so updateSectionModelManager can replace it; count, view type and binding all read
     * it at call time.
     */
    private var mSectionModelManagerParam: SectionModelManager = sectionModelManager

    /**
     * Holders call these properties through wrapping lambdas when an event happens, so reassigning
     * a callback later still reaches holders that already exist.
     */
    var onClickProductItem: (ProductModel) -> Unit = {}
    var onClickBannerItem: (BannerModel) -> Unit = {}
    var onClickLogoItem: (BannerModel) -> Unit = {}
    var onFavouriteChange: (productModel: ProductModel, isOn: Boolean) -> Unit = { _: ProductModel, _: Boolean -> }

    /**
     * Private and a no-op until setOnScrollToEnd supplies a callback.
     */
    private var onScrollToEnd: () -> Unit = {}

    fun updateSectionModelManager(manager: SectionModelManager) {
        this.mSectionModelManagerParam = manager
        // A new manager may have a different count and layout, so no narrower change notice is
        // possible and the whole list is invalidated.
        notifyDataSetChanged()
    }

    fun refresh() {
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // Unknown section names fall back to PRODUCT_VIEW_TYPE, matching onBindViewHolder's else
        // branch, which casts to ProductItemHolder; for example "bannerRow" gives 1.
        val sectionKey: String = mSectionModelManagerParam.convertPositionToSectionPosotion(position).sectionName

        return when(sectionKey) {
            "logoBrandRow" -> CAMPAIGN_VIEW_TYPE
            "bannerRow" -> BANNER_VIEW_TYPE
            "productItem" -> PRODUCT_VIEW_TYPE
            else -> PRODUCT_VIEW_TYPE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            CAMPAIGN_VIEW_TYPE -> {
                val view: View = LayoutInflater.from(context).inflate(R.layout.brand_logo_item, parent, false)
                LogoHolder.create(context, view).apply {
                    // The logo row has no banner of its own, so the handler gets an empty one.
                    itemView.setOnClickListener {
                        this@SeasonListAdapter.onClickLogoItem(BannerModel())
                    }
                }
            }

            BANNER_VIEW_TYPE -> {
                val view: View = LayoutInflater.from(context).inflate(R.layout.vertical_banner_item, parent, false)
                BannerVerticalItemHolder.create(context, view).apply {
                    // Banner taps are forwarded with the banner the holder reports.
                    this.onClickBannerItem = {
                        this@SeasonListAdapter.onClickBannerItem(it)
                    }
                }
            }
            else -> {
                val view: View = LayoutInflater.from(context).inflate(R.layout.product_item, parent, false)
                ProductItemHolder.create(context, view).apply {
                    this.onClickProductItem = { this@SeasonListAdapter.onClickProductItem(it) }
                    this.onFavouriteChange = { productModel, isOn -> this@SeasonListAdapter.onFavouriteChange(productModel, isOn) }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return mSectionModelManagerParam.getTotalItemCount()
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val sectionModelPositionPair = mSectionModelManagerParam.convertPositionToSectionPosotion(position)
        val sectionKey: String = sectionModelPositionPair.sectionName
        val rowPosition: Int = sectionModelPositionPair.positionInSection

        when(sectionKey) {
            "logoBrandRow" -> {
                // The safe cast yields null when the section's model has another type, and that
                // null goes to the holder.
                val campaignListLModel = mSectionModelManagerParam.getModelBySectionName(sectionKey) as? CampaignModel
                (viewHolder as LogoHolder).setCampaignData(campaignListLModel)
            }

            "bannerRow" -> {
                val bannerVerticalModel = mSectionModelManagerParam.getModelBySectionName(sectionKey) as? BannerListModel
                (viewHolder as BannerVerticalItemHolder).setData(bannerVerticalModel)
            }

            "productItem" -> {
                // rowPosition indexes the section's items, so a product row with positionInSection
                // 2 shows items[2]; a null list passes null, and an index past the end throws.
                val productListModel = mSectionModelManagerParam.getModelBySectionName(sectionKey) as? ProductListModel
                (viewHolder as ProductItemHolder).setData(productListModel?.items?.get(rowPosition))
            }
            else -> {
                (viewHolder as ProductItemHolder).apply {
                    // Unknown sections show an empty ProductModel, and the favourite handler is
                    // wired again on this holder.
                    this.setData(ProductModel())
                    this.onFavouriteChange = { productModel, isOn -> this@SeasonListAdapter.onFavouriteChange(productModel, isOn) }
                }
            }
        }

        // Runs on every bind of the last row, including rebinds after refresh or a manager swap,
        // so the callback may fire more than once.
        if (position == itemCount - 1) {
            onScrollToEnd()
        }
    }

    fun setOnScrollToEnd(callback: () -> Unit) {
        onScrollToEnd = callback
    }

    companion object {
        /**
         * Only calls the constructor.
         */
        fun createAdapter(context: Context, sectionModelManager: SectionModelManager): SeasonListAdapter {
            return SeasonListAdapter(context, sectionModelManager)
        }

        /**
         * View type codes returned by getItemViewType and switched on in onCreateViewHolder; they
         * must stay distinct.
         */
        const val CAMPAIGN_VIEW_TYPE = 0

        const val BANNER_VIEW_TYPE = 1

        const val PRODUCT_VIEW_TYPE = 2
    }
}
