/*
 * Binds one customer review row: the member's photo and name, the review date in local form, the
 * review text, a star drawable for the review rate and a horizontal list of review photos. setData
 * is empty, so callers fill the row through setReviewData with a ReviewProductListModel. The
 * layout manager and ImageReviewAdapter are built on the first bind and reused on later binds,
 * where only the image list is replaced.
 */
package com.draveria.mobile.views.productdetail

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.draveria.mobile.R
import com.draveria.mobile.models.ProductModel
import com.draveria.mobile.models.ReviewProductListModel
import com.draveria.mobile.utilities.DateUtils
import com.draveria.mobile.utilities.Helper

class ReviewsViewHolder(itemView: View): EmptyViewHolder(itemView) {
    var displayUser:ImageView = itemView.findViewById(R.id.img_user_review)
    var nameUser: TextView = itemView.findViewById(R.id.name_user_review)
    var dateReview: TextView = itemView.findViewById(R.id.date_user_review)
    var starRating: ImageView? = itemView.findViewById(R.id.star_rate_review)
    var textReview: TextView = itemView.findViewById(R.id.review_text_review)

    var imgReviewRecyclerview: RecyclerView? = itemView.findViewById(R.id.img_review_recyclerview)
    /**
     * Created on the first bind and kept for the holder's lifetime, so later binds reuse the same
     * instance.
     */
    var layoutManager: LinearLayoutManager? = null
    /**
     * Made once, like layoutManager; each later bind only swaps the images it holds.
     */
    private var mAdapter: ImageReviewAdapter? = null

    override fun setData(product: ProductModel?) {}

    fun setReviewData(reviewProduct: ReviewProductListModel?) {
        // A null photo URL leaves the previous picture; otherwise both loaders get the same URL
        // and target, with loadPhoto running last and passing 100.
        reviewProduct?.member?.profileDisplay?.let{
            Helper.loadProfilePhoto(it, displayUser)
            Helper.loadPhoto(it, displayUser, 100)
        }
        // First and last name are joined with two spaces between them.
        nameUser?.text = reviewProduct?.member?.firstName + "  " + reviewProduct?.member?.lastName
        // If the conversion yields null, the date text is set to null and shows empty.
        val date = DateUtils.convertGMT0StringToLocalDateTime(reviewProduct?.reviewDate)
        dateReview.text = date?.let { DateUtils.toDateStringForUI(it) }
        // A null review text clears the text view.
        textReview?.text = reviewProduct?.reviewText
        reviewProduct?.reviewRate?.let { rate ->
            when {
                // Only a rate of exactly 0 picks star_rate_0; from 0.5 up, each branch spans half
                // a star, so 2.7 shows star_rate_2_5 and 5 or more reaches the else branch.
                rate == 0.0f -> {
                    starRating?.setImageResource(R.drawable.star_rate_0)
                }
                rate >= 0.5f && rate < 1f -> {
                    starRating?.setImageResource(R.drawable.star_rate_0_5)
                }
                rate >= 1f && rate < 1.5f -> {
                    starRating?.setImageResource(R.drawable.star_rate_1)
                }
                rate >= 1.5f && rate < 2f -> {
                    starRating?.setImageResource(R.drawable.star_rate_1_5)
                }
                rate >= 2f && rate < 2.5f -> {
                    starRating?.setImageResource(R.drawable.star_rate_2)
                }
                rate >= 2.5f && rate < 3f -> {
                    starRating?.setImageResource(R.drawable.star_rate_2_5)
                }
                rate >= 3f && rate < 3.5f -> {
                    starRating?.setImageResource(R.drawable.star_rate_3)
                }
                rate >= 3.5f && rate < 4f -> {
                    starRating?.setImageResource(R.drawable.star_rate_3_5)
                }
                rate >= 4f && rate < 4.5f -> {
                    starRating?.setImageResource(R.drawable.star_rate_4)
                }
                rate >= 4.5f && rate < 5f -> {
                    starRating?.setImageResource(R.drawable.star_rate_4_5)
                }
                else -> {
                    starRating?.setImageResource(R.drawable.star_rate_5)
                }
            }
        }

        // When images is null, the photo list is emptied, so a reused row keeps no earlier photos.
        initRecyclerview(reviewProduct?.images ?: listOf())
    }

    /**
     * Builds the horizontal layout manager and the adapter only when missing, attaches both to the
     * list on every bind and then hands the adapter the new images; if the list view is absent,
     * the adapter still receives the data.
     */
    private fun initRecyclerview(imageReview:List<String>){
        if (layoutManager == null){
            layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        }
        if (mAdapter == null){
            mAdapter = ImageReviewAdapter(itemView.context)
        }
        imgReviewRecyclerview?.layoutManager = layoutManager
        imgReviewRecyclerview?.adapter = mAdapter
        // Overwrites whatever images the shared adapter held from the previous review bound to
        // this holder.
        mAdapter?.setData(imageReview)
    }
}
