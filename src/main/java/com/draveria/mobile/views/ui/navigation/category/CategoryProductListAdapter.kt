/*
 * Adapts a SectionModelManager into a flat RecyclerView list of product cards. The manager turns
 * each adapter position into a section name and an index within that section. That section's
 * ProductListModel then supplies the product to bind. Product clicks and the binding of the last
 * position are reported through callbacks that the owner sets.
 */
package com.draveria.mobile.views.ui.navigation.category

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.draveria.mobile.R
import com.draveria.mobile.models.ProductListModel
import com.draveria.mobile.models.ProductModel
import com.draveria.mobile.utilities.SectionModelManager
import com.draveria.mobile.views.ui.navigation.home.verticalitem.ProductItemHolder

class CategoryProductListAdapter(val context: Context,
                                 sectionModelManager: SectionModelManager
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        const val PRODUCT_VIEW_TYPE = 1
        fun createAdapter(context: Context,
                          sectionModelManager: SectionModelManager
        ): CategoryProductListAdapter {
            return CategoryProductListAdapter(context, sectionModelManager)
        }
    }
    var onClickProductItem: (product: ProductModel) -> Unit = {}
    private var onScrollToEnd: () -> Unit = {}

    private var mSectionModelManager: SectionModelManager = sectionModelManager

    /**
     * Swaps the data source and forces a full rebind. refresh keeps the same manager and only
     * rebinds, for when its contents changed without the reference changing.
     */
    fun updateSectionModelManager(manager: SectionModelManager) {
        mSectionModelManager = manager
        notifyDataSetChanged()
    }

    fun refresh() {
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(context)
        val itemView =
            layoutInflater.inflate(R.layout.product_item, parent, false)
        val viewHolder = ProductItemHolder.create(context, itemView)
        // The lambda reads the adapter's onClickProductItem when the click happens, so assigning a
        // new handler later still reaches holders that already exist.
        viewHolder.onClickProductItem = { it ->
            onClickProductItem(it)
        }
        return viewHolder
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun getItemCount(): Int {
        return mSectionModelManager.getTotalItemCount()
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val (sectionName, itemIndex) =
            mSectionModelManager.convertPositionToSectionPosotion(position)
        // The safe cast yields null when the section is missing or holds another model type, and
        // setData then receives null instead of the cast throwing.
        var model = mSectionModelManager.getModelBySectionName(sectionName) as? ProductListModel?
        (viewHolder as ProductItemHolder).setData(model?.items?.get(itemIndex))
        // Fires on every bind of the last position. For example, with 20 items it fires whenever
        // position 19 is bound, so scrolling back and forth can run the callback more than once.
        if (position == (itemCount - 1)) {
            onScrollToEnd()
        }
    }

    fun setOnScrollToEnd(callback: () -> Unit) {
        this.onScrollToEnd = callback
    }
}
