/*
 * Binds one section-header row of the payment-method list: it sets the title and button label and
 * passes button taps to the callback its owner assigns.
 */
package com.draveria.mobile.views.checkout.paymentmethod

import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.draveria.mobile.R

class HeaderPaymentViewHolderByCheckout (itemView: View): RecyclerView.ViewHolder(itemView) {

    private val textHeader: TextView = itemView.findViewById(R.id.text_header_payment)
    private val deleteButton: Button = itemView.findViewById(R.id.edit_btn)

    var onClikEdit: (()->Unit)? = null

    fun updateView(title: String, isShowButton: Boolean, buttonText: String) {
        textHeader.text = title
        deleteButton.text = buttonText
        // INVISIBLE keeps the button's space, so the title stays in place when the button is
        // hidden.
        deleteButton.visibility = if (!isShowButton) View.INVISIBLE else View.VISIBLE
        deleteButton.setOnClickListener {
            onClikEdit?.invoke()
        }
    }
}
