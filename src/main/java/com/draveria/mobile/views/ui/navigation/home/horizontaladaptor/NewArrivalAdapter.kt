/*
 * Shows a product list as rows of fixed relative width. It forwards taps and favourite toggles
 * from each holder to the adapter's own callbacks, and signals when the last row is bound so the
 * owner can react. setData and clearData replace the whole list and redraw every row.
 */
package com.draveria.mobile.views.ui.navigation.home.horizontaladaptor

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.draveria.mobile.R
import com.draveria.mobile.models.ProductListModel
import com.draveria.mobile.models.ProductModel
import com.draveria.mobile.views.ui.navigation.home.verticalitem.ProductItemHolder

class NewArrivalAdapter(val context: Context): RecyclerView.Adapter<ProductItemHolder>() {
    var modelList : ProductListModel? = null
    var onClickListItem : ((ProductModel) -> Unit) = {};
    var onFavouriteChange : ((ProductModel, Boolean) -> Unit) = {_, _ ->};
    private var onScrollToEnd: (() -> Unit) = {};

    fun setData(data: ProductListModel?) {
        modelList = data
        notifyDataSetChanged()
    }

    fun clearData() {
        modelList = null;
        notifyDataSetChanged()
    }

    companion object {
        fun createAdapter(context: Context): NewArrivalAdapter {
            val adapter = NewArrivalAdapter(context)
            return adapter;
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductItemHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.product_item,parent,false)
        // Each row is 45% of the parent's measured width; a 1000px parent gives 450px rows, so
        // about two rows show at once.
        view.layoutParams.width = (parent.measuredWidth * 0.45).toInt()

        val holder = ProductItemHolder.create(context, view)
        // The lambda reads onClickListItem when it runs, so assigning a new listener later still
        // reaches holders that already exist.
        holder.onClickProductItem = {
            onClickListItem(it)
        }

        return holder
    }

    override fun getItemCount(): Int {
        // A null list or null items gives zero rows.
        return modelList?.items?.size ?: 0
    }

    override fun onBindViewHolder(viewHolder: ProductItemHolder, position: Int) {
        modelList?.items?.get(position)?.let { viewHolder.setData(it) }

        // This fires on every bind of the last position, including rebinds after a data change, so
        // the callback can run more than once for the same list.
        if(position == itemCount - 1) {
            onScrollToEnd()
        }

        viewHolder.onFavouriteChange = { model, isFavourite ->
            onFavouriteChange(model, isFavourite)
        }
    }

    fun setOnScrollToEnd(callback: () -> Unit) {
        onScrollToEnd = callback
    }

    /**
     * There is a single view type, so any holder can be reused for any position.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }
}
