/*
 * Shows the details of one order. The order id comes from the launching intent. On every resume
 * the activity asks PaymentViewModel to load that order and watches orderHistoryResultModel for
 * the result. A successful result is split into named sections in mSectionModelManager, and the
 * adapter is then told to redraw. Taps in the adapter open either a tracking web page or the
 * product review screen.
 */
package com.draveria.mobile.views.myorderDetail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.draveria.mobile.R
import com.draveria.mobile.databinding.ActivityMyOrdersDetailBinding
import com.draveria.mobile.injection.Injector
import com.draveria.mobile.models.OrderResultModel
import com.draveria.mobile.utilities.SectionModel
import com.draveria.mobile.utilities.SectionModelManager
import com.draveria.mobile.viewmodel.factories.ViewModelFactory
import com.draveria.mobile.views.checkout.viewmodels.PaymentViewModel
import com.draveria.mobile.views.common.BaseActivity
import com.draveria.mobile.views.reviewProduct.ReviewProductActivity
import com.draveria.mobile.views.webview.WebViewActivity

class MyOrdersDetailActivity : BaseActivity() {

    /**
     * Section names are the enum constants' names from toString(), not their Int type values. The
     * manager is built with these four names.
     */
    private val sectionTypeNames =
        listOf(
            MyOrderItemType.LINE_STATUS_ITEM_TYPE.toString(),
            MyOrderItemType.TRACKING_INFO__ITEM_TYPE.toString(),
            MyOrderItemType.SHIPPING_STATUS_TYPE.toString(),
            MyOrderItemType.OTHER_NUMBER_TYPE.toString()
        )
    private val mSectionModelManager: SectionModelManager = SectionModelManager(sectionTypeNames)

    /**
     * Only the constant names are used in this class; the type numbers 0 to 5 are not read here.
     */
    enum class MyOrderItemType(val type: Int) {
        LINE_STATUS_ITEM_TYPE(0),
        TRACKING_INFO__ITEM_TYPE(1),
        SHIPPING_STATUS_TYPE(2),
        OTHER_NUMBER_TYPE(3),
        PROMOTION_TYPE(4),
        VOUCHER_TYPE(5)
    }

    private lateinit var binding : ActivityMyOrdersDetailBinding
    private var mPaymentViewModel: PaymentViewModel? = null
    private var mAdapter: MyOrderDetailListAdapter? = null
    private var mID: String? = null
    private var mOrderHistoryModel: OrderResultModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyOrdersDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.include.backButton.setOnClickListener { finish() }
        // This is null if the intent was not built with createWithID, and onResume then falls back
        // to an empty id.
        mID = intent.getStringExtra(INTENT_ID_KEY)
        initListAdapter()
        initViewModel()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so coming back from the review or web screen loads the order
        // again. The spinner shown here is hidden again in onDataSuccess.
        binding.loading.loadingCircular.visibility = View.VISIBLE
        mPaymentViewModel?.loadOrderByID(mID ?: "")
    }


    private fun initListAdapter() {
        val currentStatus = mOrderHistoryModel?.orderStatus?.last()?.status ?: ""
        mAdapter = MyOrderDetailListAdapter(this, mSectionModelManager, currentStatus)
        binding.recyclerViewMyOrder.layoutManager = LinearLayoutManager(this)
        binding.recyclerViewMyOrder.adapter = mAdapter


        // The tracking number of the tapped row is added as the track query value of the tracking
        // URL, and that page opens in the in-app web view.
        mAdapter?.setOnClickShippingStatus { shippingStatusModel ->
            val trackingNumber = shippingStatusModel?.trackingNumber
            val url = "https://th.kerryexpress.com/th/track/?track=${trackingNumber}"
            val intent = WebViewActivity.createWithURL(this, url)
            startActivity(intent)
        }

        // The review screen gets the tapped product and this order's id, under the same id key
        // this activity reads.
        mAdapter?.onClickReview = { product ->
            val intent = Intent(this, ReviewProductActivity::class.java)
            intent.putExtra(INTENT_ORDER_DETAIL, product)
            intent.putExtra(INTENT_ID_KEY, mID)
            startActivity(intent)
        }

    }

    private fun initViewModel() {
        val container = Injector.getInjector(this)
        val factory = ViewModelFactory(container)
        // The provider scopes the view model to this activity, and the observer below follows the
        // activity lifecycle.
        mPaymentViewModel = ViewModelProvider(this, factory).get(PaymentViewModel::class.java)
        mPaymentViewModel?.orderHistoryResultModel?.observe(this, Observer { response ->
            if (response.responseError?.errorCode != null) {
                onDataError(response.responseError!!)
            } else {
                onDataSuccess(response)
            }
        })
    }

    private fun onDataSuccess(response: OrderResultModel) {
        this.mOrderHistoryModel = response
        mAdapter?.currency = response.currency
        binding.loading.loadingCircular.visibility = View.GONE
        // The line-status section and the tracking section each get the whole response as a single
        // row.
        mSectionModelManager.mappingSectionModelWithName(
            MyOrderItemType.LINE_STATUS_ITEM_TYPE.toString(),
            SectionModel(
                response,
                1,
                false
            )
        )

        mSectionModelManager.mappingSectionModelWithName(
            MyOrderItemType.TRACKING_INFO__ITEM_TYPE.toString(),
            SectionModel(
                response,
                1,
                false
            )
        )

        // The shipping-status section gets one row per product. With null or empty products, no
        // mapping call is made for it here.
        response.products?.let { products ->
            if (products.isNotEmpty()) {
                mSectionModelManager.mappingSectionModelWithName(
                    MyOrderItemType.SHIPPING_STATUS_TYPE.toString(),
                    SectionModel(
                        products,
                        products.size,
                        false
                    )
                )
            }
        }

        // A row is added only when the value is not null and is not exactly the string "0". For
        // example, shippingFee "40" with currency "USD" gives "40 USD", and totalDiscount "15"
        // gives "-15 USD".
        val otherNumberList = mutableListOf<MyOrderDetailOtherNumberItem.OtherNumber>()
        if (response.shippingFee != null && response.shippingFee != "0") {
            otherNumberList.add(
                MyOrderDetailOtherNumberItem.OtherNumber(
                resources.getString(R.string.checkout_shipping_fee_label),
                "${response.shippingFee} ${response.currency}"
            ))
        }
        if (response.totalDiscount != null && response.totalDiscount != "0") {
            otherNumberList.add(
                MyOrderDetailOtherNumberItem.OtherNumber(
                    resources.getString(R.string.checkout_discount),
                    "-${response.totalDiscount} ${response.currency}"
                ))
        }

        mSectionModelManager.mappingSectionModelWithName(
            MyOrderItemType.OTHER_NUMBER_TYPE.toString(),
            SectionModel(
                otherNumberList,
                otherNumberList.size,
                false
            )
        )
        // The refresh comes after every section is mapped, so the list is redrawn once per
        // response.
        mAdapter?.updateData()
    }

    companion object {
        private const val INTENT_ID_KEY = "order_id"
        private const val INTENT_ORDER_DETAIL = "orderDetail"
        /**
         * The id key is private, so this is the way callers attach the id this activity reads in
         * onCreate.
         */
        fun createWithID(context: Context, id: String): Intent {
            val intent = Intent(context, MyOrdersDetailActivity::class.java)
            intent.putExtra(INTENT_ID_KEY, id)
            return intent
        }
    }
}
