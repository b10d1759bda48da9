/*
 * Row showing a title and a horizontal list of image choices. It owns an ImageOptionAdapter and
 * passes it the choices and the selected index through setData. The adapter's picks, each with its
 * option and index, are forwarded to onSelectImageOption. MarginItemDecoration adds a fixed gap
 * after each image.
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
import com.draveria.mobile.models.OptionImage
import com.draveria.mobile.views.productdetail.addToCart.adapter.ImageOptionAdapter

open class ImageOptionViewHolder(itemView: View): OptionViewHolder(itemView) {

    private val title: TextView
    private val listView: RecyclerView
    private var selectedIndex: Int

    private val adapter = ImageOptionAdapter()
    init {
        selectedIndex=-1
        title=itemView.findViewById(R.id.title)
        listView=itemView.findViewById(R.id.list_view)
        val layoutManager =  LinearLayoutManager(itemView.context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        listView.layoutManager = layoutManager
        // Puts 20 pixels of space to the right of every image, including the last one.
        listView.addItemDecoration(MarginItemDecoration(20))
        listView.adapter = adapter
        // The lambda reads onSelectImageOption when a choice is picked, not now, so a callback
        // assigned after construction is still reached. While the callback is null, picks are
        // dropped.
        adapter.onSelectImageOption = { option, index ->
            onSelectImageOption?.invoke(option, index)
        }

    }
    var onSelectImageOption: ((OptionImage,Int)->Unit)?= null

    /**
     * selectedIndex is -1 when the caller gives none. It is stored here and passed unchanged to
     * the adapter.
     */
    fun setData(product: List<OptionImage>, selectedIndex: Int = -1){
        this.selectedIndex=selectedIndex
        adapter.setData(product,selectedIndex)
    }

    companion object {
        fun create(parent: ViewGroup): OptionViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.atc_image_option_picker, parent, false)
            return ImageOptionViewHolder(view)
        }
    }

    class MarginItemDecoration( private val spaceHeight: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Offsets are in pixels. Only the first item's top is set to zero; the top of every
            // other item is left as given. right gets spaceHeight, so the gap falls after each
            // item.
            with(outRect) {
                if (parent.getChildAdapterPosition(view) == 0) {
                    top = 0
                }
                left = 0
                right = spaceHeight
                bottom = 0
            }
        }
    }
}
