/*
 * Binds a brand or a campaign cover image into the single image view of a list row; create builds
 * the holder and stores the context, then setData or setCampaignData records the model and loads
 * its cover.
 */
package com.draveria.mobile.views.brand

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.draveria.mobile.R
import com.draveria.mobile.models.BrandModel
import com.draveria.mobile.models.CampaignModel
import com.draveria.mobile.utilities.Helper

class LogoHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {
    private lateinit var mContext: Context
    lateinit var mModel: BrandModel
    lateinit var mCampainModel: CampaignModel
    /**
     * Defaults to a lambda that does nothing.
     */
    var onClickBrandItem: (BrandModel)->Unit = {}

    companion object {
        fun create(context: Context, itemView: View): LogoHolder {
            val holder = LogoHolder(itemView)
            holder.mContext = context
            return holder
        }
    }

    var logoImageview: ImageView? = itemView.findViewById(R.id.logo_imageview)


    /**
     * A null argument returns early and leaves the stored model and the shown image as they were;
     * a missing cover URL becomes an empty string before loading.
     */
    fun setData(data: BrandModel?) {
        if (data == null) {
            return
        }

        mModel = data
        val imageURL = mModel.cover_image_url ?: ""
        Helper.loadPhoto(imageURL, this.logoImageview!!)
    }

    fun setCampaignData(data: CampaignModel?) {
        if (data == null) {
            return
        }

        mCampainModel = data
        val imageURL = mCampainModel.cover_image_url ?: ""
        Helper.loadPhoto(imageURL, this.logoImageview!!)
    }


}
