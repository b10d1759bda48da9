/*
 * Binds one text choice of a product option into a row. setData stores the option and restyles the
 * row as highlighted or plain. A click listener set once at construction reports whichever option
 * is bound when the click happens.
 */
package com.draveria.mobile.views.productdetail.addToCart.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.draveria.mobile.R
import com.draveria.mobile.models.OptionTextChild

class TextOptionItemViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

    private val frame: ImageView=itemView.findViewById(R.id.image_background)
    private val label: TextView=itemView.findViewById(R.id.label)

    /**
     * The row's owner assigns this; while it is null, clicks are ignored.
     */
    var onSelectTextOption: ((OptionTextChild)->Unit) ?= null
    private var option: OptionTextChild ?= null
    init {
        // The listener reads option at click time, so after a rebind a click reports the newest
        // option. A row bound with null reports nothing.
        itemView.setOnClickListener {
            this.option?.let {
                onSelectTextOption?.invoke(it)
            }
        }
    }

    fun setData(option: OptionTextChild? ,highlight: Boolean){
        this.option=option
        label.text=option?.title
        // Both branches set the text color and the frame, so a recycled row never keeps its
        // previous highlight.
        if (highlight){
            label.setTextColor(Color.parseColor("#FFFFFF"))
            frame.setImageDrawable(itemView.context.getDrawable(R.drawable.text_option_frameactive))
        }else{
            label.setTextColor(Color.parseColor("#4A4A4A"))
            frame.setImageDrawable(itemView.context.getDrawable(R.drawable.text_option_frame))
        }

    }
}
