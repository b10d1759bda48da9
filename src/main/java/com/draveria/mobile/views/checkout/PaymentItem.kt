/*
 * Binds one checkout payment row to whichever payment choice is current: a saved card, another
 * payment channel, or a prompt saying nothing is chosen. The create factory inflates the row
 * layout and records the context. Each setter overwrites the shared text and icon views and the
 * stored card. A row click hands the stored card to the callback, and that card is null unless a
 * non-null card was the last thing bound.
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
import com.draveria.mobile.models.CreditCard
import com.draveria.mobile.utilities.Helper
import com.draveria.mobile.utilities.UIEvent
import com.draveria.mobile.views.checkout.paymentmethod.models.PaymentChannel

class PaymentItem(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private var mContext: Context? = null
    /**
     * A no-op default, so a click before any callback is set does nothing. Both setters below
     * replace this same field.
     */
    private var onClickListItem: (model: CreditCard?) -> Unit = {
    }
    /**
     * The value passed to the click callback. Only a non-null setCreditCard call sets it to a
     * card.
     */
    private var creditCard: CreditCard? = null
    private var alternatePaymentChannel: PaymentChannel? = null
    private val cardNumber: TextView = itemView.findViewById(R.id.masked_card_number_textview)
    private val changeTextview: TextView = itemView.findViewById(R.id.change_textview)
    private val cardThumb: ImageView = itemView.findViewById(R.id.credit_card_icon)
    private val notSelectedPayment: TextView = itemView.findViewById(R.id.payment_not_selected_text)

    init {
        // The card is read when the click happens, not when the listener is set, so the callback
        // always sees the most recent bind.
        UIEvent.setClick(itemView) {
            getOnClickListItem().invoke(creditCard)
        }
    }

    companion object {
        fun create(context: Context, parent: ViewGroup): PaymentItem {
            val view = LayoutInflater
                    .from(context)
                    .inflate(R.layout.check_out_payment_item, parent, false)
            val holder = PaymentItem(view)
            holder.mContext = context
            return holder
        }
    }

    fun setCreditCard(data: CreditCard?) {

        if (data != null) {
            notSelectedPayment.visibility = View.GONE
            changeTextview.setText(R.string.change_payment_method)
            creditCard = data
            // Only the last four digits are shown after a fixed mask; for example, last4Digits()
            // returning "4242" displays "**** 4242".
            cardNumber.text = "**** ${data.last4Digits()}"
            cardThumb.setImageResource(data.cardType().getImageIcon())
        } else {
            cardNumber.text = ""
            changeTextview.text = ""
            notSelectedPayment.visibility = View.VISIBLE
            cardThumb.setImageResource(R.drawable.credit_icon)
            creditCard = null
        }

    }

    fun setAlternateMethod(data: PaymentChannel) {
        this.alternatePaymentChannel = data
        cardNumber.text = data.name
        changeTextview.setText(R.string.change_payment_method)
        // A channel is not a card, so clicks on this row pass null to the callback.
        creditCard = null
        changeTextview.text = ""
        notSelectedPayment.visibility = View.GONE
        // Mapping a null URL to an empty string lets a single check choose between loading the
        // remote logo and using the bundled icon.
        val logoURL = data.logoImageURL ?: ""
        if (logoURL != "") {
            Helper.loadPhoto(logoURL, cardThumb)
        } else
            cardThumb.setImageResource(R.drawable.credit_card_ic)
    }


    fun getOnClickListItem(): (CreditCard?) -> Unit {
        return onClickListItem
    }

    fun setOnClickListItem(onClickListItem: (CreditCard?) -> Unit) {
        this.onClickListItem = onClickListItem
    }

    /**
     * Writes the same field as setOnClickListItem, so whichever setter runs last decides the
     * callback.
     */
    fun setOnClickItem(callback: (model: CreditCard?) -> Unit) {
        this.onClickListItem = callback
    }

}
