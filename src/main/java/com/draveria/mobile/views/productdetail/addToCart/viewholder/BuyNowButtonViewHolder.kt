/*
 * Row holding the buy-now button. The button is found once at construction, and its clicks call
 * onBuyNow if it is set. The enable property copies its value into the button's enabled state.
 */
package com.draveria.mobile.views.productdetail.addToCart.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.draveria.mobile.R

open class BuyNowButtonViewHolder(itemView: View): OptionViewHolder(itemView) {
    /**
     * The initial false is only stored here; the button's enabled state changes only when this
     * setter runs.
     */
    var enable: Boolean = false
        set(value) {
            field=value
            button.isEnabled=value
        }
    var onBuyNow: (()->Unit) ?= null
    val button: Button
    init {
        button = itemView.findViewById(R.id.button)
        button.setOnClickListener(){
            onBuyNow?.invoke()
        }
    }

    companion object {
        /**
         * Returns the base type, so callers must cast to reach onBuyNow and enable.
         */
        fun create(parent: ViewGroup): OptionViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.atc_buynow_button, parent, false)
            return BuyNowButtonViewHolder(view)
        }
    }
}
