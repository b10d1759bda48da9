/*
 * Shows a quantity stepper in the add-to-cart options list. The plus and minus buttons keep amount
 * within 1..maximum, and each change reaches the label through the amount setter and is reported
 * through onQuantityChanged. setQuantity lets the owner push a value in, and it shows an
 * out-of-stock note when that value exceeds the previewed SKU's stock.
 */
package com.draveria.mobile.views.productdetail.addToCart.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import com.draveria.mobile.R
import com.draveria.mobile.models.ProductSkuModel

open class QuantityOptionViewHolder (itemView: View): OptionViewHolder(itemView) {
    companion object {
        fun create(parent: ViewGroup): OptionViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.atc_quantity, parent, false)
            return QuantityOptionViewHolder(view)
        }
    }

    private val label: TextView = itemView.findViewById(R.id.label)
    private val plus: ImageButton = itemView.findViewById(R.id.plus)
    private val minus: ImageButton = itemView.findViewById(R.id.minus)
    private val outOfStockText: TextView = itemView.findViewById(R.id.out_of_stock_text)

    /**
     * The listeners read amount and maximum only on click, after the later property initializers
     * have run, so registering them here is fine.
     */
    init {
        plus.setOnClickListener {
            amount += 1
            if (amount > maximum) amount = maximum
            // The callback fires even when clamping leaves the value unchanged, so pressing plus
            // at a maximum of 100 reports 100 again.
            onQuantityChanged?.invoke(amount)
        }

        minus.setOnClickListener {
            amount -= 1
            if (amount < 1) amount = 1
            onQuantityChanged?.invoke(amount)
        }
    }

    var onQuantityChanged : ((Int) -> Unit)? = null
    var amount : Int = 1
    set(value) {
        field = value
        label.text = value.toString()
    }
    var maximum : Int = 100
    set(value) {
        field = value
        // Lowering the cap below the current amount pulls amount down and reports the new value,
        // while raising it changes nothing else.
        if (amount > value) {
            amount = value
            onQuantityChanged?.invoke(amount)
        }
    }

    /**
     * Unlike the buttons, this neither clamps nor invokes onQuantityChanged.
     */
    fun setQuantity(num: Int, previewSKU: ProductSkuModel?) {
        amount = num
        label.text = num.toString()

        if (previewSKU != null) {
            // A null stock counts as 0, so every amount shows the note. With a stock of 2, an
            // amount of 3 shows it and an amount of 2 hides it.
            if(amount > previewSKU.stock?:0){
                outOfStockText.visibility = View.VISIBLE
            }
            else {
                outOfStockText.visibility = View.INVISIBLE
            }
        }
        else {
            outOfStockText.visibility = View.INVISIBLE
        }
    }
}
