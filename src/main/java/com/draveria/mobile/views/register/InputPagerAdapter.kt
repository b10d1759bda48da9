/*
 * Serves a fixed list of fragments to a ViewPager and titles the tabs from two string resources,
 * mobile number first, then e-mail.
 */
package com.draveria.mobile.views.register

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.draveria.mobile.R
import com.draveria.mobile.views.common.BaseFragment

/**
 * Pages of CreateMemberActivity: the phone tab first, then the e-mail tab.
 */
class InputPagerAdapter(
    val context: Context,
    fragmentManager: FragmentManager,
    private val pageList: List<BaseFragment>
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Exactly two titles exist, so pageList must hold the phone page and then the mail page; a
     * third page would make getPageTitle throw IndexOutOfBoundsException.
     */
    private val titles = listOf(
        context.getString(R.string.myprofile_mobile_number), context.getString(R.string.myprofile_email)
    )

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen reaches the RESUMED
     * state.
     */
    override fun getItem(position: Int): Fragment = pageList[position]

    override fun getCount(): Int = pageList.size

    override fun getPageTitle(position: Int): CharSequence = titles[position]
}
