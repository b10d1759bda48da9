/*
 * Feeds a home-screen RecyclerView from a SectionModelManager, which maps each flat adapter
 * position to a section key, an index inside that section and a header flag. getItemViewType and
 * onBindViewHolder both ask the manager for that triple. The holder cast at bind time therefore
 * matches the view type only while the manager returns the same answer for a position between the
 * two calls. onCreateViewHolder inflates one layout per view type and wires the holder's click
 * lambdas to the adapter's public callback properties. Callers set those properties and the
 * scroll-to-end callbacks, then call updateSectionModelManager or refresh to force a full rebind.
 */
package com.draveria.mobile.views.ui.navigation.home

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView.Adapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.draveria.mobile.R
import com.draveria.mobile.models.BannerListModel
import com.draveria.mobile.models.BannerModel
import com.draveria.mobile.models.BrandListModel
import com.draveria.mobile.models.BrandModel
import com.draveria.mobile.models.CategoryListModel
import com.draveria.mobile.models.CategoryModel
import com.draveria.mobile.models.ProductListModel
import com.draveria.mobile.models.ProductModel
import com.draveria.mobile.utilities.SectionModelManager
import com.draveria.mobile.views.ui.navigation.home.verticalitem.BannerVerticalItemHolder
import com.draveria.mobile.views.ui.navigation.home.verticalitem.BrandVerticalItemHolder
import com.draveria.mobile.views.ui.navigation.home.verticalitem.CategoryVerticalItemHolder
import com.draveria.mobile.views.ui.navigation.home.verticalitem.HeaderItemHolder
import com.draveria.mobile.views.ui.navigation.home.verticalitem.NewArrivalVerticalItemHolder
import com.draveria.mobile.views.ui.navigation.home.verticalitem.ProductItemHolder

/**
 * The context is kept for inflating layouts, reading header strings and building holders; the
 * manager parameter is only used to seed mSectionModelManager.
 */
class HomeListAdapter(
    private val context: Context,
    sectionModelManager: SectionModelManager
) :
    Adapter<ViewHolder>() {

    /**
     * Current source of positions and section models; every position lookup goes through it, and
     * updateSectionModelManager replaces it wholesale.
     */
    private var mSectionModelManager: SectionModelManager = sectionModelManager

    /**
     * Integer view types returned by getItemViewType and matched in onCreateViewHolder; the values
     * must stay distinct, since RecyclerView pools recycled holders by that integer.
     */
    enum class HomeListItemType(val value: Int) {
        HEADER_VIEW_TYPE(0),
        BANNER_VIEW_TYPE(1),
        CATEGORY_VIEW_TYPE(2),
        BRAND_VIEW_TYPE(3),
        NEW_ARRIVAL_VIEW_TYPE(4),
        BEST_SELLER_VIEW_TYPE(5);
    }

    companion object {
        /**
         * Forwards straight to the constructor with no extra setup, so callbacks still have to be
         * assigned on the returned adapter.
         */
        fun createAdapter(
            context: Context,
            sectionModelManager: SectionModelManager
        ): HomeListAdapter {
            return HomeListAdapter(context, sectionModelManager = sectionModelManager)
        }
    }

    /**
     * Click and favourite callbacks default to no-ops. Holders reach them through wrapping lambdas
     * that read these properties when the event happens, so assigning them after holders already
     * exist still takes effect.
     */
    var onClickProductItem: (ProductModel) -> Unit = {}
    var onClickBannerItem: (BannerModel) -> Unit = {}
    var onClickBrandItem: (BrandModel) -> Unit = {}
    var onClickCategoryItem: (CategoryModel) -> Unit = {}
    var onClickSeeAllBtn: () -> Unit = {}
    var onFavouriteChange: (ProductModel, Boolean) -> Unit = { _, _ -> }

    /**
     * Private, so they can only be set through setOnScrollToEnd and setOnNewArrivalScrollToEnd.
     */
    private var onScrollToEnd: () -> Unit = {}
    private var onNewArrivalScrollToEnd: () -> Unit = {}

    /**
     * Swaps the data source and rebinds every row with notifyDataSetChanged, since the new manager
     * may have a different count and section layout.
     */
    fun updateSectionModelManager(manager: SectionModelManager) {
        this.mSectionModelManager = manager
        notifyDataSetChanged()
    }


    /**
     * Rebinds everything from the same manager, for when its models changed in place.
     */
    fun refresh() {
        notifyDataSetChanged()
    }

    /**
     * A header flag wins over the section key, so a header in any section is HEADER_VIEW_TYPE (0).
     * Otherwise the key picks the type, and any unlisted key, "productItem" included, falls to
     * BEST_SELLER_VIEW_TYPE (5). Example: ("verticalBrandRow", 0, true) gives 0, while
     * ("verticalBrandRow", 0, false) gives 3.
     */
    override fun getItemViewType(position: Int): Int {
        val (sectionKey, sectionPosition, isHeaderPosition) = mSectionModelManager.convertPositionToSectionPosotion(
            position
        )
        if (isHeaderPosition) {
            return HomeListItemType.HEADER_VIEW_TYPE.value
        } else {
            return when (sectionKey) {
                "verticalBannerRow" -> {
                    HomeListItemType.BANNER_VIEW_TYPE.value
                }

                "verticalCategoryRow" -> {
                    HomeListItemType.CATEGORY_VIEW_TYPE.value
                }

                "verticalBrandRow" -> {
                    HomeListItemType.BRAND_VIEW_TYPE.value
                }

                "verticalNewArrivalRow" -> {
                    HomeListItemType.NEW_ARRIVAL_VIEW_TYPE.value
                }
                else -> HomeListItemType.BEST_SELLER_VIEW_TYPE.value
            }
        }

    }

    /**
     * Each branch inflates its layout without attaching it to parent, because RecyclerView
     * attaches the view itself. New-arrival item clicks route to onClickProductItem, the same as
     * product cards. The final else serves BEST_SELLER_VIEW_TYPE and any other value.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        if (viewType == HomeListItemType.HEADER_VIEW_TYPE.value) {
            val view =
                LayoutInflater.from(context).inflate(R.layout.home_section_item, parent, false)
            return HeaderItemHolder(view)
        } else if (viewType == HomeListItemType.BANNER_VIEW_TYPE.value) {
            val view =
                LayoutInflater.from(context).inflate(R.layout.vertical_banner_item, parent, false)
            val holder = BannerVerticalItemHolder.create(context, view)

            holder.onClickBannerItem = {
                onClickBannerItem(it)
            }
            return holder
        } else if (viewType == HomeListItemType.CATEGORY_VIEW_TYPE.value) {
            val view =
                LayoutInflater.from(context).inflate(R.layout.vertical_category_item, parent, false)
            val holder = CategoryVerticalItemHolder.create(context, view)
            holder.onClickListItem = {
                onClickCategoryItem(it)
            }
            return holder
        } else if(viewType == HomeListItemType.BRAND_VIEW_TYPE.value) {
            val view =
                LayoutInflater.from(context).inflate(R.layout.vertical_brand_item, parent, false)
            val holder = BrandVerticalItemHolder.create(context,view)
            holder.onClickBrandItem = {
                onClickBrandItem(it)
            }
            return holder

        } else if(viewType == HomeListItemType.NEW_ARRIVAL_VIEW_TYPE.value) {
            val view =
                LayoutInflater.from(context).inflate(R.layout.vertical_new_arrival_item, parent, false)
            val holder = NewArrivalVerticalItemHolder.create(context,view)
            holder.onClickListItem = {
                onClickProductItem(it)
            }
            return holder

        } else {
            val view = LayoutInflater.from(context).inflate(R.layout.product_item, parent, false)
            val holder = ProductItemHolder.create(context, view)

            holder.onClickProductItem = {
                onClickProductItem(it)
            }
            return holder
        }

    }

    /**
     * Flat count with headers included, taken straight from the manager.
     */
    override fun getItemCount(): Int {
        return mSectionModelManager.getTotalItemCount()
    }

    /**
     * Fetches the same triple as getItemViewType and casts the holder by section key and header
     * flag, so each cast relies on the type picked there for this position.
     */
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val (sectionKey, sectionPosition, isHeaderPosition) = mSectionModelManager.convertPositionToSectionPosotion(
            position
        )

        when (sectionKey) {
            "productItem" -> {
                // The product section's header gets the best-seller title; item rows index into
                // the ProductListModel by sectionPosition, e.g. sectionPosition 4 binds items[4].
                if (isHeaderPosition) {
                    val holder = viewHolder as HeaderItemHolder
                    holder.updateView(context.resources.getString(R.string.home_section_best_title))
                } else {
                    val productListModel =
                        mSectionModelManager.getModelBySectionName(sectionKey) as? ProductListModel
                    val holder = viewHolder as ProductItemHolder
                    val model: ProductModel? = productListModel?.items?.get(sectionPosition)

                    holder.setData(model)
                    // Reassigned on every bind because holders are recycled across positions; the
                    // lambda forwards to the adapter's current onFavouriteChange.
                    holder.onFavouriteChange = { product, b ->
                        onFavouriteChange(product, b)
                    }

                }
            }
            "verticalBannerRow" -> {
                // Banner and category rows bind the whole list model to a single holder; if the
                // safe cast fails, setData receives null.
                val bannerListModel =
                    mSectionModelManager.getModelBySectionName(sectionKey) as? BannerListModel
                val holder = viewHolder as BannerVerticalItemHolder
                holder.setData(bannerListModel)
            }

            "verticalCategoryRow" -> {
                val categoryListModel =
                    mSectionModelManager.getModelBySectionName(sectionKey) as? CategoryListModel

                val holder = viewHolder as CategoryVerticalItemHolder
                holder.setData(categoryListModel)
            }
            "verticalBrandRow" -> {
                // The brand section's header gets the brand title; its item row gets the whole
                // BrandListModel.
                if (isHeaderPosition) {
                    val holder = viewHolder as HeaderItemHolder
                    holder.updateView(context.resources.getString(R.string.home_section_brand_title))
                } else {
                    val brandListModel =
                        mSectionModelManager.getModelBySectionName(sectionKey) as? BrandListModel
                    val holder = viewHolder as BrandVerticalItemHolder
                    holder.setData(brandListModel)
                }
            }
            "verticalNewArrivalRow" -> {
                if(isHeaderPosition) {
                    val holder = viewHolder as HeaderItemHolder
                    // The new-arrival header passes false as the second argument and sets
                    // onClickSeeAllBtn to an empty lambda, so a recycled header holder keeps no
                    // earlier handler.
                    holder.updateView(
                        context.resources.getString(R.string.home_section_new_arrival_title),
                        false
                    )
                    holder.onClickSeeAllBtn = {
                    }
                } else {
                    val productListModel = mSectionModelManager.getModelBySectionName(sectionKey) as? ProductListModel
                    // Type check before the cast, so any other holder type at this position is
                    // left unbound instead of throwing.
                    if(viewHolder is NewArrivalVerticalItemHolder) {
                        val holder : NewArrivalVerticalItemHolder
                        holder = viewHolder as NewArrivalVerticalItemHolder
                        holder.setData(productListModel)
                        // The holder's own scroll-to-end is routed to onNewArrivalScrollToEnd,
                        // separate from the list-level onScrollToEnd below.
                        holder.setOnScrollToEnd {
                            onNewArrivalScrollToEnd()
                        }
                        holder.onFavouriteChange = { product, b ->
                            onFavouriteChange(product, b)
                        }
                    }
                }
            }

            else -> {
                // Any other section key binds an empty ProductModel into a product card.
                val holder = viewHolder as ProductItemHolder
                holder.setData(ProductModel())
                holder.onFavouriteChange = { product, b ->
                    onFavouriteChange(product, b)
                }
            }

        }
        // Fires each time the last position is bound, including rebinds after
        // notifyDataSetChanged. With 10 items, binding position 9 calls onScrollToEnd, so the
        // callback can run more than once for the same end.
        if (position == itemCount - 1) {
            onScrollToEnd()
        }
    }

    /**
     * Replaces the end-of-list callback checked at the end of onBindViewHolder.
     */
    fun setOnScrollToEnd(callback: () -> Unit) {
        onScrollToEnd = callback
    }

    /**
     * Replaces the callback that bound new-arrival holders forward their scroll-to-end event to.
     */
    fun setOnNewArrivalScrollToEnd(callback: () -> Unit) {
        onNewArrivalScrollToEnd = callback
    }

}
