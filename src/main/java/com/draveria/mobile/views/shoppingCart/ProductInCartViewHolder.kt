/*
 * Binds one cart product row. setData copies a ProductInCart into the row's views and keeps it as
 * the row's model and local quantity. It also wires the checkbox, delete, plus and minus buttons
 * to the callback properties that the owning adapter assigns. The cart mode decides which flag
 * drives the checkbox and whether delete is shown. A press whose callback is still null is
 * dropped.
 */
package com.draveria.mobile.views.shoppingCart

import android.content.res.ColorStateList
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.draveria.mobile.R
import com.draveria.mobile.models.ProductInCart
import com.draveria.mobile.utilities.Helper

class ProductInCartViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val checkbox: CheckBox = itemView.findViewById(R.id.cart_checkbox)
    private val image: ImageView = itemView.findViewById(R.id.cart_img_product)
    private val priceText: TextView = itemView.findViewById(R.id.price)
    private val beforePromotionTextView: TextView = itemView.findViewById(R.id.before_promotion_textView)
    private val beforePromotionContainer: View = itemView.findViewById(R.id.promotion_price_container)
    private val option1: TextView = itemView.findViewById(R.id.option_preview_1)
    private val option2: TextView = itemView.findViewById(R.id.option_preview_2)
    private val option3: TextView = itemView.findViewById(R.id.option_preview_3)
    private val productnameText: TextView = itemView.findViewById(R.id.product_name)
    private val delButton: ImageButton = itemView.findViewById(R.id.product_delete_button)
    private val productNumberText: TextView = itemView.findViewById(R.id.text_number_of_product)
    private val minusButton: Button = itemView.findViewById(R.id.minus_button)
    private val plusButton: Button = itemView.findViewById(R.id.plus_buttpn)
    private val wrongMsgProductTextView : TextView = itemView.findViewById(R.id.wrong_msg_product_textview)

    /**
     * Product from the latest setData, read by the plus and minus listeners when they report a new
     * count.
     */
    private var model: ProductInCart? = null
    var quantity = 1

    var onChangeAmount: ((ProductInCart, Int) -> Unit)? = null
    var onClickListItemDelete: ((ProductInCart?) -> Unit)? = null
    var onCheckboxChanged: ((ProductInCart, Boolean) -> Unit)? = null

    /**
     * Every view and listener is reassigned on each call, so a recycled row keeps nothing from its
     * previous product except hidden option text.
     */
    fun setData(model: ProductInCart, cartMode: ShoppingCartActivity.CartMode = ShoppingCartActivity.CartMode.ViewMode) {
        this.model = model
        // A missing quantity becomes 0; a later minus press then resets it to 1 without reporting.
        quantity = model.quantity ?: 0

        checkbox.setOnClickListener {
            if (this.model != null) {
                // Reports the box's new state with the model passed to this setData call.
                onCheckboxChanged?.invoke(model, checkbox.isChecked)
            }
        }

        //0. set productName
        productnameText.text = model.title

        //1. Image
        val imageURL = model.sku?.imageURL ?: ""
        Helper.loadPhoto(imageURL, image)


        //2. set price
        model.sku?.prices?.let {
            // Only the first price entry is used.
            if (it.isNotEmpty()) {
                val pricePromotion = it.first().pricePromotion ?: "0"
                val price = it.first().price ?: "0"
                val currency : String = it.first().currency ?: ""

                // A missing or "0" promotion price means no promotion, so the regular price shows
                // alone and its container is hidden. For example, price "120", promotion "99" and
                // currency "USD" show "99 USD", with "120 USD" in the container.
                if (pricePromotion == "0") {
                    priceText.text = "$price $currency"
                    beforePromotionTextView.text = ""
                    beforePromotionContainer.visibility = View.GONE
                } else {
                    beforePromotionTextView.text = "$price $currency"
                    priceText.text = "$pricePromotion $currency"
                    beforePromotionContainer.visibility = View.VISIBLE
                }
            }
        }

        // Edit mode ties the checkbox to isSelectedForDelete, shows delete and tints red;
        // otherwise it follows isSelect, tints blue and hides delete while keeping its space.
        if(cartMode == ShoppingCartActivity.CartMode.EditMode){
            checkbox.isChecked = model.isSelectedForDelete
            delButton.visibility = View.VISIBLE
            checkbox.buttonTintList = ColorStateList.valueOf(itemView.context.getColor(R.color.checkbox_red))
        }else{
            checkbox.isChecked = model.isSelect ?: false
            delButton.visibility = View.INVISIBLE
            checkbox.buttonTintList = ColorStateList.valueOf(itemView.context.getColor(R.color.checkbox_blue))
        }

        //3.2 choose amount
        productNumberText.text = quantity.toString()
        minusButton.setOnClickListener {
            --quantity
            // At 1, a minus press gives 0, which is reset to 1 and not sent to onChangeAmount.
            if (quantity >= 1) {
                this.model?.let {
                    onChangeAmount?.invoke(it, quantity)
                }
            } else {
                quantity = 1
            }
            productNumberText.text = quantity.toString()
        }
        plusButton.setOnClickListener {
            ++quantity
            // At 100, a plus press gives 101, which is reset to 100 and not reported.
            if (quantity <= 100) {
                this.model?.let {
                    onChangeAmount?.invoke(it, quantity)
                }
            } else {
                quantity = 100
            }
            productNumberText.text = quantity.toString()
        }

        delButton.setOnClickListener {
            onClickListItemDelete?.invoke(model)
        }

        // A SKU without stock counts as 0, so any quantity of 1 or more shows the message; plus
        // and minus presses do not re-run this check.
        val stock = model.sku?.stock ?: 0
        if(quantity > stock){
            wrongMsgProductTextView.visibility = View.VISIBLE
        }else{
            wrongMsgProductTextView.visibility = View.INVISIBLE
        }

        setOptionPreviewText()
    }

    /**
     * Shows up to three option titles in list order; empty slots become INVISIBLE so the layout
     * keeps its shape.
     */
    private fun setOptionPreviewText() {
        val options = model?.sku?.options
        val size = options?.size ?: 0

        val option1 = if (size >= 1) options?.get(0) else null
        val option2 = if (size >= 2) options?.get(1) else null
        val option3 = if (size >= 3) options?.get(2) else null

        if (option1 != null) {
            this.option1.text = option1.title
            this.option1.visibility = View.VISIBLE
        } else {
            this.option1.visibility = View.INVISIBLE
        }

        if (option2 != null) {
            this.option2.text = option2.title
            this.option2.visibility = View.VISIBLE
        } else {
            this.option2.visibility = View.INVISIBLE
        }

        if (option3 != null) {
            this.option3.text = option3.title
            this.option3.visibility = View.VISIBLE
        } else {
            this.option3.visibility = View.INVISIBLE
        }

    }

}
