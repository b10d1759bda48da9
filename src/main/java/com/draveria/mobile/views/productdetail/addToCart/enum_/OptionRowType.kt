/*
 * Row kinds, each paired with a fixed integer from 0 to 5.
 */
package com.draveria.mobile.views.productdetail.addToCart.enum_

 enum class OptionRowType(val value: Int){
    ProductPreview(value = 0),
    OptionText(value = 1),
    OptionImage(value = 2),
    Quantity(value = 3),
    ActionButtonBuyNow(value = 4),
    ActionButtonAddToCart(value = 5)
    ;
    companion object {
        /**
         * Maps an integer back to its row kind. Any integer outside 0 to 5 gives null instead of
         * throwing.
         */
        fun valueOf(value: Int) = values().firstOrNull { it.value == value}
    }
}
