/*
 * Shows the user's orders as swipeable tabs, one for each status in mStatusConstant. On create it
 * asks MyOrdersDataLoader to fetch every status and shows a spinner. Only when the loader reports
 * that all tabs are loaded does it build the pager, hand the combined model to the adapter and
 * hide the spinner. Tab titles, pager pages and the loader all index the same status list, so
 * position i means the same status in each.
 */
package com.draveria.mobile.views.myorders

import android.os.Bundle
import android.view.View
import com.google.android.material.tabs.TabLayoutMediator
import com.draveria.mobile.databinding.ActivityMyOrdersBinding
import com.draveria.mobile.models.OrderHistoryListModel
import com.draveria.mobile.models.OrderHistoryPagerModel
import com.draveria.mobile.models.OrderStatus
import com.draveria.mobile.views.common.BaseActivity
import com.draveria.mobile.views.myorders.transitions.ZoomOutPageTransformer

class MyOrdersActivity : BaseActivity() {

    lateinit var binding: ActivityMyOrdersBinding
    private var mAdapter: MyOrderPagerAdapter? = null
    private var mOrderHistoryPagerModel: OrderHistoryPagerModel? = null
    private var mMyOrdersDataLoader: MyOrdersDataLoader? = null
    /**
     * The order here sets the tab order; titles and pages move together because every user of the
     * list indexes it the same way.
     */
    private var mStatusConstant: List<OrderStatus> = listOf(OrderStatus.all, OrderStatus.toPay, OrderStatus.toShip, OrderStatus.toReceived, OrderStatus.completed)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyOrdersBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.include.backButton.setOnClickListener {
            finish()
        }

        initDataLoader()


    }

    private fun initPagerView() {

        // Called only from onAllTabLoaded, so the pager is built after every tab's data has
        // arrived.
        mAdapter = MyOrderPagerAdapter(this, mStatusConstant, supportFragmentManager, lifecycle)

        binding.viewPagerMyOrders.adapter = mAdapter
        binding.viewPagerMyOrders.setPageTransformer(ZoomOutPageTransformer())

        TabLayoutMediator(binding.tabOrderStatus, binding.viewPagerMyOrders, TabLayoutMediator.TabConfigurationStrategy { tab, position ->
            tab.text = mStatusConstant[position].getLocalizationString(this)
        }).attach()

        mAdapter?.updateData(mOrderHistoryPagerModel)

    }

    private fun initDataLoader() {
        mMyOrdersDataLoader = MyOrdersDataLoader(this, mStatusConstant).apply {
            onAllTabLoaded = {
                this@MyOrdersActivity.onAllTabLoaded(it)
            }
            onLoadTabSuccess = {
                onTabLoadSuccess(it)
            }
            onLoadTabFail = {

            }

            loadOrderAllStatus()
            // Inside apply, binding still resolves to the activity's binding. The spinner stays up
            // until onAllTabLoaded hides it.
            binding.loading.loadingCircular.visibility = View.VISIBLE
        }
    }

    private fun onTabLoadSuccess(orderHistorytList: OrderHistoryListModel) {

    }

    private fun onAllTabLoaded(tabsModel: OrderHistoryPagerModel) {
        mOrderHistoryPagerModel = tabsModel
        initPagerView()
        binding.loading.loadingCircular.visibility = View.GONE
    }
}
