/*
 * Shows the levels of a category path as rows, each a CategoryLevelHolder with a title and a right
 * arrow pointing to the next level. updateModel swaps in the list and redraws every row.
 * onBindViewHolder ties each row's tap to onClickCateLevelItem with that row's item, and with no
 * list loaded it shows one "All" row that does nothing when tapped.
 */
package com.draveria.mobile.views.ui.navigation.category

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.draveria.mobile.R
import com.draveria.mobile.models.CategoryListModel
import com.draveria.mobile.models.CategoryModel
import com.draveria.mobile.views.ui.navigation.home.verticalitem.CategoryLevelHolder

class CategoryLevelAdapter(val context: Context):RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        fun createAdapter(context: Context): CategoryLevelAdapter {
            return CategoryLevelAdapter(context)
        }
    }

    private var mCateLevelModel: CategoryListModel? = null
    /**
     * Receives the item bound to the tapped row; the placeholder "All" row never calls it.
     */
    var onClickCateLevelItem : (CategoryModel?) -> Unit = {}

    /**
     * Passing null, or a model whose items are null, goes back to the single placeholder row.
     */
    fun updateModel(model: CategoryListModel?) {
        mCateLevelModel = model
        notifyDataSetChanged()
    }

    fun refresh() {
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.category_level_item, parent, false)
        return CategoryLevelHolder(view)
    }

    // Without loaded items a single "All" entry is shown
    override fun getItemCount(): Int {
        // A null model or null list gives 1 row, three items give 3, and an empty list gives 0.
        return (mCateLevelModel?.items?.size ?: 1)
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val item = mCateLevelModel?.items?.get(position)
        val name = item?.title
        val holder = viewHolder as CategoryLevelHolder
        // Size is 0 here only when no list is loaded, since an empty list binds no rows.
        val size = mCateLevelModel?.items?.size ?: 0
        if (size == 0) {
            holder.onClickCateLevelBtn = {}
            holder.updateView("All")
            holder.mRightArrow?.visibility = View.GONE
        } else {
            // The click passes the item that was bound to this row.
            holder.onClickCateLevelBtn = {
                onClickCateLevelItem(item)
            }
            holder.updateView(name ?: "")
            // Set visible first so a recycled row that last showed the final level gets its arrow
            // back; with three items, only position 2 hides it.
            holder.mRightArrow?.visibility = View.VISIBLE
            // The last level has no arrow after it
            if (size == position + 1) {
                holder.mRightArrow?.visibility = View.GONE
            }
        }
    }

}
