/*
 * Names the two purchase actions, BuyNow and AddToCart, as enum constants.
 */
package com.draveria.mobile.views.productdetail.addToCart.enum_

enum class ActionMode(
){
    BuyNow,
    AddToCart
    ;
}
