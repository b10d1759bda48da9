/*
 * Shows the signed-in user's vouchers as a paged list with pull-to-refresh. onActivityCreated
 * wires the view model, the adapter and a LiveData observer, then requests the first page with an
 * empty page token. Every response ends the loading state and goes to onDataError or
 * onDataSuccess, which stores the next-page token in mNextPage. Scrolling to the end calls
 * loadMore, which sends that token and uses mIsLoadingMore so only one request is in flight.
 * reload only fetches while the fragment is active; otherwise it sets mIsReloadAfterStart, and
 * onStart or onResume runs it later.
 */
package com.draveria.mobile.views.ui.navigation.voucher

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.draveria.mobile.analytics.TrackAnalytics
import com.draveria.mobile.databinding.PagerMyvouchersBinding
import com.draveria.mobile.injection.Injector
import com.draveria.mobile.models.VoucherListModel
import com.draveria.mobile.repositories.LocalRepository
import com.draveria.mobile.utilities.EnumUtils
import com.draveria.mobile.viewmodel.VoucherViewModel
import com.draveria.mobile.viewmodel.factories.ViewModelFactory
import com.draveria.mobile.views.common.BaseFragment
import com.draveria.mobile.views.ui.navigation.NavigationActivity
import com.draveria.mobile.views.voucher.VoucherDetailActivity

class MyVouchersPager : BaseFragment(), LifecycleObserver {

    private lateinit var mVoucherViewModel: VoucherViewModel
    private lateinit var mAdapter: VoucherListAdapter
    private var mLocalRepo: LocalRepository? = null

    /**
     * Set when reload is called while inactive; the next onStart or onResume runs reload, which
     * clears this flag.
     */
    private var mIsReloadAfterStart: Boolean = false
    /**
     * True from onStart or onResume until onPause.
     */
    private var mIsActive: Boolean = false
    /**
     * An empty string means no further page, and loadMore then does nothing.
     */
    private var mNextPage: String = ""
    private var mIsLoadingMore: Boolean = false

    /**
     * Last successful response; reload shows the full-screen spinner only while this is still
     * null.
     */
    private var mVoucherListModel: VoucherListModel? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private var _binding: PagerMyvouchersBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding = PagerMyvouchersBinding.inflate(layoutInflater, container, false)
        val root: View = binding.root

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val analytics = TrackAnalytics.getInstance()
        analytics?.screen(this.javaClass.simpleName)

        binding.myvoucherRefresh.setOnRefreshListener {
            reload()
        }

        context?.let { thisContext ->

            mLocalRepo = Injector.getInjector(thisContext).localRepository

            var viewModelFactory = ViewModelFactory(Injector.getInjector(thisContext))
            mVoucherViewModel = ViewModelProvider(this, viewModelFactory).get(VoucherViewModel::class.java)

            // Tied to viewLifecycleOwner so no callbacks arrive after onDestroyView, when binding
            // would throw.
            mVoucherViewModel.voucherListModel.observe(viewLifecycleOwner, Observer {

                // Success and error alike end both the load-more state and the pull-to-refresh
                // indicator.
                mIsLoadingMore = false
                binding.loading.loadingCircular.visibility = View.GONE
                binding.myvoucherRefresh.isRefreshing = false

                // The error path depends on errorCode: a responseError whose errorCode is null is
                // treated as success.
                if(it.responseError?.errorCode != null) {
                    onDataError(it.responseError!!)
                } else {
                    onDataSuccess(it)
                }
            })

            // Signed-out users get no request, so the list stays empty and no spinner is shown.
            if(mLocalRepo?.getAuthenMode() == EnumUtils.UserAuthMode.LOGGED_IN) {
                binding.loading.loadingCircular.visibility = View.VISIBLE
                mVoucherViewModel.myVoucherList("")
            }

            mAdapter = VoucherListAdapter.createWithPagerType(thisContext, VoucherListAdapter.TYPE_MYVOUCHER)

            mAdapter.onClickListItem = {
                var intent = Intent(activity, VoucherDetailActivity::class.java)
                intent.putExtra(VoucherDetailActivity.MODE_KEY, VoucherDetailActivity.USE_MODE)
                intent.putExtra(VoucherDetailActivity.VOUCHER_MODEL_KEY, it)
                intent.putExtra(VoucherDetailActivity.VOUCHER_ID_KEY, it.id)

                TrackAnalytics.getInstance()?.event(it.id.toString(), "click_select_my_voucher_item", "my_vouchers")

                // Started from the activity, so VOUCHER_REQUEST_CODE arrives in the activity's
                // onActivityResult, not this fragment's.
                activity?.startActivityForResult(intent, NavigationActivity.VOUCHER_REQUEST_CODE)
            }

            // loadMore applies its own guards, so repeated end-of-scroll callbacks are harmless.
            mAdapter.onScrollToEnd = {
                loadMore()
            }

            binding.myvoucherRecyclerview.layoutManager = LinearLayoutManager(activity)
            binding.myvoucherRecyclerview.adapter = mAdapter
        }
    }

    override fun onStart() {
        super.onStart()
        mIsActive = true
        // If onStart already ran the deferred reload, the flag is false again and onResume does
        // not fetch a second time.
        if(mIsReloadAfterStart) {
            reload()
        }
    }

    override fun onResume() {
        super.onResume()
        mIsActive = true
        if(mIsReloadAfterStart) {
            reload()
        }
    }

    override fun onPause() {
        super.onPause()
        mIsActive = false
    }

    /**
     * For example, a first page with prev null and next "p2" clears the list and shows its items,
     * and "p2" is kept. A later page with a non-empty prev is appended.
     */
    private fun onDataSuccess(model: VoucherListModel) {
        mVoucherListModel = model
        // A null next becomes "", which ends paging.
        mNextPage = model.next ?: ""
        // A first page (no prev) replaces the list, so two reloads in flight don't show it twice.
        if (model.prev.isNullOrEmpty()) mAdapter.clearData()
        mAdapter.updateData(model)
    }

    private fun updateView(model: VoucherListModel) {

    }

    fun reload() {

        // The list is cleared at once, even when the fetch itself is deferred.
        mAdapter.clearData()

        // Outside the active window the fetch is deferred, and onStart or onResume runs it through
        // mIsReloadAfterStart.
        if(mIsActive) {
            mIsReloadAfterStart = false

            if(mLocalRepo?.getAuthenMode() == EnumUtils.UserAuthMode.LOGGED_IN) {
                // After the first success, the pull-to-refresh indicator shows progress instead.
                if (mVoucherListModel == null) {
                    binding.loading.loadingCircular.visibility = View.VISIBLE
                }
                mVoucherViewModel.myVoucherList("")
            } else {
                // No request is sent, so no response would stop the indicator; it is stopped here.
                binding.myvoucherRefresh.isRefreshing = false
            }
        } else {
            mIsReloadAfterStart = true
        }
    }

    fun loadMore() {
        // Nothing is requested without a next page or while a page is still being loaded.
        if(mNextPage == "" || mIsLoadingMore) { return }

        // When signed out, mIsLoadingMore stays false and nothing is requested.
        if(mLocalRepo?.getAuthenMode() == EnumUtils.UserAuthMode.LOGGED_IN) {
            mIsLoadingMore = true
            binding.loading.loadingCircular.visibility = View.VISIBLE
            mVoucherViewModel.myVoucherList(mNextPage)
        }
    }

    companion object {
        fun newInstance(): Fragment {
            return MyVouchersPager()
        }

        const val VOUCHER_STATUS_USED: String = "used"
    }
}
