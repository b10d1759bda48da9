/*
 * Binds one order to a tracking row showing the order code, the creation date in local time, a
 * fixed carrier name, the shipping address and, depending on the latest order status, a tracking
 * number. setData fills these in that order and returns early at several points. Any field after a
 * return keeps whatever a recycled holder showed before. The address line joins the same address
 * fields as the checkout row but leaves out the phone.
 */
package com.draveria.mobile.views.myorderDetail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.draveria.mobile.R
import com.draveria.mobile.models.OrderResultModel
import com.draveria.mobile.models.ShippingAddressResultModel
import com.draveria.mobile.models.TrackingInfoModel
import com.draveria.mobile.utilities.DateUtils

class TrackingInfoItem(itemView: View) : RecyclerView.ViewHolder(itemView){

    companion object {
        fun create(context: Context, parent: ViewGroup): TrackingInfoItem {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.my_order_tracking_info_item, parent, false)
            val viewHolder = TrackingInfoItem(view)
            viewHolder.mContext = context
            return viewHolder
        }
    }

    private var mContext: Context? = null
    private var mModel: ShippingAddressResultModel? = null

    private var textNumberMyOrders: TextView? = null
    private var textDateMyOrders: TextView? = null
    private var textMyOrdersShippingBy: TextView? = null
    private var textMyOrdersTrackingNumber: TextView? = null
    private var textShippingAddressName: TextView? = null
    private var textMyOrdersAddress: TextView? = null
    private var labelTrackingNumber: TextView? = null

    init {
        textNumberMyOrders = itemView.findViewById(R.id.text_number_my_orders)
        textDateMyOrders = itemView.findViewById(R.id.text_date_my_orders)
        textMyOrdersShippingBy = itemView.findViewById(R.id.text_my_orders_shipping_by)
        textMyOrdersTrackingNumber = itemView.findViewById(R.id.text_my_orders_tracking_number)
        textShippingAddressName = itemView.findViewById(R.id.text_shipping_address_name)
        textMyOrdersAddress = itemView.findViewById(R.id.text_my_orders_address)
        labelTrackingNumber = itemView.findViewById(R.id.my_orders_tracking_number)
    }

    fun setData(data: OrderResultModel?){
        // A null order leaves every view unchanged.
        if(data == null) return
        textNumberMyOrders?.text = data.orderCode ?: ""
        val cal = DateUtils.convertGMT0StringToLocalDateTime(data.createdDate)
        // When the date can't be converted, the previous date text stays.
        if (cal != null) {
            textDateMyOrders?.text = DateUtils.toDateStringForUI(cal)
        }
        textMyOrdersShippingBy?.text = "Kerry Express"
        val shippingAddress = data.shippingAddress
        shippingAddress?.let {
            textShippingAddressName?.text = it.nameOfShipping ?: ""
            textMyOrdersAddress?.text = getFullAddress(it)
            this.mModel = it
        } ?: run {
            return
        }

        // The tracking number is hidden until the order has left the "to pay" / "ready to ship" stages
        val status = data.orderStatus?.lastOrNull()?.status ?: ""
        when (status) {
            "to_pay" -> {
                labelTrackingNumber?.visibility = View.INVISIBLE
                textMyOrdersTrackingNumber?.visibility = View.INVISIBLE
            }
            "ready_to_ship" -> {
                labelTrackingNumber?.visibility = View.INVISIBLE
                textMyOrdersTrackingNumber?.visibility = View.INVISIBLE
            }
            "" -> {
                labelTrackingNumber?.visibility = View.INVISIBLE
                textMyOrdersTrackingNumber?.visibility = View.INVISIBLE
            }
            else -> {
                labelTrackingNumber?.visibility = View.VISIBLE
                textMyOrdersTrackingNumber?.visibility = View.VISIBLE
            }
        }

        // A null product list passes this check; the null product then causes the return below.
        if(data.products?.isEmpty() == true){
            return
        }

        val product = data.products?.get(0)
        val sku = product?.sku
        if(product == null || sku == null){
            return
        }

        // Only the first product's first tracking entry is shown. With no entries the number text
        // is not cleared, though the status check may already have hidden it.
        if(sku.trackingInfos?.isNotEmpty() == true){
            textMyOrdersTrackingNumber?.text = sku.trackingInfos?.get(0)?.trackingNumber
        }
    }

    /**
     * Null parts become empty strings but their separators stay, so an address with only
     * provinceTitle "North" gives three spaces, "North", then one trailing space.
     */
    private fun getFullAddress(model: ShippingAddressResultModel): String{
        return  StringBuilder().append(model.addressDetail ?: "").append(" ")
            .append(model.subDistrictTitle ?: "").append(" ")
            .append(model.districtTitle ?: "").append(" ")
            .append(model.provinceTitle ?: "").append(" ")
            .append(model.zipcodeTitle ?: "").toString()
    }

    private var onClickListItem: ((model: TrackingInfoModel) -> Unit) = {}
    fun setOnClickItem(callback: (model: TrackingInfoModel) -> Unit){
        this.onClickListItem = callback
    }

}
