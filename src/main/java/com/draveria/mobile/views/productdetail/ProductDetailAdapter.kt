/*
 * Turns a product and its review data into a flat list of row kinds and shows each row with its
 * own layout. Either setter rebuilds the whole list from both stored inputs. Each row kind carries
 * an integer that serves as the view type for choosing a layout and holder. Binding first hands
 * the full product to every holder, then adds the extra data that promotion, rating and review
 * rows need.
 */
package com.draveria.mobile.views.productdetail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.draveria.mobile.R
import com.draveria.mobile.models.OptionImage
import com.draveria.mobile.models.ProductModel
import com.draveria.mobile.models.ProductPromotion
import com.draveria.mobile.models.ProductSkuModel
import com.draveria.mobile.models.ReviewProductListModel
import com.draveria.mobile.models.ReviewProductModel

class ProductDetailAdapter : RecyclerView.Adapter<EmptyViewHolder>() {
    private var productDetail: ProductModel? = null
    var onClickProductPromotion: (promotion: ProductPromotion?) -> Unit = { _ ->
    }
    var onClickSeeAllBtn: () -> Unit = {

    }

    private var reviewProduct: ReviewProductModel? = null

    var itemList: MutableList<ProductDetailItemType>? = null

    /**
     * The view type numbers run from 0 to 5. Instances such as Gallery() are also created only to
     * read their number, e.g. Gallery().itemType is 0.
     */
    sealed class ProductDetailItemType(val itemType: Int) {
        class Gallery : ProductDetailItemType(itemType = 0)
        class Promotion(
            val skuWithPromotion: ProductSkuModel? = null,
            val optionWithImage: List<OptionImage>? = null
        ) : ProductDetailItemType(itemType = 1)
        class Description : ProductDetailItemType(itemType = 2)
        class Rating : ProductDetailItemType(itemType = 3)
        class Reviews(val reviewItems: ReviewProductListModel? = null) :
            ProductDetailItemType(itemType = 4)
        class Empty : ProductDetailItemType(itemType = 5)
    }

    /**
     * Replaces only the review input. The rebuild still reads the stored product, so product and
     * reviews can arrive in either order.
     */
    fun updateReviewData(reviewProduct: ReviewProductModel?) {
        this.reviewProduct = reviewProduct
        updateListView()
    }

    fun updateData(productDetail: ProductModel?) {
        this.productDetail = productDetail
        updateListView()
    }

    /**
     * A new list is built on each call, in this order: Gallery, one Promotion per SKU with
     * non-null promotions, Description, Rating when rating is non-zero, then one Reviews row per
     * review item. Example: a product with 3 SKUs (1 with promotions), rating 4.5 and 2 review
     * items gives Gallery, Promotion, Description, Rating, Reviews, Reviews, which is 6 rows. With
     * no product, only the review rows remain.
     */
    private fun updateListView() {
        itemList = mutableListOf()
        productDetail?.let {
            itemList?.add(ProductDetailItemType.Gallery())
            val options = it.optionImage
            it.skus?.forEach {
                if (it.promotions != null) {
                    itemList?.add(ProductDetailItemType.Promotion(it, options))
                }
            }
            itemList?.add(ProductDetailItemType.Description())
            // A null rating counts as 0, so no Rating row is added.
            if ((it.rating ?: 0f) != 0f) {
                itemList?.add(ProductDetailItemType.Rating())
            }
        }
        reviewProduct?.let {
            it.items?.forEach {
                itemList?.add(ProductDetailItemType.Reviews(it))
            }
        }
        // The whole list is replaced, so a full refresh is signalled rather than per-item changes.
        notifyDataSetChanged()
    }


    override fun getItemViewType(position: Int): Int {
        val item = itemList?.get(position)
        // When the list is null this falls back to the Empty type (5).
        return item?.itemType ?: ProductDetailItemType.Empty().itemType
    }


    /**
     * Type 5, or any number not matched here, gets a bare View with no layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmptyViewHolder {
        return if (viewType == ProductDetailItemType.Gallery().itemType) {
            val rootView: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.product_gallery_list_item, parent, false)
            ProductGalleryViewHolder(rootView)
        } else if (viewType == ProductDetailItemType.Promotion().itemType) {
            val rootView = LayoutInflater.from(parent.context)
                .inflate(R.layout.product_detail_promotion_item, parent, false)
            ProductPromotionViewHolder(rootView)
        } else if (viewType == ProductDetailItemType.Description().itemType) {
            val rootView = LayoutInflater.from(parent.context)
                .inflate(R.layout.product_detail_description_cell, parent, false)
            ProductDescriptionViewHolder(rootView)
        } else if (viewType == ProductDetailItemType.Rating().itemType) {
            val rootView =
                LayoutInflater.from(parent.context).inflate(R.layout.product_detail_star_rate_item, parent, false)
            RatingViewHolder(rootView)
        } else if (viewType == ProductDetailItemType.Reviews().itemType) {
            val rootView =
                LayoutInflater.from(parent.context).inflate(R.layout.product_detail_review_item, parent, false)
            ReviewsViewHolder(rootView)
        } else {
            EmptyViewHolder(View(parent.context))
        }
    }

    override fun getItemCount(): Int {
        return itemList?.size ?: 0
    }

    override fun onBindViewHolder(holder: EmptyViewHolder, position: Int) {
        // Every holder gets the whole product, whatever its row kind. Row-specific data is applied
        // after this call.
        holder.setData(productDetail)
        if (holder is ProductPromotionViewHolder) {
            val item = itemList?.get(position)
            if (item is ProductDetailItemType.Promotion) {
                holder.setPromotionData(item.skuWithPromotion, item.optionWithImage)
                holder.onClickProductPromotion = { skuWithPromotion ->
                }
            }
        } else if(holder is RatingViewHolder){
            val item = itemList?.get(position)
            if (item is ProductDetailItemType.Rating) {
                // The adapter's callback is looked up on each click, so assigning onClickSeeAllBtn
                // later still takes effect without rebinding.
                holder.onClickSeeAllBtn = {
                    onClickSeeAllBtn()
                }
            }
        } else if (holder is ReviewsViewHolder) {
            val item = itemList?.get(position)
            if (item is ProductDetailItemType.Reviews) {
                holder.setReviewData(item.reviewItems)
            }
        }
    }

}
