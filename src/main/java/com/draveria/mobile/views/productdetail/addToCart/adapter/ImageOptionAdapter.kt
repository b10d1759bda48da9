/*
 * Lists a product's image options and highlights at most one of them, the one at selectedIndex. A
 * row click is forwarded from its view holder with the row position added. The owner can then
 * record the choice and call setData again with the new index to move the highlight.
 */
package com.draveria.mobile.views.productdetail.addToCart.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.draveria.mobile.R
import com.draveria.mobile.models.OptionImage

class ImageOptionAdapter : RecyclerView.Adapter<ImageOptionItemViewHolder>() {
    var productOption :List<OptionImage>? = null
    var onSelectImageOption:((OptionImage, Int) -> Unit)? = null
    /**
     * -1 matches no position, so by default no row is highlighted.
     */
    private var selectedIndex = -1
    fun setData(productOption :List<OptionImage>?, selectedIndex:Int = -1) {
        this.selectedIndex = selectedIndex
        this.productOption = productOption
        // All rows are rebound because both the list and the highlighted row may have changed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return productOption?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageOptionItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.atc_image_option_item, parent, false)
        return ImageOptionItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ImageOptionItemViewHolder, position: Int) {
        val imageOption = productOption?.get(position)
        holder.setData(imageOption, selectedIndex == position)
        // The position is captured at bind time, and each rebind replaces the lambda, so after
        // setData it reports the current position.
        holder.onSelectImageOption = {onSelectImageOption?.invoke(it, position)}
    }
}
