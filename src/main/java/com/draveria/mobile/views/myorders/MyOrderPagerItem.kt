/*
 * Shows one order status's orders in a swipe-to-refresh list, starting from the page passed in and
 * fetching more pages through PaymentViewModel. A single LiveData observer gets every response and
 * either replaces the held list (on the first load or after a refresh) or appends the next page to
 * it, then redraws the adapter and the empty placeholder. mModelList is the shared state: a
 * refresh clears it, scroll-to-end reads its next token, and mIsLoadingMore blocks further page
 * requests until the observer sees a reply. The list callbacks read mPaymentViewModel only when
 * they fire, which is after initDataLoader has set it.
 */
package com.draveria.mobile.views.myorders

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.draveria.mobile.analytics.TrackAnalytics
import com.draveria.mobile.databinding.FragmentMyOrdersBinding
import com.draveria.mobile.injection.Injector
import com.draveria.mobile.models.OrderHistoryListModel
import com.draveria.mobile.models.OrderStatus
import com.draveria.mobile.viewmodel.factories.ViewModelFactory
import com.draveria.mobile.views.checkout.CheckOutActivity
import com.draveria.mobile.views.checkout.viewmodels.PaymentViewModel
import com.draveria.mobile.views.common.BaseFragment
import com.draveria.mobile.views.myorderDetail.MyOrdersDetailActivity

/**
 * One tab of the order list. Its status and first page are given to newInstance and kept in the
 * arguments, so a tab the system recreates has them too. Later pages are appended as the list
 * scrolls.
 */
class MyOrderPagerItem : BaseFragment() {

    private var _binding: FragmentMyOrdersBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws,
     * because _binding is null there.
     */
    private val binding get() = _binding!!
    private var mModelList: OrderHistoryListModel? = null
    private lateinit var mAdapter: MyOrderListAdapter
    private var mStatus: OrderStatus? = null
    private var mIsActive = false
    private var mIsReloadAfterStart = false
    private var mNextPage = ""
    private var mIsLoadingMore = false
    private var mPaymentViewModel: PaymentViewModel? = null

    companion object {
        const val STATUS_KEY = "status"
        const val MODELS_KEY = "models"

        /**
         * Either value may be null; onCreate then reads back null, and the tab starts with no rows
         * and the empty placeholder shown.
         */
        fun newInstance(status: OrderStatus?, models: OrderHistoryListModel?): MyOrderPagerItem {
            val fragment = MyOrderPagerItem()
            fragment.arguments = Bundle().apply {
                putParcelable(MODELS_KEY, models)
                putSerializable(STATUS_KEY, status)
            }
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mModelList = arguments?.getParcelable(MODELS_KEY)
        mStatus = arguments?.getSerializable(STATUS_KEY) as OrderStatus?
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentMyOrdersBinding.inflate(layoutInflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A no-op placeholder; initRecycleView later installs the real refresh listener, which
        // replaces this one.
        binding.refreshMyOrderList.setOnRefreshListener {
            //nothing
        }
        initRecycleView()
        initDataLoader()

        showOrHideEmptyIcon()
    }

    private fun initRecycleView() {
        val activity = activity ?: return
        mAdapter = MyOrderListAdapter(activity)
        mAdapter.setOnClickItem {
            val tempVouchers: MutableList<String> = mutableListOf()
            val vouchers = it?.vouchers ?: mutableListOf()
            vouchers.forEach {
                tempVouchers.add(it.voucherID ?: "")
            }

            // track --> Click
            val status = OrderStatus.invoke(it?.status ?: "") ?: return@setOnClickItem
            // Orders still to pay or that failed reopen checkout with the whole order model and
            // finish this screen; every other status is tracked and opens the detail screen by
            // order ID.
            if (status != OrderStatus.toPay && status != OrderStatus.fail) {
                val trackProperties = mutableMapOf(
                    "order_id" to (it?.orderID ?: ""),
                    "order_status" to status,
                    "shinpping_country" to (it?.shippingAddress?.countryTitle ?: ""),
                    "shinpping_district" to (it?.shippingAddress?.districtTitle ?: ""),
                    "shiipping_provider" to (it?.shippingProvider?.name ?: ""),
                )
                TrackAnalytics.getInstance()?.event("","click_order","my_order",trackProperties)
                activity.startActivity(MyOrdersDetailActivity.createWithID(activity, it?.orderID ?: ""))
            } else {
                /// if to pay or failed
                val intent = Intent(activity, CheckOutActivity::class.java)
                intent.putExtra(CheckOutActivity.INTENT_KEY_ORDER_MODEL, it)
                activity.startActivity(intent)
                activity.finish()
            }
        }
        // An empty or null next token means no further pages, so nothing is requested; nor is
        // anything while a page is still being loaded.
        mAdapter.onScrollToEnd = {
            mModelList?.next?.let {
                if (it != "" && !mIsLoadingMore) {
                    // The observer clears this on any reply, error or success, so a failed page
                    // does not stop later paging.
                    mIsLoadingMore = true
                    mPaymentViewModel?.loadOrderList(mStatus, it)
                }
            }
        }
        binding.recyclerMyOrderList.layoutManager = LinearLayoutManager(this.activity)
        binding.recyclerMyOrderList.adapter = mAdapter
        mAdapter.updateData(mModelList)

        // Clearing mModelList makes the next successful reply replace the list instead of
        // appending to it, and only that branch stops the spinner. Example: after three pages have
        // been scrolled in, a pull swaps all three for the single reply.
        binding.refreshMyOrderList.setOnRefreshListener {
            mModelList = null
            mPaymentViewModel?.loadOrderList(mStatus)
        }
    }

    private fun initDataLoader() {
        val context = context ?: return
        val injectFactory = ViewModelFactory(Injector.getInjector(context))
        val mPaymentViewModel =
            ViewModelProvider(this, injectFactory)[PaymentViewModel::class.java]
        this.mPaymentViewModel = mPaymentViewModel
        // Observing with viewLifecycleOwner ties the callbacks to the view, so they stop once
        // onDestroyView has cleared the binding. If orderHistoryListModel is null, nothing is
        // observed and the list never updates.
        mPaymentViewModel.orderHistoryListModel?.observe(viewLifecycleOwner) {
            mIsLoadingMore = false
            // Any errorCode marks the response as failed, whatever else it carries, and ends a
            // refresh.
            if (it.responseError?.errorCode != null) {
                binding.refreshMyOrderList.isRefreshing = false
                onDataError(it.responseError!!)
            } else {
                onDataSuccess(it)
            }
        }
    }

    private fun onDataSuccess(models: OrderHistoryListModel) {
        // Null means there is no list yet or a refresh is pending, so this reply becomes the list.
        // Otherwise the reply is a further page merged in by append.
        if (mModelList == null) {
            mModelList = models
            binding.refreshMyOrderList.isRefreshing = false
        } else {
            mModelList?.append(models)
        }
        mAdapter.updateData(mModelList)
        showOrHideEmptyIcon()
    }

    /**
     * Redraws the rows from the adapter's current data without fetching anything. It throws if
     * called before initRecycleView has assigned mAdapter.
     */
    fun reloadNotifyDataChanged() {
        mAdapter.notifyDataSetChanged()
    }

    private fun showOrHideEmptyIcon() {
        // A null list counts as zero items, so the empty placeholder shows.
        val itemCount = mModelList?.items?.size ?: 0
        if (itemCount > 0) {
            binding.emptyOrderContainer.visibility = View.GONE
        } else {
            binding.emptyOrderContainer.visibility = View.VISIBLE
        }
    }
}
