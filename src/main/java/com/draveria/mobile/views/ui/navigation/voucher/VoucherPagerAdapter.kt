/*
 * Serves a fixed list of fragments to a view pager as tab pages, with tab titles read from two
 * string resources. updateData stores a new voucher list model and reload sets a flag; each then
 * calls notifyDataSetChanged so the pager refreshes its pages.
 */
package com.draveria.mobile.views.ui.navigation.voucher

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.draveria.mobile.R
import com.draveria.mobile.models.VoucherListModel
import com.draveria.mobile.models.VoucherResultModel

/**
 * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen is resumed; the others are
 * held at most started.
 */
class VoucherPagerAdapter(
    val context: Context,
    fragmentManager: FragmentManager,
    pageList: List<Fragment>
) : FragmentStatePagerAdapter(
    fragmentManager,
    BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
) {
    private var VOUCHER_POSITION = 0
    private val pageList = pageList
    private var mIsReload: Boolean = false
    private val MY_VOUCHER_POSITION = 1
    private val tabVouchers = context.resources.getString(R.string.voucher_title)
    private val tabMyVouchers = context.resources.getString(R.string.my_voucher_title)
    private var title: List<String> = listOf(
        tabVouchers, tabMyVouchers
    )
    var voucherListModel = VoucherListModel()

    var onClickListItem: ((VoucherResultModel) -> Unit) = {}

    override fun getItem(position: Int): Fragment = pageList[position]

    override fun getCount(): Int = pageList.size

    /**
     * Titles follow list order, so position 0 gets voucher_title and position 1 gets
     * my_voucher_title.
     */
    override fun getPageTitle(position: Int): CharSequence = title[position]

    fun updateData(data: VoucherListModel) {
        voucherListModel = data
        notifyDataSetChanged()
    }

    fun reload() {
        mIsReload = true
        notifyDataSetChanged()
    }
}
