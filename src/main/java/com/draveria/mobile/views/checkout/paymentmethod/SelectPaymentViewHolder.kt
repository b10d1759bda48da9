/*
 * Binds one PaymentChannel into a selectable list row and shows its name. The logo URL is loaded
 * through Helper.loadPhoto, or the built-in card icon is used when the URL is null or empty. Row
 * taps are forwarded to onClickPaymentChannel with the last bound channel.
 */
package com.draveria.mobile.views.checkout.paymentmethod

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.draveria.mobile.R
import com.draveria.mobile.utilities.Helper
import com.draveria.mobile.utilities.UIEvent
import com.draveria.mobile.views.checkout.paymentmethod.models.PaymentChannel

class SelectPaymentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val textTitlePayment : TextView = itemView.findViewById(R.id.text_title_select_payment)
    private val paymentIcon: ImageView = itemView.findViewById(R.id.payment_icon)

    var onClickPaymentChannel: ((PaymentChannel) -> Unit)? = null

    private var mModel: PaymentChannel? = null

    fun setData(data: PaymentChannel){
        mModel = data

        textTitlePayment.text = data.name

        val imgUrl = data.logoImageURL ?: ""

        // Null and empty URLs both reach the local drawable, because the elvis above maps null to
        // an empty string.
        if (imgUrl == ""){
            paymentIcon.setImageResource(R.drawable.credit_card_ic)
        }else{
            Helper.loadPhoto(imgUrl, paymentIcon)
        }

        UIEvent.setClick(itemView) {
            mModel?.let {
                onClickPaymentChannel?.invoke(it)
            }
        }
    }
}
