/*
 * Binds one purchased product row in an order detail list, showing price, a quantity line, the
 * latest shipping status and a review button. A holder must come from create, which sets the
 * context that setData reads. setData records the order status first and then fills the views. The
 * row click and the view button both depend on that status. The click passes the last tracking
 * entry found by setData to the callback from setOnClickItem, and the review button reports the
 * bound product through onClickReview.
 */
package com.draveria.mobile.views.myorderDetail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.draveria.mobile.R
import com.draveria.mobile.models.ProductElement
import com.draveria.mobile.models.TrackingInfoModel
import com.draveria.mobile.utilities.Helper
import com.draveria.mobile.utilities.UIEvent.Companion.setClick

class ShippingStatusItem(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Assigned only in create, and setData reads it, so holders must be built through create.
     */
    private lateinit var mContext: Context
    private val shippingStatusTextView: TextView
    private val priceTextview: TextView
    private val textShippingInfo: TextView
    private val textNumberOfItem: TextView
    private val textProductTitle: TextView
    private var onClickListItem: (TrackingInfoModel?) -> Unit = {}
    private val statusVerticalLineIcon: View
    private val productThumb: ImageView
    private var mTrackingInfoModel: TrackingInfoModel? = null
    private val frameButtonReview: View
    private val buttonReviewProduct: Button
    var onClickReview: ((ProductElement) -> Unit)? = null
    private val statusVerticalLineIconGrey: ImageView
    private val viewButton: TextView
    private var orderStatus: String = ""

    init {
        val root = itemView
        shippingStatusTextView = root.findViewById(R.id.text_shipping_status)
        priceTextview = root.findViewById(R.id.text_price)
        textShippingInfo = root.findViewById(R.id.text_shipping_info)
        textNumberOfItem = root.findViewById(R.id.text_number_of_item)
        textProductTitle = root.findViewById(R.id.text_product_title)
        statusVerticalLineIcon = root.findViewById(R.id.status_vertical_line_icon)
        productThumb = root.findViewById(R.id.product_thumb)
        frameButtonReview = root.findViewById(R.id.frame_button_review)
        buttonReviewProduct = root.findViewById(R.id.button_review_product)
        statusVerticalLineIconGrey = root.findViewById(R.id.status_vertical_line_icon_grey)
        viewButton = root.findViewById(R.id.view_button)
        root.setClick {
            // Taps do nothing for an empty status, to_pay or ready_to_ship, the same statuses for
            // which setData hides viewButton. The model passed can be null when no bound product
            // had tracking entries.
            if (orderStatus != "" && orderStatus != "to_pay" && orderStatus != "ready_to_ship") {
                onClickListItem(mTrackingInfoModel)
            }
        }
    }

    fun setData(data: ProductElement?, orderStatus: String, currency: String) {
        // Stored before the null check, so the click gating follows the new status even when data
        // is null.
        this.orderStatus = orderStatus
        if (data == null) return

        data.imageURL?.let { Helper.loadPhoto(it, productThumb, 0) }
        priceTextview.text = "${Helper.addCommaToPriceString(data.totalPrice)} $currency"
        // The product code label is loaded but not shown
        mContext.resources.getString(R.string.my_order_product_code)
        textProductTitle.text = data.title
        // Reads as unit price, currency, X and quantity, with a missing quantity shown as 0.
        textNumberOfItem.text =
            "${Helper.addCommaToPriceString(data.unitPrice)} $currency X ${data.quantity ?: 0}"

        if (orderStatus == "to_pay" ||
            orderStatus == "" ||
            orderStatus == "ready_to_ship"
        ) {
            viewButton.visibility = View.INVISIBLE
        } else {
            viewButton.visibility = View.VISIBLE
        }

        // Without sku or tracking infos the shipping status is left as is, but the review frame
        // and its click listener are still bound below.
        val sku = data.sku
        val trackingInfos = sku?.trackingInfos

        if (trackingInfos != null && trackingInfos.isNotEmpty()) {
            // Only the newest tracking entry is used, taken as the last element of the list.
            mTrackingInfoModel = trackingInfos[trackingInfos.size - 1]
            if ((mTrackingInfoModel?.statuses?.size ?: 0) > 0) {
                // Likewise the last status of that entry: with three statuses the index is 3 - 1 =
                // 2.
                val status =
                    mTrackingInfoModel?.statuses?.get((mTrackingInfoModel?.statuses?.size ?: 0) - 1)
                shippingStatusTextView.text = status?.statusDesc
                textShippingInfo.text = status?.location
                // Only the status code decides the line icons; the description and location come
                // from the same last status.
                showLineStatus(status?.statusCode)
            } else {
                // An entry with null or empty statuses gets this fixed text, while the location
                // text and line icons keep whatever they showed before.
                shippingStatusTextView.text = "Shipped Out"
            }
        }

        val isReview = data.isReview ?: false
        // The review frame shows only for a completed order whose product is not yet reviewed, and
        // a null isReview counts as not reviewed. INVISIBLE keeps the frame's space in the layout.
        if (orderStatus != "" && orderStatus == "completed" && !isReview) {
            frameButtonReview.visibility = View.VISIBLE
        } else {
            frameButtonReview.visibility = View.INVISIBLE
        }

        // Set again on every bind, so a tap reports the product of the latest bind. Nothing
        // happens while onClickReview is null.
        buttonReviewProduct.setOnClickListener { onClickReview?.invoke(data) }
    }

    fun setOnClickItem(callback: (TrackingInfoModel?) -> Unit) {
        onClickListItem = callback
    }

    /**
     * Afterwards exactly one line icon is visible: statusVerticalLineIcon for the code POD, the
     * grey one for any other code or null.
     */
    fun showLineStatus(code: String?) {
        if (code == "POD") {
            statusVerticalLineIcon.visibility = View.VISIBLE
            statusVerticalLineIconGrey.visibility = View.INVISIBLE
        } else {
            statusVerticalLineIcon.visibility = View.INVISIBLE
            statusVerticalLineIconGrey.visibility = View.VISIBLE
        }
    }

    companion object {
        fun create(context: Context, parent: ViewGroup): ShippingStatusItem {
            // With attachToRoot false, parent only supplies layout parameters, and RecyclerView
            // attaches the view itself.
            val view: View = LayoutInflater.from(context)
                .inflate(R.layout.my_order_shipping_status_item, parent, false)

            val item = ShippingStatusItem(view)
            item.mContext = context

            return item
        }
    }
}
