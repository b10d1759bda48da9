/*
 * Feeds voucher rows to a RecyclerView, and the pager type chosen at creation decides two things:
 * whether sold-out vouchers are filtered out and which item layout is inflated. Pages arrive
 * through updateData. The first page becomes the held model, and later pages are appended to its
 * vouchers list. Binding the last row fires onScrollToEnd so the caller can fetch the next page.
 * Row clicks reach onClickListItem through each holder.
 */
package com.draveria.mobile.views.ui.navigation.voucher

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.draveria.mobile.R
import com.draveria.mobile.models.VoucherListModel
import com.draveria.mobile.models.VoucherResultModel

class VoucherListAdapter(val context: Context) :
    RecyclerView.Adapter<VoucherListItemHolder>() {

    companion object {
        const val TYPE_VOUCHER = 0
        const val TYPE_MYVOUCHER = 1
        /**
         * This is the only way to set the private pager type; the plain constructor leaves it at
         * TYPE_VOUCHER.
         */
        fun createWithPagerType(context: Context, pagerType: Int): VoucherListAdapter {
            val adapter = VoucherListAdapter(context)
            adapter.mPagerType = pagerType
            return adapter
        }
    }
    private var mPagerType = TYPE_VOUCHER
    var voucherListModel: VoucherListModel? = null
    var onClickListItem: (item: VoucherResultModel) -> Unit = {}


    var onScrollToEnd: () -> Unit = {}

    fun updateData(data: VoucherListModel) {
        // The filter also drops an empty string, so "3" is kept while null, "0" and "" are
        // removed.
        if (mPagerType == TYPE_VOUCHER) {
            // Hide vouchers with nothing remaining; a missing count counts as "0"
            data.vouchers = (data.vouchers ?: emptyList()).filter { (it.remaining ?: "0") != "0" && (it.remaining ?: "0") != "" }.toMutableList()
        }
        if (voucherListModel == null) {
            voucherListModel = data
        } else {
            // Later pages go into the first model's list; if either list is null, nothing is
            // appended.
            data.vouchers?.forEach {
                voucherListModel?.vouchers?.add(it)
            }
        }
        notifyDataSetChanged()
    }

    fun clearData() {
        voucherListModel = null
        notifyDataSetChanged()
    }


    override fun getItemViewType(position: Int): Int {
        var type = TYPE_VOUCHER
        return type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VoucherListItemHolder {

        var holder: VoucherListItemHolder
        if (mPagerType == TYPE_MYVOUCHER) {
            val itemView = LayoutInflater.from(context)
                .inflate(R.layout.voucher_redemtiom_item, parent, false)

            holder = VoucherListItemHolder.createWithPagerType(context, itemView, mPagerType)
            // The listener is copied when the holder is made, so onClickListItem must be assigned
            // before any rows are created.
            holder.onClickListItem = onClickListItem
        } else {
            val itemView = LayoutInflater.from(context)
                .inflate(R.layout.voucher_redemtiom_grid_item, parent, false)

            holder = VoucherListItemHolder.createWithPagerType(context, itemView, mPagerType)
            holder.onClickListItem = onClickListItem
        }


        return holder

    }

    override fun getItemCount(): Int {
        return voucherListModel?.vouchers?.size ?: 0
    }

    override fun onBindViewHolder(viewHolder: VoucherListItemHolder, position: Int) {
        voucherListModel?.vouchers?.let { vouchers ->
            if (position == vouchers.size - 1) {
                onScrollToEnd()
            }
            viewHolder.setData(vouchers[position])
        }


    }

}
