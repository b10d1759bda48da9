/*
 * Fetches order-history lists for a set of statuses through PaymentViewModel and reports results
 * through the callback properties. Each value from the view model's orderHistoryListModel goes to
 * onDataResult. That method counts the value, fires the success or failure callback and stores the
 * value in the pager model under its status. It fires onAllTabLoaded once the count matches the
 * status list.
 */
package com.draveria.mobile.views.myorders

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.draveria.mobile.injection.Injector
import com.draveria.mobile.models.OrderHistoryListModel
import com.draveria.mobile.models.OrderHistoryPagerModel
import com.draveria.mobile.models.OrderStatus
import com.draveria.mobile.utilities.Helper
import com.draveria.mobile.viewmodel.factories.ViewModelFactory
import com.draveria.mobile.views.checkout.viewmodels.PaymentViewModel
import com.draveria.mobile.views.common.BaseActivity

class MyOrdersDataLoader(val context: Context, private var mStatusPrefixs: List<OrderStatus>) {
    var onLoadTabSuccess: (OrderHistoryListModel) -> Unit = {}
    var onLoadTabFail: () -> Unit = {}
    var onAllTabLoaded: (OrderHistoryPagerModel) -> Unit = {}

    private var mPaymentViewModel: PaymentViewModel? = null
    private var mLoadedCount = 0

    private var mOrderHistoryPagerModel = OrderHistoryPagerModel()

    /**
     * The context is cast to both BaseActivity and LifecycleOwner, so any other kind of context
     * throws ClassCastException here.
     */
    init {
        mOrderHistoryPagerModel.pages = mutableMapOf()
        mPaymentViewModel =
            ViewModelProvider(
                context as BaseActivity,
                ViewModelFactory(Injector.getInjector(context))
            )[PaymentViewModel::class.java]

        mPaymentViewModel?.orderHistoryListModel?.observe(
            context as LifecycleOwner,
            Observer { onDataResult(it) })

    }

    fun loadOrderAllStatus() {
        mLoadedCount = 0
        mOrderHistoryPagerModel.pages = mutableMapOf()

        // Each status gets an empty placeholder first, so the map has a key for every tab before
        // any response arrives.
        mStatusPrefixs.forEach { currentPrefix ->
            mOrderHistoryPagerModel.pages?.put(currentPrefix, OrderHistoryListModel())
            mPaymentViewModel?.loadOrderList(currentPrefix)
        }

    }

    fun loadOrderByStatus(status: OrderStatus, page:String="") {
        // Resetting the count means a single-page load reaches the list size only when there is
        // exactly one status. In that case onAllTabLoaded fires with whatever pages the map
        // already holds.
        mLoadedCount = 0
        mPaymentViewModel?.loadOrderList(status, page)
    }

    private fun onDataResult(orderHistorytList: OrderHistoryListModel) {
        mLoadedCount++
        if (orderHistorytList.responseError?.errorCode != null) {
            Helper.handleErrorCode(context, orderHistorytList.responseError)
            onLoadTabFail.invoke()
        } else {
            onLoadTabSuccess.invoke(orderHistorytList)
        }
        orderHistorytList.status?.let { status ->
            mOrderHistoryPagerModel.pages?.put(status, orderHistorytList)
        }
        // With three statuses, the third result makes the count 3 and fires this callback. A
        // fourth result makes it 4 and does not fire it.
        if (isLoadedAllTab()) {
            onAllTabLoaded.invoke(mOrderHistoryPagerModel)
        }
    }

    private fun isLoadedAllTab(): Boolean {
        return mStatusPrefixs.size == mLoadedCount
    }
}
