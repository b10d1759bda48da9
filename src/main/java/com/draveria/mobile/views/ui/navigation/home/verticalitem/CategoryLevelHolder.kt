/*
 * A clickable row that shows a category-level title set by updateView. A tap anywhere on the row
 * calls onClickCateLevelBtn.
 */
package com.draveria.mobile.views.ui.navigation.home.verticalitem

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.draveria.mobile.R
import com.draveria.mobile.utilities.UIEvent

class CategoryLevelHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
    private var mLevelTitleTextView: TextView? = itemView.findViewById(R.id.category_title_level)
    var mRightArrow: ImageView? = itemView.findViewById(R.id.category_level_right_arrow)
    /**
     * This is read when the row is tapped, so it can be assigned after construction; until then a
     * tap does nothing.
     */
    var onClickCateLevelBtn: (() -> Unit) = {}

    init {
        UIEvent.setClick(itemView) {
            onClickCateLevelBtn()
        }
    }

    fun updateView(title: String) {
        mLevelTitleTextView?.text = title
    }

}
