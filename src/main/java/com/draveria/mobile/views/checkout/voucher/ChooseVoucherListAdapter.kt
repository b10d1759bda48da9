/*
 * Shows the vouchers of a VoucherListModel in a RecyclerView, binding each one into a
 * ChooseVoucherItem along with the currently selected ID. Data comes in through updateData and is
 * dropped by clearData, and both redraw the whole list. Binding the last row fires onScrollToEnd,
 * which lets a caller load more. Row taps are passed to the callback set by setOnClickListItem.
 */
package com.draveria.mobile.views.checkout.voucher

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.draveria.mobile.models.VoucherListModel
import com.draveria.mobile.models.VoucherResultModel

class ChooseVoucherListAdapter(val context: Context) :
    RecyclerView.Adapter<ChooseVoucherItem>() {

    companion object {
        fun createAdapter(context: Context) = ChooseVoucherListAdapter(context)
    }

    private var mModelList: VoucherListModel? = null
    /**
     * clearData keeps this value; only updateData replaces it.
     */
    private var mSelectedID: String? = null

    private var onClickListItem: (VoucherResultModel?) -> Unit = {}

    private var onCheckedChange: (Boolean, VoucherResultModel) -> Unit = { _, _ -> }

    var onScrollToEnd: () -> Unit = {}

    fun updateData(data: VoucherListModel?, selectedID: String?) {
        mSelectedID = selectedID
        mModelList = data

        notifyDataSetChanged()
    }

    fun clearData() {
        mModelList = null
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChooseVoucherItem {
        return ChooseVoucherItem.create(context, parent)
    }

    override fun getItemCount(): Int {
        // A null model or a null voucher list gives zero rows.
        return mModelList?.vouchers?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun onBindViewHolder(viewHolder: ChooseVoucherItem, position: Int) {
        mModelList?.vouchers?.let {
            // This runs on every bind of the last row, so scrolling back and forth at the end can
            // call it more than once.
            if (position == it.size - 1) {
                onScrollToEnd()
            }

            viewHolder.setData(it[position], mSelectedID)

            viewHolder.setOnClickItem {
                onClickListItem(it)
            }
        }
    }

    fun setOnClickListItem(callback: (VoucherResultModel?) -> Unit) {
        onClickListItem = callback
    }

    fun setOnCheckedChange(callback: (Boolean, VoucherResultModel) -> Unit) {
        onCheckedChange = callback
    }
}
