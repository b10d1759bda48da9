/*
 * Shows brands as a horizontal scrolling list inside one row of a vertical RecyclerView. In init
 * the holder sets up a horizontal layout manager and a BrandAdapter, and passes brand clicks on
 * through onClickBrandItem. create also stores the context. setData stores only non-null models
 * but always passes the value on to the adapter.
 */
package com.draveria.mobile.views.ui.navigation.home.verticalitem

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.draveria.mobile.R
import com.draveria.mobile.models.BrandListModel
import com.draveria.mobile.models.BrandModel
import com.draveria.mobile.models.ProductModel
import com.draveria.mobile.views.ui.navigation.home.horizontaladaptor.BrandAdapter

class BrandVerticalItemHolder(private val context: Context,itemView: View): RecyclerView.ViewHolder(itemView){
    private var mModel: BrandListModel? = null
    var onClickBrandItem: (BrandModel) -> Unit = {}
    var onFavouriteChange: ((ProductModel,Boolean) -> Unit) = { _, _ -> }
    private var mBrandRecyclerView: RecyclerView? = itemView.findViewById(R.id.brand_recyclerview)
    private val mAdapter: BrandAdapter = BrandAdapter(context)
    private var mContext: Context? = null
    init {
        // Horizontal and not reversed, so the first brand sits at the start edge.
        val manager = LinearLayoutManager(context,RecyclerView.HORIZONTAL, false)
        mBrandRecyclerView?.layoutManager = manager
        // The lambda reads onClickBrandItem at click time, so a handler assigned after create
        // still receives clicks.
        mAdapter.onClickBrandItem = {
            onClickBrandItem(it)
        }
        mBrandRecyclerView?.adapter = mAdapter
    }

    companion object {
        fun create(context: Context,itemView: View): BrandVerticalItemHolder {
            val holder = BrandVerticalItemHolder(context,itemView)
            holder.mContext = context
            return holder
        }
    }

    /**
     * A null value still goes to the adapter, while mModel keeps the last non-null model.
     */
    fun setData(data: BrandListModel?) {
        if(data != null) {
            mModel = data
        }
        mAdapter.setData(data)
    }
}
