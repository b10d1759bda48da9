/*
 * Hosts a two-page voucher screen in a ViewPager, shows the user's points from an account view
 * model, and reacts to app-wide events from the shared LiveEventViewModel by switching pages,
 * reloading both pages or removing itself. newInstance stores the starting page and request code
 * in fields. onActivityCreated then wires the points observer, page analytics, pager adapter and
 * back button, and applies the starting page. Page changes requested while the fragment is not
 * resumed are deferred through a flag that onResume honours after a half-second delay.
 */
package com.draveria.mobile.views.ui.navigation.voucher

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.draveria.mobile.analytics.TrackAnalytics
import com.draveria.mobile.databinding.FragmentVoucherBinding
import com.draveria.mobile.injection.Injector
import com.draveria.mobile.models.VoucherListModel
import com.draveria.mobile.viewmodel.AccountViewModel
import com.draveria.mobile.viewmodel.EventData
import com.draveria.mobile.viewmodel.LiveEventViewModel
import com.draveria.mobile.viewmodel.factories.ViewModelFactory
import com.draveria.mobile.views.common.BaseFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VoucherFragment : BaseFragment() {

    private var _binding: FragmentVoucherBinding? = null

    companion object {
        const val VOUCHER_PAGE_INTENT_KEY = "currentPage"
        const val CLOSE_VOUCHER_EVENT = "closeVoucher"

        const val VOUCHER_VOUCHER_PAGE = 0
        const val VOUCHER_MY_VOUCHER_PAGE = 1

        /**
         * Defaults open the vouchers page (0) with request code 0.
         */
        fun newInstance(currentPage:Int = 0, requestCode:Int = 0): VoucherFragment {
            val fragment = VoucherFragment()
            fragment.mRequestCode = requestCode
            fragment.mCurrentPage = currentPage
            return fragment
        }
    }

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding: FragmentVoucherBinding
        get() = _binding!!
    var accountViewModel: AccountViewModel? = null
    /**
     * Creates the view model once, scoped to this fragment, and reuses it after that; if context
     * is null while no model exists yet, the non-null assertion throws NullPointerException.
     */
    private fun createAccountViewModel(): AccountViewModel {
        if (accountViewModel == null) {
            context?.let { ctx ->
                val factory = ViewModelFactory(Injector.getInjector(ctx))
                accountViewModel =
                    ViewModelProvider(this@VoucherFragment, factory)[AccountViewModel::class.java]
            }
        }
        return accountViewModel!!
    }
    private var mAdapter: VoucherPagerAdapter? = null
    private var mCurrentPage = VOUCHER_VOUCHER_PAGE
    /**
     * Set by setCurrentPage when the fragment is not resumed; onResume applies mCurrentPage and
     * clears it.
     */
    private var mIsChangePageAfterStart = false
    private var mRequestCode: Int = 0
    private var mIsReloadAfterCreated = false
    /**
     * Becomes true in onActivityCreated; until then reloadAccountProfile does not load the
     * profile.
     */
    private var mIsActivityCreated = false

    /**
     * True only between onResume and onPause; it gates direct page switching and the
     * menu-triggered removal.
     */
    private var mFragmentActive = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentVoucherBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mIsActivityCreated = true

        // Placeholder shown until the user model emits a value without an error code.
        binding.pointTextview.text = ".."
        if (context != null) {
            createAccountViewModel().userModel.observe(
                viewLifecycleOwner
            ) { user ->
                if (user.responseError != null && user.responseError!!.errorCode != null) {

                } else {
                    // A null point shows as "0".
                    binding.pointTextview.text = user.point?.toString() ?: 0.toString()
                }
            }
            // Starts the load whose result reaches the observer registered above.
            createAccountViewModel().loadAccountProfile()
        }
        binding.voucherPagerview.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Page 0 reports "vouchers_screen" and page 1 reports "my_vouchers_screen"; any other
            // position is ignored.
            override fun onPageSelected(position: Int) {
                when (position) {
                    VOUCHER_VOUCHER_PAGE -> {
                        TrackAnalytics.getInstance()?.screen("vouchers_screen")
                    }
                    VOUCHER_MY_VOUCHER_PAGE -> {
                        TrackAnalytics.getInstance()?.screen("my_vouchers_screen")
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })

        context?.let { ctx ->
            val vouchersPager = VouchersPager()
            val myVouchersPager = MyVouchersPager()

            // The order must match the page constants, because reloadVoucher casts getItem(0) and
            // getItem(1) to these two types.
            val fragmentList = listOf(vouchersPager, myVouchersPager)
            activity?.run {
                mAdapter = VoucherPagerAdapter(
                    ctx,
                    this.supportFragmentManager,
                    fragmentList
                )
                binding.voucherPagerview.adapter = mAdapter
                mAdapter?.reload()
            }
        }

        binding.backButton.visibility = View.VISIBLE
        binding.backButton.setOnClickListener {
            // commitNow removes the fragment at once, then the close event passes mRequestCode
            // back to whoever observes it.
            activity?.supportFragmentManager?.beginTransaction()
                ?.remove(this)
                ?.commitNow()
            LiveEventViewModel.getInstance()
                ?.sendEvent(EventData(CLOSE_VOUCHER_EVENT, mRequestCode))
        }

        // This normally runs before onResume, so mFragmentActive is still false and the call only
        // sets the deferral flag.
        setCurrentPage(mCurrentPage)

        onLiveDataEvent()
    }

    override fun onResume() {
        super.onResume()
        mFragmentActive = true
        if (mIsChangePageAfterStart) {
            // Waits 500 ms off the main thread, then switches on Main; mCurrentPage is read only
            // at that point, so a later request such as gotoMyVoucher still wins.
            CoroutineScope(Dispatchers.Default).launch {
                delay(500)
                withContext(Dispatchers.Main) {
                    setCurrentPage(mCurrentPage)
                    mIsChangePageAfterStart = false
                }
            }
        }


    }

    override fun onPause() {
        super.onPause()
        mFragmentActive = false
    }

    /**
     * The observer is tied to the view lifecycle, so events stop arriving after onDestroyView.
     */
    private fun onLiveDataEvent() {
        LiveEventViewModel.getInstance()
            ?.onCustomEvent
            ?.observe(viewLifecycleOwner) { eventData ->
                when (eventData.eventName) {
                    "closeVoucherDetail" -> {
                        reloadVoucher()
                        reloadAccountProfile()
                    }
                    "gotoMyVoucher" -> {
                        // The page is stored first, so a switch deferred while paused still lands
                        // on page 1.
                        mCurrentPage = VOUCHER_MY_VOUCHER_PAGE
                        setCurrentPage(mCurrentPage)
                        reloadVoucher()
                        reloadAccountProfile()
                    }
                    "navigateMenuPressed" -> {
                        // Only the resumed instance removes itself; a paused one ignores the menu
                        // event.
                        if (mFragmentActive) {
                            activity?.supportFragmentManager?.beginTransaction()?.remove(this)
                                ?.commitNow()
                        }
                    }
                }

            }
    }

    private fun onDataSuccess(voucherResponse: VoucherListModel) {

    }

    /**
     * Before onActivityCreated, only mIsReloadAfterCreated is set and nothing loads.
     */
    private fun reloadAccountProfile() {
        if (mIsActivityCreated) {
            createAccountViewModel().loadAccountProfile()
        } else {
            mIsReloadAfterCreated = true
        }
    }

    /**
     * Does nothing until onActivityCreated has created the adapter.
     */
    fun reloadVoucher() {
        mAdapter?.run {
            val vouchersPagerCurrent = getItem(VOUCHER_VOUCHER_PAGE) as VouchersPager
            val myVouchersPagerCurrent = getItem(VOUCHER_MY_VOUCHER_PAGE) as MyVouchersPager
            vouchersPagerCurrent.reload()
            myVouchersPagerCurrent.reload()
        }
    }

    /**
     * For example, setCurrentPage(1) while paused only sets the flag, and about 500 ms after the
     * next onResume the pager shows page 1.
     */
    fun setCurrentPage(page: Int) {
        if (mFragmentActive) {
            binding.voucherPagerview.currentItem = page
        } else {
            mIsChangePageAfterStart = true
        }

    }
}
