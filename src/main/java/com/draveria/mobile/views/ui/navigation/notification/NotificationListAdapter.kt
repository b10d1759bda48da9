/*
 * Fills NotificationListItemHolder rows from a NotificationListModel, whose items list it holds
 * and grows in place. updateData keeps the first model it gets and appends the items of later ones
 * to it, while clearData drops the model so the next update starts fresh; getItemCount follows the
 * held list. Binding fires onScrollToEnd on the last row and gives each holder a click handler
 * that opens PushNotificationReaderActivity and then passes the item to onClickListItem.
 */
package com.draveria.mobile.views.ui.navigation.notification

import ai.pams.android.kotlin.models.notification.NotificationItem

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.draveria.mobile.R
import com.draveria.mobile.models.NotificationListModel
import com.draveria.mobile.notification.PushNotificationReaderActivity

class NotificationListAdapter(val context: Context) : RecyclerView.Adapter<NotificationListItemHolder>() {
    var modelList: NotificationListModel? = null
    var onClickListItem: (NotificationItem) -> Unit = {}
    var onScrollToEnd:()->Unit = {}

    /**
     * Example: holding 10 items and receiving 5 gives 15. If the held model's items list is null,
     * the new items are dropped, because the append goes through a safe call.
     */
    fun updateData(data: NotificationListModel) {
        if (modelList == null) {
            modelList = data
        } else {
            data.items?.forEach { item ->
                modelList?.items?.add(item)
            }
        }
        notifyDataSetChanged()
    }

    fun clearData() {
        modelList = null
        notifyDataSetChanged()
    }

    /**
     * Every row uses the one notification_item layout, so a single view type is enough.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationListItemHolder {
        var itemView = LayoutInflater.from(context).inflate(R.layout.notification_item, parent, false)
        val holder = NotificationListItemHolder.create(context, itemView)
        holder.onClickListItem = onClickListItem
        return holder
    }

    override fun getItemCount(): Int = modelList?.items?.size ?: 0

    override fun onBindViewHolder(viewHolder: NotificationListItemHolder, position: Int) {
        modelList?.items?.let { items ->
            if (position == items.size - 1) {
                onScrollToEnd.invoke()
            }

            viewHolder.setData(items[position])

            // Replaces the listener set in onCreateViewHolder. It opens the reader with a JSON
            // string under "pam", escaping double quotes in flex (empty when missing), then calls
            // onClickListItem.
            viewHolder.onClickListItem = { notiItem ->
                val mNotificationJson = "{\"pixel\":\"${notiItem.pixel}\",\"url\":\"${notiItem.url}\",\"flex\":\"${notiItem.flex?.replace("\"","\\\"") ?: ""}\"}"

                // Open Noti full content view
                val intent = Intent(context, PushNotificationReaderActivity::class.java)
                intent.putExtra("pam", mNotificationJson)
                context.startActivity(intent)
                onClickListItem.invoke(notiItem)
            }
        }
    }


    companion object {
        fun createAdapter(context: Context): NotificationListAdapter {
            return NotificationListAdapter(context)
        }
    }
}
