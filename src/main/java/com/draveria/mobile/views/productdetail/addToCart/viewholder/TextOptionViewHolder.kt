/*
 * Shows one text option group as a title above a horizontal list of its choices, which
 * TextOptionAdapter renders. The owner calls setData with the group and the index to mark, and the
 * holder keeps both and passes them on to the adapter. When the adapter reports a tapped child and
 * its position, the holder adds the group it holds and forwards all three through
 * onSelectTextOption.
 */
package com.draveria.mobile.views.productdetail.addToCart.viewholder

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.draveria.mobile.R
import com.draveria.mobile.models.OptionText
import com.draveria.mobile.models.OptionTextChild
import com.draveria.mobile.views.productdetail.addToCart.adapter.TextOptionAdapter

open class TextOptionViewHolder(itemView: View): OptionViewHolder(itemView){
    /**
     * Receives the group, the tapped child and that child's position; if it is unset, taps are
     * dropped.
     */
    var onSelectTextOption : ((OptionText, OptionTextChild, Int) -> Unit)? = null
    private var textOption : OptionText? = null
    private val listView: RecyclerView = itemView.findViewById(R.id.list_view)
    private val adapter = TextOptionAdapter()
    private val title: TextView = itemView.findViewById(R.id.title)
    /**
     * -1 is the default when setData is given no index. The value is only stored here and handed
     * to the adapter.
     */
    var selectedIndex = -1

    init {
        selectedIndex = -1
        val lm = LinearLayoutManager(itemView.context)
        lm.orientation = RecyclerView.HORIZONTAL
        listView.layoutManager = lm
        // Item decoration offsets are in pixels, so each choice gets 20 px of space on its right.
        listView.addItemDecoration(MarginItemDecoration(20))
        listView.adapter = adapter
        adapter.onSelectTextOption = { textOption, position ->
            if (this.textOption != null && onSelectTextOption != null) {
                onSelectTextOption!!(this.textOption!!, textOption, position)
            }
        }
    }

    fun setData(textOption: OptionText?, selectedIndex: Int = -1) {
        this.selectedIndex = selectedIndex
        this.textOption = textOption
        title.text = textOption?.title
        adapter.setData(textOption, selectedIndex)
    }

    companion object {
        fun create(parent: ViewGroup): OptionViewHolder {
            val view = LayoutInflater
                .from(parent.context)
                .inflate(R.layout.atc_text_option_picker, parent, false)
            return TextOptionViewHolder(view)
        }
    }

    /**
     * Sets zero left and bottom offsets and a right gap of spaceHeight after every item, and
     * zeroes the top offset only for the first adapter position.
     */
    class MarginItemDecoration(private val spaceHeight: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect, view: View,
            parent: RecyclerView, state: RecyclerView.State
        ) {
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = 0
            }

            outRect.left = 0
            outRect.right = spaceHeight
            outRect.bottom = 0
        }
    }
}
