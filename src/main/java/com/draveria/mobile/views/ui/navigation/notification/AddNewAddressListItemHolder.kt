/*
 * Wraps a list row, finds its container view and sends any click on the row to the replaceable
 * onClickListItem callback; create builds the holder and keeps the given context.
 */
package com.draveria.mobile.views.ui.navigation.notification

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.draveria.mobile.R
import com.draveria.mobile.utilities.UIEvent

class AddNewAddressListItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var onClickListItem:()->Unit = {}
    private lateinit var mContext: Context
    var container: View? = null

    init {
        container = itemView.findViewById(R.id.add_new_address_item_container)

        // The lambda reads onClickListItem only when clicked, so a callback assigned after
        // construction still takes effect.
        UIEvent.setClick(itemView) { onClickListItem.invoke() }
    }


    companion object {
        fun create(context: Context, itemView: View): AddNewAddressListItemHolder {
            val holder = AddNewAddressListItemHolder(itemView)
            holder.mContext = context
            return holder
        }
    }

}
