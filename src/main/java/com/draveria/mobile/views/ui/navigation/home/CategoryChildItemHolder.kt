/*
 * Holds one category row, showing an icon and a title and reporting clicks with the bound
 * CategoryModel. setData fills the views and records the model, and the click handler installed in
 * init reads that model. A non-null setData must therefore come before the first click, or reading
 * the unset lateinit property throws.
 */
package com.draveria.mobile.views.ui.navigation.home

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.draveria.mobile.R
import com.draveria.mobile.models.CategoryModel
import com.draveria.mobile.utilities.Helper
import com.draveria.mobile.utilities.UIEvent

class CategoryChildItemHolder(private val context: Context,itemView: View) :
        RecyclerView.ViewHolder(itemView) {

    var onClickListItem :(item :CategoryModel) -> Unit
    private lateinit var mModel :CategoryModel
    private var mContext: Context?

    private var container = itemView.findViewById<View>(R.id.category_parent_container)
    private var thumbImageview = itemView.findViewById<ImageView>(R.id.category_parent_thumb)
    private var title = itemView.findViewById<TextView>(R.id.category_parent_title)

    companion object {
        fun create(context: Context, itemView: View) :CategoryChildItemHolder {

            val holder = CategoryChildItemHolder(context,itemView)
            holder.mContext = context
            return holder
        }
    }

    init {

        onClickListItem = {
        }
        // create assigns the real context after this runs, because init completes inside the
        // constructor call.
        mContext = null

        UIEvent.setClick(itemView) {
            onClickListItem.invoke(mModel)
        }
    }


    fun setData(data: CategoryModel?, isSeclected: Boolean = false) {
        // Null input changes nothing, so the views keep what they last showed.
        if (data != null) {
            mModel = data
            // The value "allcate" selects a bundled mipmap instead of loading a URL, and a null
            // URL is passed on as an empty string.
            if (data.icon_image_url == "allcate") {
                thumbImageview?.let { imgview ->
                    Helper.loadPhotoFromResource(R.mipmap.allcate, imgview)
                }
            } else {
                thumbImageview?.let { imgview ->
                    Helper.loadPhoto(data.icon_image_url ?: "", imgview)
                }
            }

            title?.let { titletext ->
                titletext.text = data.title
            }

            // The adapter calls setData without this flag, so its rows get the colorPrimaryBG
            // background.
            if (isSeclected) {
                container?.background = context.getDrawable(R.color.category_parent_bg)
            } else {
                container?.background = context.getDrawable(R.color.colorPrimaryBG)
            }
        }
    }
}
