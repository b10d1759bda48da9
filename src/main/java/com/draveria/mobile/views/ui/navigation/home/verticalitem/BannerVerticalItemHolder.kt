/*
 * Shows a swipeable banner pager with a page indicator as one row of a RecyclerView. The pager's
 * adapter is built once in init, and its clicks are passed on through onClickBannerItem. A
 * page-change listener keeps the indicator on the current page. setData first sets the indicator's
 * page count and then gives the list model to the adapter.
 */
package com.draveria.mobile.views.ui.navigation.home.verticalitem

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.draveria.mobile.R
import com.draveria.mobile.models.BannerListModel
import com.draveria.mobile.models.BannerModel
import com.draveria.mobile.views.ui.navigation.home.horizontaladaptor.BannerPagerAdapter
import com.rd.PageIndicatorView

class BannerVerticalItemHolder(context: Context, itemView: View): RecyclerView.ViewHolder(itemView){
    private var mModel: BannerListModel? = null
    /**
     * Can be replaced after construction, because the adapter callback set in init reads this
     * property on each click.
     */
    var onClickBannerItem: ((BannerModel) -> Unit) = {}
    private var mBannerPager: ViewPager? = itemView.findViewById(R.id.banner_pager_view)
    private var mBannerIndicator : PageIndicatorView? = itemView.findViewById(R.id.banner_indicator_view)
    private var mAdapter: BannerPagerAdapter? = null
    init {
        mAdapter = BannerPagerAdapter(context)
        // Calls through the holder property instead of keeping its value at init time, so a
        // handler assigned later is still used.
        mAdapter?.onClickBanner = {
            onClickBannerItem(it)
        }
        mBannerPager?.adapter = mAdapter
        mBannerPager?.addOnPageChangeListener(object :  ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Moves the indicator dot to the swiped page; for example, reaching the third banner
            // selects position 2.
            override fun onPageSelected(position: Int) {
                mBannerIndicator?.setSelection(position)
            }
        })
    }

    companion object {
        fun create(context: Context,itemView: View): BannerVerticalItemHolder {
            return BannerVerticalItemHolder(context,itemView)
        }
    }

    /**
     * A null model changes nothing, so a recycled holder keeps its previous banners and indicator
     * count.
     */
    fun setData(data: BannerListModel?) {
        if(data != null) {
            // A null items list gives a count of 0.
            mBannerIndicator?.setCount(data.items?.size ?: 0)
            mAdapter?.updateData(data = data)
        }
    }
}
