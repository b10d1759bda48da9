/*
 * Supplies ViewPager2 with one MyOrderPagerItem fragment per status in statusList, in list order.
 * Each fragment gets the page stored under its status in the latest OrderHistoryPagerModel. It
 * gets null when no model has been set or the map has no entry for that status. updateData and
 * reload both notify the adapter so the pager rebinds.
 */
package com.draveria.mobile.views.myorders

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.draveria.mobile.models.OrderHistoryPagerModel
import com.draveria.mobile.models.OrderResultModel
import com.draveria.mobile.models.OrderStatus

class MyOrderPagerAdapter(val context: Context, private val statusList: List<OrderStatus>, fragmentManager: FragmentManager, lifecycle: Lifecycle) :
        FragmentStateAdapter(fragmentManager, lifecycle) {

    private var mOrderHistoryPagerModel: OrderHistoryPagerModel? = null
    private var mIsReload = false
    var onClickListItem: ((data: OrderResultModel) -> Unit)? = null

    override fun getItemCount(): Int {
        return statusList.size
    }

    override fun createFragment(position: Int): Fragment {
        return MyOrderPagerItem.newInstance(statusList[position], mOrderHistoryPagerModel?.pages?.get(statusList[position]))

    }

    fun updateData(datas: OrderHistoryPagerModel?) {
        mOrderHistoryPagerModel = datas
        notifyDataSetChanged()
    }

    fun reload() {
        mIsReload = true
        notifyDataSetChanged()
    }



}
