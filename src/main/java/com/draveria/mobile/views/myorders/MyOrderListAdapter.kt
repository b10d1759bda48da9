/*
 * Lists the orders in an OrderHistoryListModel with one view type. Each item is bound to a
 * MyOrderListItem. Taps go to the callback given to setOnClickItem, and onScrollToEnd fires
 * whenever the last row is bound.
 */
package com.draveria.mobile.views.myorders

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.draveria.mobile.models.OrderHistoryListModel
import com.draveria.mobile.models.OrderResultModel

class MyOrderListAdapter(val context: Context) : RecyclerView.Adapter<MyOrderListItem>() {

    private var mOrderHistoryListModel: OrderHistoryListModel? = null
    private var onClickListItem: (model: OrderResultModel?) -> Unit = {}
    var onScrollToEnd: () -> Unit = {}

    fun setOnClickItem(callback: (model: OrderResultModel?) -> Unit) {
        onClickListItem = callback
    }

    fun updateData(data: OrderHistoryListModel?) {
        this.mOrderHistoryListModel = data
        notifyDataSetChanged()
    }

    fun clearData() {
        this.mOrderHistoryListModel = null
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyOrderListItem {
        return MyOrderListItem.create(context, parent)
    }

    override fun getItemCount(): Int {
        // This returns zero rows when the model or its items are null, which is the state
        // clearData leaves.
        return mOrderHistoryListModel?.items?.size ?: 0
    }

    override fun onBindViewHolder(viewHolder: MyOrderListItem, position: Int) {
        mOrderHistoryListModel?.items?.let { items ->
            if (position == items.lastIndex) {
                onScrollToEnd()
            }

            // The lambda reads onClickListItem when the tap happens, so a later setOnClickItem
            // call also applies to rows already bound.
            viewHolder.setOnClickItem {
                onClickListItem(it)
            }

            viewHolder.setData(items[position])
        }
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }
}
