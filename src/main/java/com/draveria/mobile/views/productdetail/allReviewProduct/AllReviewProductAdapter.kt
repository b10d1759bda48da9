/*
 * Turns a ReviewProductModel into review rows, one ReviewsViewHolder per entry in its items list.
 * setData swaps in the model and redraws every row, and binding the last row fires onScrollToEnd
 * so the owner can fetch more.
 */
package com.draveria.mobile.views.productdetail.allReviewProduct

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.draveria.mobile.R
import com.draveria.mobile.models.ReviewProductListModel
import com.draveria.mobile.models.ReviewProductModel
import com.draveria.mobile.views.productdetail.ReviewsViewHolder

class AllReviewProductAdapter (val context: Context) : RecyclerView.Adapter<ReviewsViewHolder>() {
    var reviewProductModel: ReviewProductModel? = null
    var reviewItems : ReviewProductListModel? = null
    var onScrollToEnd: () -> Unit = {}

    fun setData(reviewProduct: ReviewProductModel?){
        this.reviewProductModel = reviewProduct
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return reviewProductModel?.items?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewsViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.product_detail_review_item, parent, false)
        return ReviewsViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ReviewsViewHolder, position: Int) {
        // reviewItems only holds the most recently bound item.
        reviewItems = reviewProductModel?.items?.get(position)

        // This fires on every bind of the last row, including rebinds after setData, so the caller
        // must tolerate repeated calls.
        if (position == itemCount - 1){
            onScrollToEnd()
        }

        reviewItems?.let{holder.setReviewData(it)}
    }
}
