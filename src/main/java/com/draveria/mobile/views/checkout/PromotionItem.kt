/*
 * Shows one promotion as a row with its title, its discount amount and a horizontal nested list of
 * the promoted SKUs. Each factory inflates its own layout, and both layouts must hold the three
 * view ids looked up below. setData writes the texts and creates the nested adapter on the first
 * call only. It then hands the adapter the SKU list, which the adapter diffs against the list it
 * showed before.
 */
package com.draveria.mobile.views.checkout

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.draveria.mobile.R
import com.draveria.mobile.models.ProductSkuModel
import com.draveria.mobile.models.PromotionInCheckout
import com.draveria.mobile.views.shoppingCart.ShoppingCartPromotionSkuItem

class PromotionItem(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {
    companion object {
        fun create(context: Context, parent: ViewGroup) : PromotionItem {
            val view = LayoutInflater.from(context).inflate(R.layout.shopping_cart_promotion_item, parent, false)
            return PromotionItem(view)
        }

        fun createForOrderHistory(context: Context, parent: ViewGroup) : PromotionItem {
            val view = LayoutInflater.from(context).inflate(R.layout.order_history_promotion_item, parent, false)
            return PromotionItem(view)
        }
    }

    val promotionTitle : TextView = itemView.findViewById(R.id.promotion_title_textview)
    val productRecyclerView: RecyclerView = itemView.findViewById(R.id.promotion_sku_recyclerview)
    val discountText: TextView = itemView.findViewById(R.id.promotion_discount_textview)

    /**
     * Kept per holder so that later binds of a recycled row reuse the same adapter and its last
     * list.
     */
    private var adapter: ProductPromotionAdapter? = null

    public fun setData(promotion: PromotionInCheckout?, currency: String?) {
        promotionTitle.setText(promotion?.title)
        // With a total discount of 500 and currency USD, this reads "-500 USD"; a null currency
        // leaves a trailing space after the amount.
        discountText.setText("-${promotion?.totalDiscount} ${currency ?: ""}" )
        if (null == this.adapter) {
            adapter = ProductPromotionAdapter()
            val manager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
            // The cast is needed because a mutable nullable property cannot be smart cast to
            // non-null.
            productRecyclerView.adapter = adapter as ProductPromotionAdapter
            productRecyclerView.layoutManager = manager
        }
        adapter?.setData(promotion?.skus)
    }

    private class ProductPromotionAdapter: RecyclerView.Adapter<ShoppingCartPromotionSkuItem>() {
        private var products: List<ProductSkuModel> = listOf()

        /**
         * A null list is ignored, so the previous SKUs stay on screen.
         */
        public fun setData(products: List<ProductSkuModel>?) {
            products?.let {
                val diffCallback = ProductDiffCallback(this.products, products)
                val diffResult = DiffUtil.calculateDiff(diffCallback)
                // The list must be swapped before dispatching, because the dispatched updates make
                // the list rebind rows from products.
                this.products = products
                diffResult.dispatchUpdatesTo(this)
            }

        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ShoppingCartPromotionSkuItem {
            return ShoppingCartPromotionSkuItem.create(parent)
        }

        override fun onBindViewHolder(holder: ShoppingCartPromotionSkuItem, position: Int) {
            holder.setData(this.products[position])
        }

        override fun getItemCount(): Int = this.products.count()

        private class ProductDiffCallback(
            val oldList: List<ProductSkuModel>,
            val newList: List<ProductSkuModel>,
        ) : DiffUtil.Callback() {
            override fun getOldListSize(): Int = this.oldList.count()

            override fun getNewListSize(): Int = this.newList.count()

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                val oldItem = oldList[oldItemPosition]
                val newItem = newList[newItemPosition]
                // Elvis binds tighter than ==, so null ids become "x" and "y", and two items that
                // both lack an id never count as the same.
                return oldItem.sku_id ?: "x" == newItem.sku_id ?: "y"
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                val oldItem = oldList[oldItemPosition]
                val newItem = newList[newItemPosition]
                // The whole items are compared, so a change to any field rebinds the row.
                return oldItem == newItem
            }
        }
    }
}
