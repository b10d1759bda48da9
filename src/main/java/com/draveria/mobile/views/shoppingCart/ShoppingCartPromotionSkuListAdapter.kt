/*
 * Supplies one SKU image row per cart product. setData replaces the product list and redraws all
 * rows, and a null list shows no rows.
 */
package com.draveria.mobile.views.shoppingCart

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.draveria.mobile.models.ProductInCart

class ShoppingCartPromotionSkuListAdapter : RecyclerView.Adapter<ShoppingCartPromotionSkuItem>() {

    private var model: List<ProductInCart>? = null

    fun setData(model: List<ProductInCart>?) {
        this.model = model
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShoppingCartPromotionSkuItem = ShoppingCartPromotionSkuItem.create(parent)
    override fun getItemCount(): Int = model?.size ?: 0
    override fun onBindViewHolder(holder: ShoppingCartPromotionSkuItem, position: Int) {
        // The product at this position is passed to the overload of setData that takes a
        // ProductInCart.
        holder.setData(model?.get(position))
    }
}
