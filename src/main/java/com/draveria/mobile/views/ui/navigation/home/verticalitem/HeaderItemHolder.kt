/*
 * A section header with a title and an optional see-all button; taps on the button call
 * onClickSeeAllBtn.
 */
package com.draveria.mobile.views.ui.navigation.home.verticalitem

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.draveria.mobile.R
import com.draveria.mobile.utilities.UIEvent

class HeaderItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
    private var mTxtHeader: TextView? = itemView.findViewById(R.id.header_title_textview)
    private var mSeeAll: Button? = itemView.findViewById(R.id.see_all_btn)
    var onClickSeeAllBtn: (() -> Unit) = {}

    init {
        // Click handling is only wired when the layout has the button.
        mSeeAll?.let {
            UIEvent.setClick(it) {
                onClickSeeAllBtn()
            }
        }
    }

    /**
     * isShowSeeAllBtn defaults to false, so a call with only a title hides the button. GONE also
     * frees its layout space.
     */
    fun updateView(title: String, isShowSeeAllBtn: Boolean = false) {
        mTxtHeader?.text = title
        if (isShowSeeAllBtn) {
            mSeeAll?.visibility = View.VISIBLE
        } else {
            mSeeAll?.visibility = View.GONE
        }
    }

}
