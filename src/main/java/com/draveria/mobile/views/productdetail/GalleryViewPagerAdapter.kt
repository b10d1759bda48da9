/*
 * Pager adapter that shows one inflated image page per gallery entry. instantiateItem creates and
 * attaches each page, and destroyItem removes it. Each entry's image URL is loaded through
 * Helper.loadPhoto.
 */
package com.draveria.mobile.views.productdetail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.draveria.mobile.R
import com.draveria.mobile.models.ProductGalleryModel
import com.draveria.mobile.utilities.Helper

class GalleryViewPagerAdapter(val context: Context) : PagerAdapter() {

    /**
     * A null list means zero pages; getCount and instantiateItem both read this field.
     */
    var gallery : List<ProductGalleryModel>? = null

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // instantiateItem returns the page view itself as its key, so an identity match is enough
        // here.
        return view == `object`
    }

    override fun getCount(): Int {
        return gallery?.count() ?: 0
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(context).inflate(R.layout.product_detail_gallery_pager_item, container, false)

        val productGalleryImageView = view.findViewById<ImageView>(R.id.image)
        val productGalleryItemModel = gallery?.get(position)


        // load
        if (productGalleryItemModel?.image_url != null){
            Helper.loadPhoto(productGalleryItemModel?.image_url!!, productGalleryImageView)
        }

        // The view was inflated with attachToRoot false, so it is attached here exactly once.
        container.addView(view)

        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
