/*
 * RecyclerView adapter that shows one row per image string and hands each string to
 * ImageReviewItemHolder for loading.
 */
package com.draveria.mobile.views.productdetail

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.draveria.mobile.R

class ImageReviewAdapter(
        val context : Context
) : RecyclerView.Adapter<ImageReviewItemHolder>() {

    var images : List<String>? = null

    /**
     * Only replaces the stored list; nothing here asks the view to rebind.
     */
    fun setData(imageReview: List<String>?){
        this.images = imageReview
    }

    override fun getItemCount(): Int {
        // A null list gives zero rows.
        return images?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageReviewItemHolder {
        val layout = LayoutInflater.from(context).inflate(R.layout.image_review_item, parent, false)
        return ImageReviewItemHolder(layout)
    }

    override fun onBindViewHolder(holder: ImageReviewItemHolder, position: Int) {

        val imageReview = images?.get(position)

        // A null entry is skipped, leaving the holder as it was.
        if (imageReview != null){
            holder.setData(imageReview)
        }
    }

}
