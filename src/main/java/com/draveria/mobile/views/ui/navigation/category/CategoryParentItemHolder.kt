/*
 * Binds one parent category into a row. init looks up the container, thumbnail and title views
 * once and registers a tap that passes the last bound model to onClickListItem. setData must run
 * with non-null data before any tap, because mModel is lateinit and reading it earlier throws.
 */
package com.draveria.mobile.views.ui.navigation.category

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.draveria.mobile.R
import com.draveria.mobile.models.CategoryModel
import com.draveria.mobile.utilities.Helper
import com.draveria.mobile.utilities.UIEvent

class CategoryParentItemHolder(private val context: Context,itemView: View):RecyclerView.ViewHolder(itemView) {

    companion object {
        fun create(context: Context, itemView: View): CategoryParentItemHolder {
            val holder = CategoryParentItemHolder(context,itemView)
            holder.mContext = context
            return holder
        }
    }

    private var mContext: Context? = null
    private var container: View? = null
    private var thumbImageview: ImageView? = null
    private var title: TextView? = null

    init {
        container = itemView.findViewById(R.id.category_parent_container)
        thumbImageview  = itemView.findViewById(R.id.category_parent_thumb)
        title = itemView.findViewById(R.id.category_parent_title)
        // The handler reads mModel at tap time, so a recycled holder reports whatever setData
        // bound last.
        UIEvent.setClick(itemView) {
            onClickListItem(mModel)
        }
    }

    private lateinit var mModel: CategoryModel
    var onClickListItem : (CategoryModel) -> Unit = {}


    fun setData(data: CategoryModel?,isSeclected: Boolean = false) {
        // Null data changes nothing and leaves the views from the previous bind.
        data?.let { model ->
            mModel = model

            // The "All" entry uses a bundled icon
            if(model.icon_image_url == "allcate") {
                this.thumbImageview?.let {
                    Helper.loadPhotoFromResource(R.mipmap.allcate,it)
                }
            } else {

                this.thumbImageview?.let {
                    // A null URL is passed on as an empty string.
                    Helper.loadPhoto(model.icon_image_url ?: "",it)
                }

            }
            this.title?.text = model.title

            // Both branches set the background, so a recycled holder never keeps an old highlight.
            if (isSeclected == true) {
                this.container?.background = context.getDrawable(R.drawable.category_selected_bg)
            } else {
                this.container?.background = context.getDrawable(R.color.category_parent_bg)
            }
        }
    }

}
