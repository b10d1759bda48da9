/*
 * Binds one row of a vertical list that shows a horizontal strip of products. Each setData call
 * creates a horizontal LinearLayoutManager, a NewArrivalAdapter and the inner RecyclerView lookup
 * only if they are still missing, so rebinding the same holder reuses them. It then points the
 * adapter's click, favourite and scroll-to-end callbacks at this holder's own lambdas and hands
 * the data to the adapter.
 */
package com.draveria.mobile.views.ui.navigation.home.verticalitem

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.draveria.mobile.R
import com.draveria.mobile.models.ProductListModel
import com.draveria.mobile.models.ProductModel
import com.draveria.mobile.views.ui.navigation.home.horizontaladaptor.NewArrivalAdapter

class NewArrivalVerticalItemHolder(private val context: Context, itemView: View) : RecyclerView.ViewHolder(itemView) {

    companion object{
        fun create(context: Context, itemView: View): NewArrivalVerticalItemHolder {
            val holder = NewArrivalVerticalItemHolder(context, itemView)
            holder.mContext = context
            return holder
        }
    }


    var layoutManager: LinearLayoutManager? = null
    var onClickListItem: (ProductModel) -> Unit = { }
    var onFavouriteChange: (ProductModel, isFav:Boolean) -> Unit = { _, _ -> }
    private var onScrollToEnd: () -> Unit = {}

    private var mContext: Context? = null
    private var mModel: ProductListModel? = null

    var mNewArrivalRecyclerView: RecyclerView? = null
    private var mAdapter: NewArrivalAdapter? = null

    fun setData(data: ProductListModel?) {
        // A null argument keeps the earlier mModel, but the null is still passed to the adapter
        // below.
        if (null != data) {
            mModel = data
        }
        if (layoutManager == null) {
            layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
        }
        if (mAdapter == null) {
            mAdapter = NewArrivalAdapter(context)
        }
        if (null == mNewArrivalRecyclerView) {
            mNewArrivalRecyclerView = itemView.findViewById(R.id.new_arrival_recyclerview)
        }
        mAdapter?.apply {
            // These lambdas read the holder's properties when they fire, so callbacks assigned
            // after setData still take effect.
            onClickListItem = {
                this@NewArrivalVerticalItemHolder.onClickListItem.invoke(it)
            }
            setOnScrollToEnd {
                this@NewArrivalVerticalItemHolder.onScrollToEnd.invoke()
            }
            onFavouriteChange = { pModel: ProductModel, b: Boolean ->
                this@NewArrivalVerticalItemHolder.onFavouriteChange.invoke(pModel,b)
            }
        }


        mNewArrivalRecyclerView?.layoutManager = layoutManager
        mNewArrivalRecyclerView?.adapter = mAdapter
        // The adapter gets the data only after the layout manager and adapter are attached.
        mAdapter?.setData(data)
    }

    /**
     * Order does not matter: the adapter's forwarder reads this field when it fires.
     */
    fun setOnScrollToEnd(callback: () -> Unit) {
        onScrollToEnd = callback
    }

}
