package com.draveria.mobile.views.ui.navigation.category

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.draveria.mobile.R
import com.draveria.mobile.models.CategoryListModel
import com.draveria.mobile.models.CategoryModel

class CategoryParentAdapter(val context: Context,var activeCategory: CategoryModel?):RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        fun createAdapter(context: Context,activeCategory: CategoryModel?): CategoryParentAdapter {
            return CategoryParentAdapter(context,activeCategory)
        }
    }

    private var mCategoryListModel: MutableList<CategoryModel>? = null
    /** The selected row last handed to onClickItem; binding that same row again hands on nothing. */
    private var mCategoryHandedOn: CategoryModel? = null
    var onClickItem : (CategoryModel) -> Unit = {}

    /**
     * Inserts "All" into models.items itself, so the caller's list changes and a second call with
     * the same model adds a second "All".
     */
    fun updateModel(models : CategoryListModel) {
        // "allcate" is the marker CategoryParentItemHolder.setData checks to pick the bundled
        // icon.
        val allCateModel = CategoryModel(arrayListOf(), "", "allcate", "", "", "", "", "All")
        mCategoryListModel = models.items
        mCategoryListModel?.add(0,allCateModel)
        notifyDataSetChanged()
    }

    fun refresh() {
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.category_parent_item, parent, false)
        return CategoryParentItemHolder.create(context,view)
    }

    override fun getItemCount(): Int {
        return (mCategoryListModel?.size ?: 0)
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as CategoryParentItemHolder
        val model = mCategoryListModel?.get(position)
        // The "x" and "y" fallbacks differ so a missing tag on either side never counts as a
        // match.
        val tagId = activeCategory?.tag_id ?: "x"
        // With no active category the first ("All") entry is selected
        val isSelected =  if(activeCategory == null && position == 0) true else tagId == (model?.tag_id ?: "y")
        // The first bind of a newly selected row calls onClickItem, so a first selection or a new
        // list reaches the caller once; later binds of that row, after a scroll or
        // notifyDataSetChanged, don't.
        if(isSelected && model != null && model !== mCategoryHandedOn) {
            mCategoryHandedOn = model
            onClickItem(model)
        }
        holder.setData(model, isSelected)
        // Rebinding moves the highlight; the tap has already called onClickItem.
        holder.onClickListItem = {
            activeCategory = it
            mCategoryHandedOn = it
            onClickItem(it)
            notifyDataSetChanged()
        }
    }

}
