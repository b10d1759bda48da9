/*
 * Feeds a RecyclerView with a list of shipping addresses followed by one trailing "add new
 * address" row. updateData adopts the first list it gets and appends the items of later calls to
 * it, while clearData drops everything; both refresh the whole list. Binding hands each address to
 * its holder and forwards the holder's click and edit callbacks to this adapter's lambdas. Binding
 * the last address also fires onScrollToEnd.
 */
package com.draveria.mobile.views.ui.navigation.notification

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.draveria.mobile.R
import com.draveria.mobile.models.ShippingAddressResultListModel
import com.draveria.mobile.models.ShippingAddressResultModel

class ShippingAddressListAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        private const val ADDRESS_ITEM_VIEW_TYPE = 0
        private const val ADD_ITEM_VIEW_TYPE = 1

        fun createAdapter(context: Context): ShippingAddressListAdapter {
            return ShippingAddressListAdapter(context)
        }
    }

    /**
     * Null until the first updateData and again after clearData.
     */
    var mModelList: ShippingAddressResultListModel? = null

    var onClickListItem: (model: ShippingAddressResultModel) -> Unit = {}
    var onClickAddItem: () -> Unit = {}
    var onClickEditBtn: (model: ShippingAddressResultModel) -> Unit = {}
    var onScrollToEnd: () -> Unit = {}

    /**
     * The first call keeps the given object itself; later calls copy its items into the stored
     * list, so repeated items are added again, and nothing is added when the stored items list is
     * null.
     */
    fun updateData(data: ShippingAddressResultListModel) {
        if (mModelList == null) {
            mModelList = data
        }
        else {
            if (data.items != null) {
                for (model in data.items!!) {
                    if (mModelList != null) {
                        mModelList!!.items?.add(model)
                    }
                }
            }
        }

        notifyDataSetChanged()
    }

    fun clearData() {
        mModelList = null
        notifyDataSetChanged()
    }

    // The position right after the last address holds the "add new address" item
    override fun getItemViewType(position: Int): Int {
        val size = mModelList?.items?.size ?: 0
        // With 3 addresses, positions 0 to 2 are addresses and position 3 is the add row; with
        // none, position 0 is the add row.
        if (position == size) {
            return ADD_ITEM_VIEW_TYPE
        }
        else {
            return ADDRESS_ITEM_VIEW_TYPE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder
        if (viewType == ADD_ITEM_VIEW_TYPE) {
            val itemView : View = LayoutInflater.from(context).inflate(R.layout.shipping_address_add_new_item, parent, false)
            holder = AddNewAddressListItemHolder.create(context, itemView)
        }
        else {
            val itemView : View = LayoutInflater.from(context).inflate(R.layout.shipping_address_item, parent, false)
            holder = ShippingAddressListItemHolder.create(context, itemView)
        }
        return holder
    }

    override fun getItemCount(): Int {
        val size = mModelList?.items?.size ?: 0
        // The extra 1 is the add row, so the count is at least 1 even when mModelList is null.
        return size + 1
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val size = mModelList?.items?.size ?: 0
        if (position == size) {
            // A holder of an unexpected type is left unbound.
            val holder = viewHolder as? AddNewAddressListItemHolder ?: return

            holder.onClickListItem = {
                onClickAddItem()
            }
        }
        else {
            val holder = viewHolder as? ShippingAddressListItemHolder ?: return

            val list = mModelList?.items ?: return
            
            // This runs on every bind of the last address, including rebinds after
            // notifyDataSetChanged, so onScrollToEnd can fire more than once for the same list.
            if (position == (list.size - 1)) {
                onScrollToEnd()
            }

            val model = mModelList?.items?.get(position)
            model?.apply {
                holder.setData(this)
                holder.onClickListItem = {
                    onClickListItem(it)
                }
                holder.onClickEditBtn = {
                    onClickEditBtn(it)
                }
            }
        }
    }
}
