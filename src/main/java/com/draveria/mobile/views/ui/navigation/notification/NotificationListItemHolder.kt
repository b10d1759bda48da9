package com.draveria.mobile.views.ui.navigation.notification

import ai.pams.android.kotlin.models.notification.NotificationItem
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.draveria.mobile.R
import com.draveria.mobile.utilities.DateUtils
import com.draveria.mobile.utilities.Helper
import com.draveria.mobile.utilities.UIEvent
import com.squareup.picasso.Picasso

class NotificationListItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private var mContext: Context? = null

    lateinit var model: NotificationItem
    var onClickListItem: (model: NotificationItem) -> Unit = {}

    var thumbImageview: ImageView? = itemView.findViewById<ImageView>(R.id.thumb_imageview)
    var titleTextView: TextView? = itemView.findViewById<TextView>(R.id.title_textview)
    var descrptionTextview: TextView? = itemView.findViewById<TextView>(R.id.description_textview)
    var dateTextview: TextView? = itemView.findViewById<TextView>(R.id.date_textview)
    var container: ViewGroup? = itemView.findViewById(R.id.noti_item_container)

    init {
        // model is lateinit, so a click before the first setData throws; after that, the click
        // reports whichever item was bound last.
        UIEvent.setClick(itemView) {
            onClickListItem(model)
        }
    }

    fun setData(data: NotificationItem) {
        model = data

        // Each field is applied when non-null; a null text is cleared and a null thumbnail shows the
        // placeholder, so a recycled holder shows nothing of the previous item's value.
        model.thumbnailUrl?.apply {
            // Throws if the inflated layout has no thumb_imageview.
            Helper.loadPhoto(this, thumbImageview!!)
        } ?: thumbImageview?.let {
            // A load still running for the previous item is cancelled first.
            Picasso.get().cancelRequest(it)
            it.setImageResource(R.drawable.placeholder)
        }
        model.title?.apply {
            titleTextView?.text = this
        } ?: titleTextView?.setText(null)
        model.description?.apply {
            descrptionTextview?.text = this
        } ?: descrptionTextview?.setText(null)
        model.date?.apply {
            dateTextview?.text = DateUtils.toDateStringForUI(this)
        } ?: dateTextview?.setText(null)
        // Read items get a transparent background, unread ones a light yellow highlight
        model.isOpen?.apply {
            // A null isOpen leaves the background as it was.
            if (this) {
                container?.setBackgroundColor(Color.argb(0, 255, 255, 255))
            } else {
                container?.setBackgroundColor(Color.argb(255, 255, 253, 216))
            }
        }
    }

    companion object {
        fun create(context: Context, itemView: View): NotificationListItemHolder {
            val holder = NotificationListItemHolder(itemView)
            // Set here because the constructor takes only the view.
            holder.mContext = context
            return holder
        }
    }
}
