/*
 * Row holding the add-to-cart button. The button is found once at construction, and its clicks
 * call onAddToCart if it is set. The enable property copies its value into the button's enabled
 * state.
 */
package com.draveria.mobile.views.productdetail.addToCart.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.draveria.mobile.R

open class AddToCartButtonViewHolder(itemView: View): OptionViewHolder(itemView) {

    /**
     * The initial false is only stored here; the button's enabled state changes only when this
     * setter runs.
     */
    var enable: Boolean = false
    set(value) {
        field= value
        button.isEnabled =value
    }

    val button: Button
    var onAddToCart: (()->Unit) ?= null

    init {
        button = itemView.findViewById(R.id.button)
        button.setOnClickListener(){
            onAddToCart?.invoke()
        }
    }


    companion object {
        /**
         * Returns the base type, so callers must cast to reach onAddToCart and enable.
         */
        fun create(parent: ViewGroup): OptionViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.atc_add_button, parent, false)
            return AddToCartButtonViewHolder(view)
        }
    }
}
