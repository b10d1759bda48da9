/*
 * Lists the text choices (children) of one OptionText group and highlights the one at
 * selectedIndex. It works like ImageOptionAdapter: each row reports a tap with its position, and
 * the owner calls setData with the new index to move the highlight.
 */
package com.draveria.mobile.views.productdetail.addToCart.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.draveria.mobile.R
import com.draveria.mobile.models.OptionText
import com.draveria.mobile.models.OptionTextChild

class TextOptionAdapter: RecyclerView.Adapter<TextOptionItemViewHolder>()  {
    var optionText : OptionText? = null
    var onSelectTextOption:((OptionTextChild, Int) -> Unit)? = null
    private var selectedIndex = -1
    /**
     * selectedIndex has no default here; pass -1 for no highlight, since -1 matches no row.
     */
    fun setData(optionText: OptionText?, selectedIndex:Int) {
        this.selectedIndex = selectedIndex
        this.optionText = optionText
        notifyDataSetChanged()
    }
    override fun getItemCount(): Int {
        // A null group or null children list gives an empty list.
        return optionText?.children?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextOptionItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.atc_text_option_item, parent, false)
        return TextOptionItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: TextOptionItemViewHolder, position: Int) {
        val textOption = optionText?.children?.get(position)
        holder.setData(textOption, selectedIndex == position)
        // The position is captured at bind time and refreshed on every rebind.
        holder.onSelectTextOption = {onSelectTextOption?.invoke(it, position)}
    }
}
