/*
 * Binds one order to a row of the orders RecyclerView. The constructor looks up the row's views
 * once and wires a click that forwards whichever order was bound last. setData then fills in the
 * image, item count, order code, total, payment channel and status colors. Holders should come
 * from create, which inflates the layout and sets the context that setData reads for the status
 * text. Each bind overwrites the colors left by the previous one, and unlisted statuses get back
 * the colors captured when the holder was built.
 */
package com.draveria.mobile.views.myorders

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.draveria.mobile.R
import com.draveria.mobile.models.OrderResultModel
import com.draveria.mobile.models.OrderStatus
import com.draveria.mobile.utilities.Helper
import com.draveria.mobile.utilities.UIEvent

class MyOrderListItem(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var onClickListItem: (OrderResultModel?) -> Unit = {}
    var imageOrder: ImageView? = null
    var textStatusOrder: TextView?= null
    var textTransactionDate: TextView?= null
    var textviewNumberOrder: TextView?= null
    var textviewTotalPrice: TextView?= null
    var colorStatus: View?=null
    var textviewPaymentChannel: TextView?= null
    /**
     * Order last passed to setData; the click handler reads it at click time, so it is null until
     * the first bind.
     */
    private var mModel: OrderResultModel? = null
    /**
     * Assigned only in create; setData needs it to localize the status text.
     */
    private lateinit var mContext: Context
    var itemCountText: TextView? = null


    init {
        imageOrder = itemView.findViewById(R.id.image_orders)
        textStatusOrder = itemView.findViewById(R.id.text_status_orders)
        textTransactionDate = itemView.findViewById(R.id.text_transaction_date)
        textviewNumberOrder = itemView.findViewById(R.id.textview_number_orders)
        textviewTotalPrice = itemView.findViewById(R.id.textview_total_price)
        colorStatus = itemView.findViewById(R.id.color_status)
        textviewPaymentChannel = itemView.findViewById(R.id.payment_method_text)
        itemCountText = itemView.findViewById(R.id.item_count_text)
        UIEvent.setClick(itemView) {
            onClickListItem(mModel)
        }
    }

    /**
     * Declared after init because Kotlin runs initializers in source order; placed above it,
     * textStatusOrder would still be null and nothing would be captured.
     */
    private val defaultStatusTextColors = textStatusOrder?.textColors
    /**
     * The constant state lets each reset build a fresh copy of the layout's original background,
     * since setBackgroundColor replaces the drawable.
     */
    private val defaultStatusBackground = colorStatus?.background?.constantState


    fun setOnClickItem(callback: ((data: OrderResultModel?) -> Unit)) {
        onClickListItem = callback
    }

    fun setData(data: OrderResultModel?) {
        mModel = data
        val productSize = data?.products?.size ?: 0
        // With no products, the image shows the default image and the item count is cleared.
        if (productSize > 0) {
            mModel?.products?.get(0)?.imageURL?.let {
                val imageView = imageOrder ?: ImageView(mContext)
                Helper.loadPhoto(it, imageView)
            }


            // Null quantities count as zero, so quantities 2, null and 3 give 5 followed by the
            // items_word string.
            val totalQuantity = mModel?.products?.sumOf { it.quantity ?: 0 } ?: 0
            val myProductWord = itemView.context.getString(R.string.items_word)
            itemCountText?.text = "$totalQuantity $myProductWord"
        } else {
            imageOrder?.let { Helper.loadPhoto(null, it) }
            itemCountText?.text = ""
        }

        mModel?.orderCode?.let {
            textviewNumberOrder?.text = it
        }

        mModel?.amount?.let {
            textviewTotalPrice?.text = "$it ${mModel?.currency}"
        }

        // A null status becomes an empty string before the lookup and the color checks.
        val statusValue = mModel?.status ?: ""

        textStatusOrder?.text =
            OrderStatus(statusValue)?.getLocalizationString(mContext) ?: ""

        val status = mModel?.status ?: ""

        val colorGreen: Int = Color.parseColor("#5DB150")
        val colorRed: Int = Color.parseColor("#FF0000")
        val colorOrange: Int = Color.parseColor("#F4A555");

        // Shows the channel of the last payment in the list. With null or empty payments the label
        // is hidden, but as INVISIBLE rather than GONE it still keeps its space.
        val lastHistory = data?.payments?.lastOrNull()
        if (data?.payments?.isNotEmpty() == true) {
            textviewPaymentChannel?.text = lastHistory?.channel
            textviewPaymentChannel?.visibility = View.VISIBLE
        } else {
            textviewPaymentChannel?.visibility = View.INVISIBLE
        }

        // Red marks canceled and fail, green marks completed, and orange marks the other listed
        // statuses. Any other status gets the row's initial colors.
        if (status == OrderStatus.canceled.rawValue) {
            colorStatus?.setBackgroundColor(colorRed)
            textStatusOrder?.setTextColor(colorRed)
        } else if (status == OrderStatus.completed.rawValue) {
            colorStatus?.setBackgroundColor(colorGreen)
            textStatusOrder?.setTextColor(colorGreen)
        } else if (status == OrderStatus.toShip.rawValue) {
            colorStatus?.setBackgroundColor(colorOrange)
            textStatusOrder?.setTextColor(colorOrange)
        } else if (status == OrderStatus.refund.rawValue) {
            colorStatus?.setBackgroundColor(colorOrange)
            textStatusOrder?.setTextColor(colorOrange)
        } else if (status == OrderStatus.toPay.rawValue) {
            colorStatus?.setBackgroundColor(colorOrange)
            textStatusOrder?.setTextColor(colorOrange)
        } else if (status == OrderStatus.fail.rawValue) {
            colorStatus?.setBackgroundColor(colorRed)
            textStatusOrder?.setTextColor(colorRed)
        } else if (status == OrderStatus.toReceived.rawValue) {
            colorStatus?.setBackgroundColor(colorOrange)
            textStatusOrder?.setTextColor(colorOrange)
        } else {
            // Restores the captured original background and text colors, so a recycled row doesn't
            // keep a previous order's status color.
            colorStatus?.background = defaultStatusBackground?.newDrawable()
            defaultStatusTextColors?.let { textStatusOrder?.setTextColor(it) }
        }
    }


    companion object {

        fun create(context: Context, parent: ViewGroup): MyOrderListItem {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.my_order_list_item, parent, false)

            val recyclerItem = MyOrderListItem(view)
            recyclerItem.mContext = context

            return recyclerItem
        }

    }

}
