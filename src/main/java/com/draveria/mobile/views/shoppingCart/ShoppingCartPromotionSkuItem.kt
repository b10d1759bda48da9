/*
 * Row holder that shows one SKU picture inside a promotion. create inflates the row layout. Either
 * setData overload passes an image URL, taken from a ProductSkuModel or from a cart product's sku,
 * to Helper.loadPhoto for the single image view.
 */
package com.draveria.mobile.views.shoppingCart

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.draveria.mobile.R
import com.draveria.mobile.models.ProductInCart
import com.draveria.mobile.models.ProductSkuModel
import com.draveria.mobile.utilities.Helper

class ShoppingCartPromotionSkuItem(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val skuImg: ImageView   = itemView.findViewById(R.id.cart_sku_img)


    fun setData(model: ProductSkuModel?) {
        Helper.loadPhoto(model?.image_url, skuImg)
    }
    /**
     * If the product or its sku is null, a null URL is passed on to Helper.loadPhoto.
     */
    fun setData(model: ProductInCart?) {
        Helper.loadPhoto(model?.sku?.imageURL, skuImg)
    }


    companion object {
        fun create(parent: ViewGroup): ShoppingCartPromotionSkuItem {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.shopping_cart_promotion_sku_item, parent, false)
            return ShoppingCartPromotionSkuItem(view)
        }
    }
}
