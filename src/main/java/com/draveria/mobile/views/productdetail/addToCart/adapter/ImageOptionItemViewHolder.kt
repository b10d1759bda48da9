/*
 * Shows one image option with a frame that marks whether it is selected, and reports taps with the
 * bound option through onSelectImageOption.
 */
package com.draveria.mobile.views.productdetail.addToCart.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.draveria.mobile.R
import com.draveria.mobile.models.OptionImage
import com.draveria.mobile.utilities.Helper

class ImageOptionItemViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
    var onSelectImageOption:((OptionImage) -> Unit)? = null
    private val image = itemView.findViewById<ImageView>(R.id.image)
    private val frame = itemView.findViewById<ImageView>(R.id.selected_frame)
    private var option: OptionImage? = null
    init {
        itemView.setOnClickListener {
            // Taps before setData, or after binding a null option, are ignored.
            val option = option ?:return@setOnClickListener
            onSelectImageOption?.invoke(option)
        }
    }

    /**
     * Called on every bind; the frame drawable is always replaced, so a recycled row never keeps
     * another row's highlight.
     */
    fun setData(imageOption: OptionImage?, hilight: Boolean) {
        this.option = imageOption
        // A null option passes an empty URL to the loader.
        Helper.loadPhoto(option?.imageURL ?: "", image)
        if (hilight) {
            frame.setImageDrawable(itemView.context.getDrawable(R.drawable.image_option_selectedframe))
        } else {
            frame.setImageDrawable(itemView.context.getDrawable(R.drawable.image_option_frame))
        }
    }
}
