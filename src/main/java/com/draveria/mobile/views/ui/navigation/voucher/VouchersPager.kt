package com.draveria.mobile.views.ui.navigation.voucher

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.draveria.mobile.analytics.TrackAnalytics
import com.draveria.mobile.databinding.PagerVoucherBinding
import com.draveria.mobile.injection.IInjector
import com.draveria.mobile.injection.Injector
import com.draveria.mobile.models.VoucherListModel
import com.draveria.mobile.viewmodel.VoucherViewModel
import com.draveria.mobile.viewmodel.factories.ViewModelFactory
import com.draveria.mobile.views.common.BaseFragment
import com.draveria.mobile.views.ui.navigation.NavigationActivity
import com.draveria.mobile.views.voucher.VoucherDetailActivity

class VouchersPager() : BaseFragment() {
    private var _binding: PagerVoucherBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!
    private lateinit var mAdapter: VoucherListAdapter
    private lateinit var mVoucherViewModel: VoucherViewModel
    private var mVoucherListModel: VoucherListModel? = null
    private var mNextPage: String = ""
    private var mIsLoadingMore: Boolean = false
    private var mIsActive: Boolean = false
    private var mIsReloadAfterStart: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = PagerVoucherBinding.inflate(layoutInflater, container, false)
        val root: View = binding.root
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Binding is valid here, so view setup that needs the binding is done after the view is
     * created.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.voucherRefresh.setOnRefreshListener {
            this.reload()
        }
        val activity = activity
        if (activity != null) {
            mAdapter = VoucherListAdapter.createWithPagerType(activity, VoucherListAdapter.TYPE_VOUCHER)
            mAdapter.onClickListItem = { data ->
                val intent = Intent(activity, VoucherDetailActivity::class.java)
                intent.putExtra(VoucherDetailActivity.MODE_KEY, VoucherDetailActivity.REDEEM_MODE)
                intent.putExtra(VoucherDetailActivity.VOUCHER_ID_KEY, data.id)
                val track = TrackAnalytics.getInstance()
                if (track != null) {
                    track.event("${data.id}","click_select_voucher_item","vouchers")
                }
                // Started from the activity, so the VOUCHER_REQUEST_CODE result goes to the
                // activity's onActivityResult, not this fragment's.
                activity.startActivityForResult(intent, NavigationActivity.VOUCHER_REQUEST_CODE)
            }
            mAdapter.onScrollToEnd = { loadMore() }
            binding.voucherRecyclerview.layoutManager = GridLayoutManager(activity, 2)
            binding.voucherRecyclerview.adapter = mAdapter
        }
        binding.loading.loadingCircular.visibility = View.VISIBLE
        val context = context
        if (context != null) {
            mVoucherViewModel = ViewModelProvider(
                this,
                ViewModelFactory(Injector.getInjector(context) as IInjector)
            ).get(VoucherViewModel::class.java)
            // Tied to the view lifecycle, so the observer stops before onDestroyView clears the
            // binding it uses.
            mVoucherViewModel.voucherListModel.observe(viewLifecycleOwner, Observer { data: VoucherListModel ->
                mIsLoadingMore = false
                binding.loading.loadingCircular.visibility = View.GONE
                binding.voucherRefresh.isRefreshing = false
                // Only a non-null errorCode counts as an error; a responseError without a code is
                // handled as success.
                if (data.responseError?.errorCode != null) {
                    onDataError(data.responseError!!)
                } else {
                    onDataSuccess(data)
                }
            })
            // An empty page token requests the first page.
            mVoucherViewModel.loadVoucherList("")
        }
    }

    // Runs a reload that was deferred while the pager was inactive
    override fun onResume() {
        super.onResume()
        // The page counts as active from onResume until onPause.
        mIsActive = true
        if (mIsReloadAfterStart) {
            reload()
        }
    }

    override fun onPause() {
        super.onPause()
        mIsActive = false
    }

    private fun onDataSuccess(data: VoucherListModel) {
        mVoucherListModel = data
        // A missing next link becomes "", which loadMore treats as having no further page.
        mNextPage = data.next ?: ""
        // A first page (no prev) replaces the list, so two reloads in flight don't show it twice.
        if (data.prev.isNullOrEmpty()) mAdapter.clearData()
        mAdapter.updateData(data)
    }

    /**
     * Clear data on Adapter and update data
     */
    fun reload() {
        // While inactive, the reload is only flagged and runs at the next onResume.
        if (mIsActive) {
            mIsReloadAfterStart = false
            mAdapter.clearData()
            // The spinner is shown only before the first successful load.
            if (mVoucherListModel == null) {
                binding.loading.loadingCircular.visibility = View.VISIBLE
            }
            mVoucherViewModel.loadVoucherList("")
        } else {
            mIsReloadAfterStart = true
        }
    }

    fun loadMore() {
        // An empty token means the last page is already loaded, so scrolling to the end does
        // nothing, as it does while a page is still being loaded.
        if (mNextPage == "" || mIsLoadingMore) return
        mIsLoadingMore = true

        binding.loading.loadingCircular.visibility = View.VISIBLE
        mVoucherViewModel.loadVoucherList(mNextPage)
    }


}
