/*
 * Row holder that loads one review image string into its ImageView through Helper.loadPhoto.
 */
package com.draveria.mobile.views.productdetail

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.draveria.mobile.R
import com.draveria.mobile.utilities.Helper

class ImageReviewItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Nullable because the layout may lack this id; setData then does nothing.
     */
    val imageReview : ImageView? = itemView.findViewById(R.id.image_review_product_item)

    fun setData(imgReview : String){
        if (imageReview != null){
            Helper.loadPhoto(imgReview, imageReview)
        }
    }

}
