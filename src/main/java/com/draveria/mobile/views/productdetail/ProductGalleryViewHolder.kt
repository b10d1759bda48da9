/*
 * Fills the product header row with the title, price or promotion price, ID and category path,
 * plus a paged image gallery with a "current/total" counter. One gallery adapter is created per
 * holder and reused, and only its image list is swapped on each bind. The page listener is stored
 * so that a recycled holder drops the previous listener before adding a new one.
 */
package com.draveria.mobile.views.productdetail

import android.view.View
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import com.draveria.mobile.R
import com.draveria.mobile.models.Categories
import com.draveria.mobile.models.ProductModel

class ProductGalleryViewHolder(rootView: View) : EmptyViewHolder(rootView) {
    val productName = rootView.findViewById<TextView>(R.id.productNameText)
    val productPrice = rootView.findViewById<TextView>(R.id.productPriceText)
    val gallery = rootView.findViewById<ViewPager>(R.id.gallery)
    val adapter = GalleryViewPagerAdapter(rootView.context)
    val pageIndicator = rootView.findViewById<TextView>(R.id.pageIndicator)
    val promotionPriceContainer = rootView.findViewById<View>(R.id.promotion_price_container)
    val beforePromotionPrice = rootView.findViewById<TextView>(R.id.before_promotion_textView)
    val productIDText = rootView.findViewById<TextView>(R.id.product_id_text)
    val productLabelText = rootView.findViewById<TextView>(R.id.product_cate_text)
    private var pageListener: ViewPager.OnPageChangeListener? = null


    /**
     * Walks the child chain recursively and joins the titles with "/". Example: "Men" with child
     * "Shoes" gives "Men/Shoes". A null category gives "", and a null title leaves an empty
     * segment, as in "/Shoes".
     */
    fun makeCategoryString(category: Categories?): String {
        var cate = ""
        if (category != null) {
            cate = category.title ?: ""
            if (category.child != null) {
                cate = cate + "/" + makeCategoryString(category.child)
            }
        }
        return cate
    }

    override fun setData(product: ProductModel?) {
        // With no galleries the size is 0, so the counter starts at "1/0".
        val size = product?.galleries?.size ?: 0
        pageIndicator.text = "1/$size"
        productName.text = product?.title
        val promotionPrice = product?.price_promotion
        // A non-empty promotion price becomes the main price and the regular price moves into the
        // shown container. Otherwise the container is hidden and the regular price is shown.
        if (promotionPrice?.isNotEmpty() == true) {
            promotionPriceContainer.visibility = View.VISIBLE
            productPrice.text = promotionPrice
            beforePromotionPrice.text = product?.price
        } else {
            promotionPriceContainer.visibility = View.GONE
            productPrice.text = product?.price
        }
        productIDText.text = product?.product_id
        productLabelText.text = makeCategoryString(product?.categories)

        adapter.gallery = product?.galleries
        gallery.adapter = adapter
        // Without this removal, a recycled holder would keep older listeners that write a stale
        // total into the counter.
        pageListener?.let { gallery.removeOnPageChangeListener(it) }
        val listener = object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // The size captured at bind time supplies the total. Example: position 2 of 5
                // galleries shows "3/5".
                pageIndicator.text = (position + 1).toString() + "/" + size
            }

            override fun onPageSelected(position: Int) {
            }
        }
        pageListener = listener
        gallery.addOnPageChangeListener(listener)

    }
}
