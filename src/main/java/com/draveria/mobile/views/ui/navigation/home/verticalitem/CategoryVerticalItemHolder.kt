/*
 * Shows categories as a horizontal scrolling list inside one row of a vertical RecyclerView. In
 * init the holder sets up a horizontal layout manager and a CategoryAdapter, and passes item
 * clicks on through onClickListItem. create also stores the context. setData stores each value,
 * null included, and gives it to the adapter.
 */
package com.draveria.mobile.views.ui.navigation.home.verticalitem

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.draveria.mobile.R
import com.draveria.mobile.models.CategoryListModel
import com.draveria.mobile.models.CategoryModel
import com.draveria.mobile.views.ui.navigation.home.horizontaladaptor.CategoryAdapter

class CategoryVerticalItemHolder(private val context: Context, itemView: View) : RecyclerView.ViewHolder(itemView){
    private var mModel: CategoryListModel? = null
    var onClickListItem: (CategoryModel) -> Unit = {}
    private var mCategoryRecyclerView: RecyclerView? = itemView.findViewById(R.id.category_recyclerview)
    private val mAdapter = CategoryAdapter(context)
    private var mContext: Context? = null
    init {
        val manager = LinearLayoutManager(context,RecyclerView.HORIZONTAL, false)
        mCategoryRecyclerView?.layoutManager = manager
        // Calls through the holder property, so a handler set after create replaces the empty
        // default.
        mAdapter.onClickListItem = {
            onClickListItem(it)
        }
        mCategoryRecyclerView?.adapter = mAdapter
    }

    companion object {
        fun create(context: Context, itemView: View): CategoryVerticalItemHolder {
            val holder = CategoryVerticalItemHolder(context,itemView)
            holder.mContext = context
            return holder
        }
    }

    /**
     * Unlike the brand holder, null overwrites mModel and goes on to the adapter.
     */
    fun setData(data: CategoryListModel?) {
        mModel = data
        mAdapter.setData(data)
    }
}
