/*
 * Fills the rating summary of a product-detail row from the product: the review count, the rating
 * as a fraction of 5 and a star drawable picked in half-star steps. setData also wires the see-all
 * button to onClickSeeAllBtn. Each value is written only when present, so a null field leaves its
 * view as it was.
 */
package com.draveria.mobile.views.productdetail

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.draveria.mobile.R
import com.draveria.mobile.models.ProductModel
import com.draveria.mobile.utilities.UIEvent.Companion.setClick

class RatingViewHolder(itemView: View): EmptyViewHolder(itemView) {
    val imgStarRating = itemView.findViewById<ImageView>(R.id.img_star_rating)
    val seeAllBtn = itemView.findViewById<TextView>(R.id.see_all_btn_review)
    val numberRating = itemView.findViewById<TextView>(R.id.number_rating_review)
    val totalReviewUser = itemView.findViewById<TextView>(R.id.total_review_user)
    /**
     * The click handler reads this property when the button is tapped, so it may be assigned
     * before or after setData.
     */
    var onClickSeeAllBtn: () -> Unit = {}

    override fun setData(product: ProductModel?) {
        // The listener is set again on every setData call rather than once in a constructor.
        seeAllBtn?.also { view ->
            view.setClick {
                onClickSeeAllBtn?.let { it() }
            }
        }
        // A total of 12 shows "(12 Reviews)"; a null total leaves the previous text.
        product?.reviewTotal?.let {
            totalReviewUser.text = "($it Reviews)"
        }

        // The text uses the raw float, so a rating of 4 shows as "4.0/5".
        product?.rating?.let { rating ->
            numberRating.text = "${rating}/5"
            // Each half-star drawable covers the range from its value up to the next half star.
            // For example, 3.7 shows star_rate_3_5 and 4.5 shows star_rate_4_5. A rating shows
            // star_rate_0 below 0.5; the else branch handles 5 and above.
            when {
                rating < 0.5f -> {
                    imgStarRating?.setImageResource(R.drawable.star_rate_0)
                }
                // Each lower bound equals the previous branch's upper bound, so from 0.5 to 5 the
                // ranges neither overlap nor leave gaps.
                rating >= 0.5f && rating < 1f -> {
                    imgStarRating?.setImageResource(R.drawable.star_rate_0_5)
                }
                rating >= 1f && rating < 1.5f -> {
                    imgStarRating?.setImageResource(R.drawable.star_rate_1)
                }
                rating >= 1.5f && rating < 2f -> {
                    imgStarRating?.setImageResource(R.drawable.star_rate_1_5)
                }
                rating >= 2f && rating < 2.5f -> {
                    imgStarRating?.setImageResource(R.drawable.star_rate_2)
                }
                rating >= 2.5f && rating < 3f -> {
                    imgStarRating?.setImageResource(R.drawable.star_rate_2_5)
                }
                rating >= 3f && rating < 3.5f -> {
                    imgStarRating?.setImageResource(R.drawable.star_rate_3)
                }
                rating >= 3.5f && rating < 4f -> {
                    imgStarRating?.setImageResource(R.drawable.star_rate_3_5)
                }
                rating >= 4f && rating < 4.5f -> {
                    imgStarRating?.setImageResource(R.drawable.star_rate_4)
                }
                rating >= 4.5f && rating < 5f -> {
                    imgStarRating?.setImageResource(R.drawable.star_rate_4_5)
                }
                else -> {
                    // A NaN rating fails every comparison above and also ends up here.
                    imgStarRating?.setImageResource(R.drawable.star_rate_5)
                }
            }
        }
    }
}
