/*
 * Adapts a SectionModelManager to a RecyclerView, showing header rows and category rows in one
 * flat list. Each adapter position is passed to the manager's convertPositionToSectionPosotion,
 * whose isHeader, sectionName and positionInSection decide the view type and which CategoryModel
 * is bound. The manager must be supplied through updateSectionModelManager before anything shows,
 * since until then the count is zero. Row clicks are forwarded to onClickCategoryItem.
 */
package com.draveria.mobile.views.ui.navigation.home

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.draveria.mobile.R
import com.draveria.mobile.models.CategoryListModel
import com.draveria.mobile.models.CategoryModel
import com.draveria.mobile.utilities.SectionModelManager
import com.draveria.mobile.views.ui.navigation.home.verticalitem.CategoryVerticalItemHolder
import com.draveria.mobile.views.ui.navigation.home.verticalitem.HeaderItemHolder

class CategoryChildAdapter(private val context: Context) :RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val HEADER_VIEW_TYPE = 0
        const val CATEGORY_VIEW_TYPE = 1

        fun createAdapter(context: Context) :CategoryChildAdapter {
            var adapter =  CategoryChildAdapter(context)
            return adapter
        }
    }

    private var mSectionModelManager :SectionModelManager? = null

    /**
     * Each holder's callback reads this property at click time, so replacing it later also affects
     * rows already bound.
     */
    var onClickCategoryItem : (item : CategoryModel) -> Unit

    init {
        onClickCategoryItem = {}
    }

    fun updateSectionModelManager(manager: SectionModelManager) {
        mSectionModelManager = manager
        // Every row is redrawn because positions may map to different sections under the new
        // manager.
        notifyDataSetChanged()
    }

    fun refresh() {
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // A null manager gives a null result, which falls through to CATEGORY_VIEW_TYPE.
        val position = mSectionModelManager?.convertPositionToSectionPosotion(position)
        if (position?.isHeader == true) {
            return HEADER_VIEW_TYPE
        }else {
            return CATEGORY_VIEW_TYPE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        when (viewType) {
            HEADER_VIEW_TYPE -> {
                val itemView = LayoutInflater.from(context).inflate(R.layout.category_item_seperator,parent,false)
                return HeaderItemHolder(itemView)
            }
            CATEGORY_VIEW_TYPE -> {
                val itemView = LayoutInflater.from(context).inflate(R.layout.category_parent_item,parent,false)
                return CategoryChildItemHolder.create(context,itemView)
            }
            else -> {
                val itemView = LayoutInflater.from(context).inflate(R.layout.vertical_category_item,parent,false)
                val holder = CategoryVerticalItemHolder.create(context,itemView)
                holder.onClickListItem = {
                    onClickCategoryItem.invoke(it)
                }
                return holder
            }
        }
    }

    override fun getItemCount(): Int {
        return mSectionModelManager?.getTotalItemCount() ?: 0
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val position = mSectionModelManager?.convertPositionToSectionPosotion(position)
        // An empty section name is used when the position is null, and the cast gives null when
        // the section holds something other than a CategoryListModel.
        val model = mSectionModelManager?.getModelBySectionName(position?.sectionName?: "") as? CategoryListModel
        // Header rows need no binding, so their holder is left as inflated.
        if (position?.isHeader != true) {
            var holder = viewHolder as CategoryChildItemHolder
            // For example, positionInSection 2 picks model.items[2]; a missing model or items list
            // binds null, which setData ignores.
            val item = if (model != null && model.items != null) model.items!![position?.positionInSection ?: 0] else null
            holder.setData(item)
            holder.onClickListItem = { dataItem ->
                onClickCategoryItem.invoke(dataItem)
            }
        }
    }
}
