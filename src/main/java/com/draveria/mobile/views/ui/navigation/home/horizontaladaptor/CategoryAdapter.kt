package com.draveria.mobile.views.ui.navigation.home.horizontaladaptor

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.draveria.mobile.R
import com.draveria.mobile.models.CategoryListModel
import com.draveria.mobile.models.CategoryModel

/**
 * @describe: This model controller will handle data from Controller and export it to ViewHolder
 */
class CategoryAdapter(val context: Context) : RecyclerView.Adapter<CategoryItemHolder>() {

    /**
     * @describe: Init adapter controller
     */
    companion object {
        fun createAdapter(context: Context): CategoryAdapter {
            return CategoryAdapter(context)
        }
    }

    // General variable
    var mModelList: CategoryListModel? = null
    var onClickListItem: ((CategoryModel) -> Unit) = { }
    var onScrollToEnd: (() -> Unit) = { }

    /**
     * @describe: This function will update or result new data for UI
     */
    fun setData(data: CategoryListModel?) {
        mModelList = data
        // Every visible row is rebound, since no per-item change is reported.
        notifyDataSetChanged()
    }

    /**
     * @describe: This function will remove all data in the list
     */
    fun clearData() {
        // With the model cleared, getItemCount returns zero and every row is removed.
        mModelList = null
        notifyDataSetChanged()
    }

    /**
     * @describe: This function will response what type of cell in this adapter
     */
    override fun getItemViewType(position: Int): Int {
        // A single view type, so every row uses horizontal_category_item.
        return 0
    }

    /**
     * @describe: This function will match with layout for this adapter
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryItemHolder {
        return CategoryItemHolder.create(
            context, LayoutInflater.from(context).inflate(R.layout.horizontal_category_item, parent, false)
        ).also {
            // The holder calls the adapter's property when clicked, so a listener assigned later
            // still reaches holders already created.
            it.onClickListItem = { model ->
                onClickListItem(model)
            }
        }
    }

    /**
     * @describe: This function will set total length of array will be loaded
     */
    override fun getItemCount(): Int {
        // A null model or item list gives zero rows.
        return mModelList?.items?.size ?: 0
    }

    /**
     * @describe: This callback binds the item at the given position to the holder
     */
    override fun onBindViewHolder(viewHolder: CategoryItemHolder, position: Int) {
        mModelList?.items?.let {
            // Each element is passed to the holder unchanged, with no null check here.
            viewHolder.setData(it[position])
        }
    }

}
