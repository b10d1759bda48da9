/*
 * Binds one promotion row. The constructor builds a horizontal child list with its own adapter
 * once. setData then fills that list with the cart products named by the promotion's SKUs, sets
 * the title, and picks the bullet and right-hand text from whether the promotion is complete. A
 * click on the row reports the currently bound promotion, which is null before the first bind.
 */
package com.draveria.mobile.views.shoppingCart

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.draveria.mobile.R
import com.draveria.mobile.models.CartPromotion
import com.draveria.mobile.models.ProductInCart
import com.draveria.mobile.utilities.Helper

class PromotionInCartViewHolder internal constructor(itemView: View,context: Context) :
    RecyclerView.ViewHolder(itemView) {

    private var promotionBullet : ImageView? = null
    private var promotionTitleTextview : TextView? = null
    private var skuRecyclerView : RecyclerView? = null
    private var promotionDiscountTextview : TextView? = null
    private var adapter : ShoppingCartPromotionSkuListAdapter? = null

    private var model : CartPromotion? = null

    var onClickListItemPromotion: ((CartPromotion?) -> Unit)? = null

    /**
     * Runs once per holder, so the layout manager and adapter are reused by every later bind.
     */
    init {
        promotionBullet = itemView.findViewById(R.id.promotion_bullet)
        promotionTitleTextview = itemView.findViewById(R.id.promotion_title_textview)
        skuRecyclerView = itemView.findViewById(R.id.promotion_sku_recyclerview)
        promotionDiscountTextview = itemView.findViewById(R.id.promotion_discount_textview)
        val manager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        skuRecyclerView?.layoutManager = manager
        adapter = ShoppingCartPromotionSkuListAdapter()
        skuRecyclerView?.adapter = adapter

        itemView.setOnClickListener{
            onClickListItemPromotion?.invoke(model)
        }
    }

    fun setData(model : CartPromotion?,products: List<ProductInCart>?, isPromotionComplete: Boolean,currency: String) {
        this.model = model

        val promotionSkuList = findProductFromPromotion(products, model)
        adapter?.setData(promotionSkuList)

        // Complete: active bullet and "-" plus the comma-formatted totalDiscount and currency.
        // Incomplete: disabled bullet and sentimentMessage.
        if (isPromotionComplete) {
            promotionBullet?.setImageResource(R.mipmap.promotion_bullet)
            promotionDiscountTextview?.text = "-"+Helper.addCommaToPriceString(model?.totalDiscount)+" "+currency
        } else {
            promotionBullet?.setImageResource(R.mipmap.promotion_bullet_disable)
            promotionDiscountTextview?.text = model?.sentimentMessage
        }

        //set Promotion Title
        promotionTitleTextview?.text = model?.title


    }
    /**
     * Follows the promotion's SKU order and adds the first product matching each SKU ID. SKUs with
     * no match are skipped, and a SKU listed twice adds its product twice. A null argument gives
     * an empty list.
     */
    private fun findProductFromPromotion(products: List<ProductInCart>?, promotion: CartPromotion?): List<ProductInCart> {
        if (products != null && promotion != null) {
            val list: MutableList<ProductInCart> = mutableListOf()
            promotion.skus?.forEach {
                val product = products.find { product ->
                    val skuId = product.skuID ?: "no-sku-id"
                    skuId == it.skuID
                }
                product?.let { p ->
                    list.add(p)
                }
            }
            return list
        } else {
            return emptyList()
        }
    }
}
