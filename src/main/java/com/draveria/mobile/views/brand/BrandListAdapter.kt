/*
 * Renders a brand page as one RecyclerView list built from named sections held by a
 * SectionModelManager. The manager turns each flat position into a section name and an index
 * within that section. The section name picks both the view type and how a row is bound: logo and
 * banner rows take the whole section model, and product rows take one item by index. Click and
 * favourite events from holders are forwarded to the adapter's replaceable callback fields, and
 * binding the last row fires the scroll-to-end callback.
 */
package com.draveria.mobile.views.brand

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.draveria.mobile.R
import com.draveria.mobile.models.BannerListModel
import com.draveria.mobile.models.BannerModel
import com.draveria.mobile.models.BrandModel
import com.draveria.mobile.models.ProductListModel
import com.draveria.mobile.models.ProductModel
import com.draveria.mobile.utilities.SectionModelManager
import com.draveria.mobile.views.ui.navigation.home.verticalitem.BannerVerticalItemHolder
import com.draveria.mobile.views.ui.navigation.home.verticalitem.ProductItemHolder

class BrandListAdapter(
    private val context: Context,
    sectionModelManager: SectionModelManager
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replaced through updateSectionModelManager, which then redraws every row; both the position
     * mapping and the item count read from it.
     */
    private var mSectionModelManager: SectionModelManager = sectionModelManager
    var onClickProductItem : (ProductModel) -> Unit = {}
    var onClickBannerItem : (BannerModel) -> Unit = {}
    var onClickLogoItem : (BannerModel) -> Unit = {}
    var onFavouriteChange : (ProductModel, Boolean) -> Unit = { _, _ -> }
    /**
     * Set through setOnScrollToEnd and called from onBindViewHolder when the last position binds.
     */
    private var onScrollToEnd : () -> Unit = {}

    fun updateSectionModelManager(manager: SectionModelManager){
        mSectionModelManager = manager
        notifyDataSetChanged()
    }

    /**
     * Redraws all rows with the current manager, for when its contents changed in place.
     */
    fun refresh(){
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        val (sectionName, _) = mSectionModelManager.convertPositionToSectionPosotion(position)

        // Every other section, including productItem, uses the product layout, so the fallback in
        // onBindViewHolder can cast to ProductItemHolder.
        return when(sectionName){
            "logoBrandRow" -> LOGO_VIEW_TYPE
            "bannerRow" -> BANNER_VIEW_TYPE
            else -> PRODUCT_VIEW_TYPE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if ( viewType == LOGO_VIEW_TYPE ){
            val view = LayoutInflater.from(context).inflate(R.layout.brand_logo_item, parent, false)
            return LogoHolder.create(context, view).apply {
                // The logo row has no banner of its own, so the handler gets an empty one.
                itemView.setOnClickListener {
                    this@BrandListAdapter.onClickLogoItem(BannerModel())
                }
            }
        }

        if ( viewType == BANNER_VIEW_TYPE ){
            val view = LayoutInflater.from(context).inflate(R.layout.vertical_banner_item, parent, false)
            return BannerVerticalItemHolder.create(context, view).apply {
                // The lambda reads the adapter's onClickBannerItem when clicked, so reassigning it
                // later still reaches existing holders.
                this.onClickBannerItem = { model ->
                    this@BrandListAdapter.onClickBannerItem(model)
                }
            }
        }

        val view = LayoutInflater.from(context).inflate(R.layout.product_item, parent, false)
        return ProductItemHolder.create(context, view).apply {
            // As in the banner case, the click lambda reads the adapter field at click time.
            this.onClickProductItem = { model ->
                this@BrandListAdapter.onClickProductItem(model)
           }
        }
    }

    override fun getItemCount(): Int {
        return mSectionModelManager.getTotalItemCount()
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {

        val (sectionName, itemIndex) = mSectionModelManager.convertPositionToSectionPosotion(position)

        when(sectionName){
            "logoBrandRow" ->{
                // Logo and banner rows bind the section's whole model; a model of any other type
                // reaches setData as null through the safe cast.
                val model = mSectionModelManager.getModelBySectionName<Any>(sectionName)
                (viewHolder as LogoHolder).setData(model as? BrandModel)
            }
            "bannerRow" ->{
                val model = mSectionModelManager.getModelBySectionName<Any>(sectionName)
                (viewHolder as BannerVerticalItemHolder).setData(model as? BannerListModel)
            }
            "productItem" ->{
                val model = mSectionModelManager.getModelBySectionName<Any>(sectionName)
                (viewHolder as ProductItemHolder).setData((model as? ProductListModel)?.items?.elementAt(itemIndex))
                // This is reassigned on each bind, so a recycled holder forwards favourite changes
                // through a fresh lambda to this adapter.
                viewHolder.onFavouriteChange = { product, isFavourite ->
                    this@BrandListAdapter.onFavouriteChange(product, isFavourite)
                }
            }
            else -> (viewHolder as ProductItemHolder).apply {
                this.setData(ProductModel())
                this.onFavouriteChange = { model, isFavourite ->
                    this@BrandListAdapter.onFavouriteChange(model, isFavourite)
                }
            }
        }

        // With 10 rows, binding position 9 fires onScrollToEnd, and it fires again each time that
        // row is rebound.
        if ( position == (itemCount - 1) ){
            onScrollToEnd()
        }

    }

    fun setOnScrollToEnd(callback: () -> Unit){
        onScrollToEnd = callback
    }

    companion object {
        /**
         * View type ids returned by getItemViewType and checked in onCreateViewHolder.
         */
        const val LOGO_VIEW_TYPE = 0
        const val BANNER_VIEW_TYPE = 1
        const val PRODUCT_VIEW_TYPE = 2

        fun createAdapter(
            context: Context,
            sectionModelManager: SectionModelManager,
        ): BrandListAdapter{
            return BrandListAdapter(
                context = context,
                sectionModelManager = sectionModelManager
            )
        }
    }
}
