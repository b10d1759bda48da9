/*
 * Feeds a ViewPager with banner pages built from a BannerListModel. updateData and clearData
 * replace the held model and notify the pager, which then asks getCount for the page total and
 * calls instantiateItem to inflate each page, load its cover image and route clicks to
 * onClickBanner.
 */
package com.draveria.mobile.views.ui.navigation.home.horizontaladaptor

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter

import com.draveria.mobile.R
import com.draveria.mobile.models.BannerListModel
import com.draveria.mobile.models.BannerModel
import com.draveria.mobile.utilities.Helper

class BannerPagerAdapter(val context: Context) : PagerAdapter() {

    /**
     * @describe: Init adapter controller
     */
    companion object {
        fun createAdapter(context: Context): BannerPagerAdapter {
            return BannerPagerAdapter(context)
        }
    }

    private var mModel: BannerListModel? = null
    var onClickBanner: ((BannerModel) -> Unit) = {}

    /**
     * Each page object is the inflated view itself, so a page matches only its own view.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return `object` == view
    }

    override fun getCount(): Int {
        // A null model or a null item list gives zero pages.
        return mModel?.items?.size ?: 0
    }

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        container.removeView(view as View)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val itemView = LayoutInflater.from(context).inflate(R.layout.horizontal_banner_item, container, false)
        val imageView = itemView.findViewById(R.id.banner_imageview) as ImageView
        imageView.clipToOutline = true
        // A missing cover URL hands Helper.loadPhoto an empty string.
        Helper.loadPhoto(mModel?.items?.get(position)?.coverImageURL ?: "", imageView)

        // Falls back to an empty banner when the item is missing
        itemView.setOnClickListener {
            onClickBanner(mModel?.items?.get(position) ?: BannerModel())
        }
        container.addView(itemView)
        return itemView
    }

    override fun getItemPosition(`object`: Any): Int {
        // Every page is reported as stale, so after each notify all pages are destroyed and
        // rebuilt from the current model.
        return POSITION_NONE
    }

    fun updateData(data: BannerListModel) {
        mModel = data
        notifyDataSetChanged()
    }

    fun clearData() {
        mModel = null
        notifyDataSetChanged()
    }

}
