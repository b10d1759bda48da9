package com.draveria.mobile.views.ui.navigation.home.horizontaladaptor

import android.content.Context
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.draveria.mobile.R
import com.draveria.mobile.models.BrandModel
import com.draveria.mobile.utilities.Helper
import com.draveria.mobile.utilities.UIEvent

/**
 * @describe: Main ViewHolder in a controller
 */
class BrandItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    // Init variable
    private var mContext: Context? = null
    /**
     * This is set only in setData; a click before the first bind throws when mModel is read.
     */
    lateinit var mModel: BrandModel

    var thumbImageview: ImageView? = itemView.findViewById(R.id.brand_imageview)

    // Adapter event callback
    var onClickBrandItem: ((BrandModel) -> Unit) = { _ -> }

    /**
     * @describe: Creates a holder for the given item view and context
     */
    companion object {
        fun create(context: Context, itemView: View): BrandItemHolder {
            val viewHolder = BrandItemHolder(itemView)
            viewHolder.run {
                // The context is assigned after construction, so it is still null while init runs.
                mContext = context
            }
            return viewHolder
        }
    }

    /**
     * @describe: A click on the item passes the bound model to the callback
     */
    init {
        // The listener is registered once per holder; mModel is read at click time, so a recycled
        // holder reports its latest bound model.
        UIEvent.setClick(itemView) {
            onClickBrandItem(mModel)
        }
    }

    /**
     * @describe: This function will receive model come from controller and update on this UI
     */
    fun setData(data: BrandModel) {
        mModel = data

        // A missing logo URL loads an empty string; the !! throws if the layout lacks
        // brand_imageview.
        Helper.loadPhoto(data.logo_image_url ?: "", thumbImageview!!)
    }

}
