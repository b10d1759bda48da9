/*
 * Draws a three-step order progress line: ready to ship, received and completed. Each step is an
 * active and non-active icon pair switched by visibility. setData first resets every pair to
 * non-active, then the private setOrderStatusLine turns steps on cumulatively according to the
 * status string. Because every bind starts from the reset, a recycled holder never keeps
 * highlights from an earlier order.
 */
package com.draveria.mobile.views.myorderDetail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.draveria.mobile.R
import com.draveria.mobile.models.OrderStatus
import com.draveria.mobile.models.ShippingAddressResultModel
import com.draveria.mobile.models.TrackingInfoModel

class LineStatusItem(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private var mContext: Context? = null
    private var mModel: ShippingAddressResultModel? = null
    private var onClickListItem: (trackingModel: TrackingInfoModel) -> Unit = {
    }

    /**
     * After setData runs, exactly one icon of each pair is VISIBLE.
     */
    private var statusReadyToShipActive: ImageView? = itemView.findViewById(R.id.status_ready_to_ship_active)
    private var statusReadyToShipNonActive: ImageView? = itemView.findViewById(R.id.status_ready_to_ship_non_active)
    private var statusReceicedNonActive: ImageView? = itemView.findViewById(R.id.status_receiced_non_active)
    private var statusReceicedActive: ImageView? = itemView.findViewById(R.id.status_receiced_active)
    private var statusCompletedNonActive: ImageView? = itemView.findViewById(R.id.status_completed_non_active)
    private var statusCompletedActive: ImageView? = itemView.findViewById(R.id.status_completed_active)

    companion object {
        fun create(context: Context, parent: ViewGroup): LineStatusItem {
            val view = LayoutInflater
                    .from(context)
                    .inflate(R.layout.my_order_line_status_item, parent, false)
            val holder = LineStatusItem(view)
            holder.mContext = context
            return holder
        }
    }

    /**
     * Hide all active icons and show all non-active icons first, then let setOrderStatusLine show
     * only the steps this status reaches. A null status becomes "", which matches no branch, so no
     * step is highlighted.
     */
    fun setData(orderStatus: String?) {
        // INVISIBLE rather than GONE keeps each hidden icon's space, so the line does not shift as
        // icons swap.
        statusReadyToShipActive?.visibility = View.INVISIBLE
        statusReceicedActive?.visibility = View.INVISIBLE
        statusCompletedActive?.visibility = View.INVISIBLE
        statusReadyToShipNonActive?.visibility = View.VISIBLE
        statusReceicedNonActive?.visibility = View.VISIBLE
        statusCompletedNonActive?.visibility = View.VISIBLE

        setOrderStatusLine((orderStatus?.let { it } ?: ""))
    }

    /**
     * Only setData calls this, and always after the reset, so each branch only needs to switch
     * steps on. Steps build on one another: toReceived turns on ready-to-ship and received but
     * leaves completed non-active. A status that matches none of the raw values leaves every step
     * non-active.
     */
    private fun setOrderStatusLine(status: String) {
        if (status == OrderStatus.toPay.rawValue || status == OrderStatus.fail.rawValue) {
            // unpaid or failed orders highlight no step
        } else if (status == (OrderStatus.toShip.rawValue)) {
            statusReadyToShipActive?.visibility = View.VISIBLE
            statusReadyToShipNonActive?.visibility = View.INVISIBLE
        } else if (status == (OrderStatus.toReceived.rawValue)) {
            statusReadyToShipActive?.visibility = View.VISIBLE
            statusReadyToShipNonActive?.visibility = View.INVISIBLE
            statusReceicedActive?.visibility = View.VISIBLE
            statusReceicedNonActive?.visibility = View.INVISIBLE
        } else if (status == (OrderStatus.completed.rawValue) || status == OrderStatus.completedReview.rawValue || status == OrderStatus.delivered.rawValue) {
            statusReadyToShipActive?.visibility = View.VISIBLE
            statusReadyToShipNonActive?.visibility = View.INVISIBLE
            statusReceicedActive?.visibility = View.VISIBLE
            statusReceicedNonActive?.visibility = View.INVISIBLE
            statusCompletedActive?.visibility = View.VISIBLE
            statusCompletedNonActive?.visibility = View.INVISIBLE
        }
    }

    fun setOnClickItem(callback: (trackingModel: TrackingInfoModel) -> Unit) {
        this.onClickListItem = callback
    }

}
