/*
 * Flattens a cart model into one RecyclerView list with products first, then a promotion header,
 * then completed promotions, then recommended ones. setData rebuilds this list, reports emptiness
 * through onShowEmptyView and redraws every row. getItemViewType hands each entry's itemType to
 * onCreateViewHolder, which picks one of three layouts. onBindViewHolder then fills product and
 * promotion rows. Product row events go to the adapter's own callbacks, which are read when the
 * event fires, so they can be assigned before or after setData.
 */
package com.draveria.mobile.views.shoppingCart

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.draveria.mobile.R
import com.draveria.mobile.models.CartPromotion
import com.draveria.mobile.models.ProductInCart
import com.draveria.mobile.models.ShoppingCartModel

class ShoppingCartListAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // callbacks
    var onChangeAmount: ((ProductInCart, Int)      -> Unit)? = null
    var onCheckboxChanged: ((ProductInCart, Boolean) -> Unit)? = null
    var onClickListItemDelete: ((ProductInCart)   -> Unit)? = null
    var onShowEmptyView: ((Boolean) -> Unit)? = null

    /**
     * Passed to every product row when it is bound; each setData call overwrites it, falling back
     * to ViewMode when no mode is given.
     */
    var cartMode: ShoppingCartActivity.CartMode = ShoppingCartActivity.CartMode.ViewMode


    private var model: ShoppingCartModel? = null
    private var listItemModel: ArrayList<ShoppingCartItemType>? = null


    /**
     * Example: two products, one promotion and no recommended ones give [Product, Product,
     * PromotionHeader, Promotion(complete)], so the count is 4. A null model gives an empty list
     * and onShowEmptyView(true).
     */
    fun setData(model: ShoppingCartModel?, cartMode: ShoppingCartActivity.CartMode = ShoppingCartActivity.CartMode.ViewMode) {
        this.cartMode = cartMode
        this.model = model

        listItemModel = ArrayList()
        model?.products?.forEach { listItemModel?.add(ShoppingCartItemType.Product(model = it)) }

        val promotions = model?.promotions
        val recommendedPromotions = model?.recommendedPromotions

        // A null list counts as empty, so the header appears only when at least one promotion of
        // either kind exists.
        if ((promotions?.size ?: 0) > 0 || (recommendedPromotions?.size ?: 0) > 0) {
            listItemModel?.add(ShoppingCartItemType.PromotionHeader())

        }

        // Every promotion entry gets the whole product list, not only the products that belong to
        // that promotion.
        promotions?.forEach {
            listItemModel?.add(ShoppingCartItemType.Promotion(
                promotionModel = it,
                productModels = model?.products,
                isPromotionComplete = true
            ))
        }

        recommendedPromotions?.forEach {
            listItemModel?.add(ShoppingCartItemType.Promotion(
                promotionModel = it,
                productModels = model?.products,
                isPromotionComplete = false
            ))
        }

        // The header counts as an item, so a cart that holds only promotions is not reported as
        // empty.
        val count = (listItemModel?.size ?: 0)
        onShowEmptyView?.invoke(count == 0)

        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // Falls back to type 0, the product layout, when the list has not been built yet.
        listItemModel?.get(position)?.let { return it.itemType } ?: run { return 0 }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Builds a throwaway instance only to read its type number (Product 0, Promotion 1,
        // PromotionHeader 2). Any other value falls through to the product layout below.
        if (viewType == ShoppingCartItemType.Product().itemType) {
            val root = LayoutInflater.from(parent.context).inflate(R.layout.shopping_cart_item, parent, false)
            return ProductInCartViewHolder(root)
        } else if (viewType == ShoppingCartItemType.Promotion().itemType) {
            val root = LayoutInflater.from(parent.context).inflate(R.layout.shopping_cart_promotion_item, parent, false)
            return PromotionInCartViewHolder(root, parent.context)
        } else if (viewType == ShoppingCartItemType.PromotionHeader().itemType) {
            val root = LayoutInflater.from(
                parent.context
            ).inflate(R.layout.shopping_cart_header_promotion_item, parent, false)
            return PromotionInCartHeaderViewHolder(root)
        }

        val root = LayoutInflater.from(parent.context).inflate(R.layout.shopping_cart_item, parent, false)
        return ProductInCartViewHolder(root)
    }

    override fun getItemCount(): Int {
        return listItemModel?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ProductInCartViewHolder) {
            val item = listItemModel?.get(position)
            if (item is ShoppingCartItemType.Product) item.model?.let { holder.setData(it, cartMode) }

            // Holders are recycled, so the forwarding lambdas are assigned again on every bind,
            // and each one reads the adapter's callback only when the event fires.
            holder.onChangeAmount = { productInCart, amount    -> this.onChangeAmount?.invoke(productInCart, amount) }
            holder.onCheckboxChanged = { productInCart, isChecked -> this.onCheckboxChanged?.invoke(productInCart, isChecked) }
            // A delete for a null product is dropped and never reaches the adapter's callback.
            holder.onClickListItemDelete = { productInCart -> productInCart?.let { this.onClickListItemDelete?.invoke(it) } }
        }
        else if (holder is PromotionInCartViewHolder) {
            val item = listItemModel?.get(position)
            if (item is ShoppingCartItemType.Promotion) {
                // The currency comes from the whole cart model rather than the item, so every
                // promotion row shows the same currency.
                holder.setData(
                    model = item.promotionModel,
                    products = item.productModels,
                    isPromotionComplete = item.isPromotionComplete,
                    currency = model?.currency ?: "",
                )
            }
        }
    }


    /**
     * The itemType numbers must stay distinct and match the comparisons in onCreateViewHolder, or
     * rows get the wrong layout.
     */
    sealed class ShoppingCartItemType(val itemType: Int) {
        class Product(
            val model: ProductInCart? = null
        ): ShoppingCartItemType(itemType = 0)

        class Promotion(
            val promotionModel: CartPromotion? = null,
            val productModels: List<ProductInCart>? = null,
            val isPromotionComplete: Boolean = false,

            ): ShoppingCartItemType(itemType = 1)

        class PromotionHeader: ShoppingCartItemType(itemType = 2)
    }
}
