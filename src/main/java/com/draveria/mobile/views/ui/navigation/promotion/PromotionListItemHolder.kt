/*
 * Binds one promotion record into a recycled list row and reports taps back to the owner. The init
 * block finds the row's views once and sends taps on both the button and the whole row to
 * onClickListItem, passing the model from the last setData call. For this reason setData must run
 * before the row can be tapped. Each bind refills every field and resets fields with null values,
 * so a reused row does not show the previous item.
 */
package com.draveria.mobile.views.ui.navigation.promotion

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.text.Html
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.draveria.mobile.R
import com.draveria.mobile.models.PromotionResultModel
import com.draveria.mobile.utilities.DateUtils
import com.draveria.mobile.utilities.Helper
import com.draveria.mobile.utilities.UIEvent

class PromotionListItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private lateinit var mContext: Context
    var imagePromotion: ImageView? = null
    var TitleTextview: TextView? = null
    var expireTextview: TextView? = null
    var descriptionTextview: TextView? = null
    var promotionItem: View? = null
    var viewButton: Button? = null

    /**
     * Set by setData. A tap before the first bind reads it while it is still uninitialized and
     * throws.
     */
    lateinit var model: PromotionResultModel

    /**
     * Starts as a no-op, so taps do nothing until the owner assigns a handler.
     */
    var onClickListItem: (PromotionResultModel) -> Unit = { }

    init {
        imagePromotion = itemView.findViewById(R.id.imageDetail)
        TitleTextview = itemView.findViewById(R.id.promotion_textview)
        expireTextview = itemView.findViewById(R.id.expire_textview)
        descriptionTextview = itemView.findViewById(R.id.description_textview)
        promotionItem = itemView.findViewById(R.id.promotion_item)
        viewButton = itemView.findViewById(R.id.view_button)

        viewButton?.let {
            UIEvent.setClick(it) {
                onClickListItem.invoke(model)
            }
        }

        promotionItem?.let {
            UIEvent.setClick(it) {
                onClickListItem.invoke(model)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun setData(data: PromotionResultModel) {
        model = data

        // A null cover falls back to the placeholder, so a reused row does not keep the previous
        // item's image.
        if (model.coverImage != null) {
            Helper.loadPhoto(model.coverImage, imagePromotion!!)
        } else {
            imagePromotion!!.setImageResource(R.drawable.placeholder)
        }

        if (model.title != null) {
            TitleTextview!!.text = model.title!!
        } else {
            TitleTextview!!.text = ""
        }

        if (model.publishEndDate != null) {
            // The end date is converted from a GMT0 string to local time and shown only when the
            // conversion returns a date. Otherwise the field is left as it was.
            val date = DateUtils.convertGMT0StringToLocalDateTime(model.publishEndDate!!)
            if (date != null) {
                if (expireTextview != null)
                    expireTextview!!.text = "Expire Date : ${DateUtils.toDateStringForUI(date)}"
            }
        } else {
            expireTextview?.text = ""
        }

        // This plain text is replaced below whenever descriptionTextview exists, which then shows
        // the HTML-rendered form.
        if (model.description != null) {
            descriptionTextview!!.text = model.description!!
        }

        // API 24 and up use the platform parser in compact mode, and older versions use HtmlCompat
        // legacy mode. A null description renders as empty text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (descriptionTextview != null) {
                descriptionTextview!!.text = Html.fromHtml(
                    model.description ?: "",
                    Html.FROM_HTML_MODE_COMPACT
                )
            }
        } else {
            if (descriptionTextview != null) {
                descriptionTextview!!.text =
                    HtmlCompat.fromHtml(
                        model.description ?: "",
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
            }
        }

    }

    companion object {

        /**
         * Only this path sets mContext. A holder built with the constructor alone leaves it
         * uninitialized.
         */
        fun create(context: Context, itemView: View): PromotionListItemHolder {
            val holder = PromotionListItemHolder(itemView)
            holder.mContext = context
            return holder
        }
    }
}
