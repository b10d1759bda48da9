/*
 * Adapter feeding the search grid from paged ProductListModel results. setData appends each page
 * as product rows and keeps at most one loading row, always at the end, while the page token is
 * non-empty. Binding that loading row triggers onScrollToEnd with the current token, which is how
 * the next page is requested. Clicks on products and add-to-cart buttons are passed out through
 * the callback properties.
 */
package com.draveria.mobile.views.searchProducts

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.draveria.mobile.R
import com.draveria.mobile.models.ProductListModel
import com.draveria.mobile.models.ProductModel
import com.draveria.mobile.views.ui.navigation.home.verticalitem.ProductItemHolder

class SearchProductListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Rows in display order; after setData at most one LOADING_CELL exists and it is the last row.
     */
    var tableList: MutableList<ProductSearchDataHolder> = mutableListOf()
    /**
     * Accumulated copy of all received pages: the first model is kept, later pages are added into
     * it.
     */
    var productListModel: ProductListModel? = null
    var nextToken: String? = null
    val nextPage: String?
        get() =
            nextToken

    var onScrollToEnd: ((String?) -> Unit)? = null
    var onClickProductItem: ((ProductModel) -> Unit)? = null
    var onClickAddToCart: ((ProductModel) -> Unit)? = null

    fun setData(model: ProductListModel) {
        // Drops the previous page's loading row before appending, so new items follow the existing
        // products directly.
        if (tableList.size > 0 && tableList[tableList.size - 1].type == LOADING_CELL) {
            tableList.removeAt(tableList.size - 1)
        }
        nextToken = model.next
        model.items?.forEach { item ->
            tableList.add(ProductSearchDataHolder(PRODUCT_CELL, item))
        }
        // Example: 20 items with next "abc" gives 21 rows with the loader last; a following page
        // of 20 items with next null gives 40 rows and no loader.
        if (nextToken != null && nextToken != "") {
            tableList.add(ProductSearchDataHolder(LOADING_CELL, null))
        }

        if (this.productListModel == null) {
            this.productListModel = model
        } else {
            val mItems = model.items ?: emptyList()
            this.productListModel?.items?.addAll(mItems)
            this.productListModel?.next = model.next
        }
        notifyDataSetChanged()
    }

    fun clearData() {
        // Swaps in a new list rather than clearing the old one.
        this.tableList = mutableListOf()
        productListModel = null
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int) = tableList[position].type

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return if (viewType == LOADING_CELL) {
            LoadingViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.load_more_cell, parent, false)
            )
        } else {
            ProductItemHolder.create(
                parent.context,
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.product_item, parent, false)
            ).apply {
                // Forwards item clicks to the adapter's own callback, read at click time so a
                // later assignment still applies.
                onClickProductItem = { productModel -> this@SearchProductListAdapter.onClickProductItem?.invoke(productModel) }
            }
        }
    }

    override fun getItemCount(): Int {
        return tableList.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {

        when (getItemViewType(position)) {
            PRODUCT_CELL -> {
                val dataModel = tableList[position].model
                val holder = viewHolder as ProductItemHolder
                holder.setData(dataModel)
                // Reassigned on every bind, because holders are reused for different products.
                holder.onClickAddToCart = { model -> onClickAddToCart?.invoke(model) }
            }
            else -> {
                // Binding the loading row means the list end is visible, so the next page is
                // requested with the current token.
                onScrollToEnd?.invoke(this.nextPage)
            }
        }
    }

    companion object {
        const val PRODUCT_CELL = 0
        const val LOADING_CELL = 1
    }
}
