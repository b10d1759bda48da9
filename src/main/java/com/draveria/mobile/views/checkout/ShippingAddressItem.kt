/*
 * Binds the checkout shipping-address row. setData stores the model and either shows a prompt for
 * a missing address or fills in the name and a composed address. A row click passes the stored
 * model, possibly null, to the callback set through setOnClickItem. The create factory inflates
 * the layout without attaching it to the parent.
 */
package com.draveria.mobile.views.checkout

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.draveria.mobile.R
import com.draveria.mobile.models.ShippingAddressResultModel
import com.draveria.mobile.utilities.UIEvent

class ShippingAddressItem(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private var mContext: Context? = null
    private var model: ShippingAddressResultModel? = null
    private var onClickListItem: (model: ShippingAddressResultModel?) -> Unit = {
    }
    private var headerTitleTextView: TextView? = itemView.findViewById(R.id.header_shipping_adderss)
    private var notSelectLoctionView: View? = itemView.findViewById(R.id.please_selected_shipping_address)
    private var nameTextView: TextView? = itemView.findViewById(R.id.name_textview)
    private var fullAddressTextview: TextView? = itemView.findViewById(R.id.full_address_textview)
    private var arrowRight: ImageView? = itemView.findViewById(R.id.arrow_right)

    init {
        UIEvent.setClick(itemView) {
            // The model is read at click time, so the callback receives whatever the last setData
            // call stored.
            onClickListItem.invoke(model)
        }
    }

    companion object {
        fun create(context: Context, parent: ViewGroup): ShippingAddressItem {
            val view = LayoutInflater
                    .from(context)
                    .inflate(R.layout.check_out_shipping_address_item, parent, false)
            val holder = ShippingAddressItem(view)
            holder.mContext = context
            return holder
        }
    }

    fun setData(data: ShippingAddressResultModel?) {
        model = data
        if (data == null) {
            notSelectLoctionView?.visibility = View.VISIBLE
        } else {
            // The name view is written only when nameOfShipping is non-null.
            data.nameOfShipping?.let { nameTextView?.text = it }
            // model was just assigned data, which is non-null in this branch, so the !! cannot
            // throw here.
            fullAddressTextview?.text = getFullAddress(model!!)
            notSelectLoctionView?.visibility = View.GONE
        }


    }

    fun setOnClickItem(callback: (model: ShippingAddressResultModel?) -> Unit) {
        this.onClickListItem = callback
    }

    /**
     * The fields are joined with single spaces, and a null field becomes an empty string while
     * keeping its space. The phone number follows on a new line after "Tel: ". If only
     * addressDetail "12 Main" and mobile "0812" are set, the result is "12 Main" plus five spaces,
     * then "\n Tel: 0812".
     */
    private fun getFullAddress(model: ShippingAddressResultModel): String {
        var address = "${model.addressDetail ?: ""} "
        address += "${model.subDistrictTitle ?: ""} "
        address += "${model.districtTitle ?: ""} "
        address += "${model.provinceTitle ?: ""} "
        address += "${model.zipcodeTitle ?: ""} \n Tel: ${model.mobile ?: ""}"
        return address
    }

}
