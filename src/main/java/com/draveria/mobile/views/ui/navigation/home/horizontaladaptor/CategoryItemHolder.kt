/*
 * Binds one category model to a row's image and title, and passes that model to a replaceable
 * callback when the row is tapped. The click handler is attached in init but reads the model
 * stored by setData, so setData must run with a non-null model before the row can be tapped.
 */
package com.draveria.mobile.views.ui.navigation.home.horizontaladaptor

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.draveria.mobile.R
import com.draveria.mobile.models.CategoryModel
import com.draveria.mobile.utilities.Helper
import com.draveria.mobile.utilities.UIEvent

class CategoryItemHolder(private val context: Context, itemView: View) : RecyclerView.ViewHolder(itemView) {
    private var thumbImageview: ImageView? = itemView.findViewById<ImageView>(R.id.category_imageview)
    private var title: TextView? = itemView.findViewById(R.id.category_title_textview)

    private lateinit var mContext: Context
    private lateinit var mModel: CategoryModel
    var onClickListItem : ((CategoryModel) -> Unit) = {};

    fun setData(data: CategoryModel?) {
        data?.let {
            mModel = it

            // A null or empty icon URL becomes an empty string, which is still passed to the photo
            // loader.
            val thumbImageUrl = when {
                !it.icon_image_url.isNullOrEmpty() -> it.icon_image_url ?: ""
                else -> ""
            }

            // The layout must contain this image id, or the forced unwrap throws.
            Helper.loadPhoto(thumbImageUrl, imageView = thumbImageview!!)
            title?.text = it.title
        }
    }

    init {
        UIEvent.setClick(itemView) {
            onClickListItem(mModel)
        }
    }


    companion object {
        /**
         * The context is stored both through the constructor and again here.
         */
        fun create(context: Context, itemView: View): CategoryItemHolder {
            val holder = CategoryItemHolder(context, itemView)
            holder.mContext = context
            return holder
        }
    }
}
