/*
 * Binds one saved card into a RecyclerView row. setData shows the card number, picks a thumbnail
 * by matching cardType against the CardType values and sets the delete button's visibility. Row
 * taps and delete taps go to the two nullable callbacks, which do nothing until the owner assigns
 * them.
 */
package com.draveria.mobile.views.checkout.paymentmethod

import android.content.Context
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.draveria.mobile.R
import com.draveria.mobile.models.CardType
import com.draveria.mobile.models.CreditCardResultModel
import com.draveria.mobile.utilities.UIEvent

class PaymentViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
    private val textCreditcard = itemView.findViewById<TextView>(R.id.credit_card_title)
    private val cardThumb = itemView.findViewById<ImageView>(R.id.credit_card_img)
    private val removeBtn = itemView.findViewById<ImageButton>(R.id.credit_card_delete_button)
    private var mContext: Context? = null

    var onClickExistingCard: ((CreditCardResultModel) -> Unit)? = null
    var onClickRemoveCreditCard: ((CreditCardResultModel) -> Unit)? = null

    private var model: CreditCardResultModel? = null

    /**
     * Handlers are passed to UIEvent.setClick again on each bind, so they report the card from the
     * latest call.
     */
    fun setData(data: CreditCardResultModel, showButton: Boolean){
        model = data

        val cardImg = data.cardType

        // A missing card type is matched against the "empty" entry
        val cardType = CardType.values().find { it.value == (cardImg?: "empty")}

        textCreditcard.text = data.cardNo
        // With no matching CardType the image is not set, and the ImageView keeps whatever it
        // showed before.
        if (cardType != null){
            cardThumb.setImageResource(cardType.getImageIcon())
        }

        // INVISIBLE keeps the button's space, so the row's layout is the same whether or not the
        // button shows.
        if (showButton) removeBtn.visibility = View.VISIBLE
        else removeBtn.visibility = View.INVISIBLE


        UIEvent.setClick(removeBtn) {
            onClickRemoveCreditCard?.invoke(data)
        }

        UIEvent.setClick(itemView) {
            model?.let {
                onClickExistingCard?.invoke(it)
            }
        }
    }
}
