/*
 * Shows the user's shipping addresses in a paged, pull-to-refresh list and opens the address form
 * to create or edit entries. onCreate wires the adapter callbacks, gets ShippingAddressViewModel
 * through ViewModelFactory, observes its list LiveData and then requests the first page; each
 * result goes to onDataSuccess or onDataError. Paging state lives in mNextPage, which each
 * response sets and loadMore consumes. With the checkout flag set, tapping an address returns it
 * to the caller. A successful form result sets a flag that makes onResume reload the list about a
 * second later.
 */
package com.draveria.mobile.views.addressmanagement

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.draveria.mobile.R
import com.draveria.mobile.analytics.TrackAnalytics
import com.draveria.mobile.databinding.ActivityShippingAddressManagementBinding
import com.draveria.mobile.injection.Injector
import com.draveria.mobile.models.ShippingAddressResultListModel
import com.draveria.mobile.models.ShippingAddressResultModel
import com.draveria.mobile.viewmodel.ShippingAddressViewModel
import com.draveria.mobile.viewmodel.factories.ViewModelFactory
import com.draveria.mobile.views.checkout.CheckOutActivity
import com.draveria.mobile.views.common.BaseActivity
import com.draveria.mobile.views.myprofile.UpdateAddressMode
import com.draveria.mobile.views.myprofile.UpdateShippingAddressActivity
import com.draveria.mobile.views.ui.navigation.notification.ShippingAddressListAdapter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShippingAddressManagementActivity : BaseActivity() {

    private var mAdapter: ShippingAddressListAdapter? = null
    /**
     * Last successful response. While it is null, reload also shows the full-screen spinner.
     */
    private var mAddressListModel: ShippingAddressResultListModel?=null
    private var mIsCheckoutMode = false
    /**
     * Set by onActivityResult on a successful form result, and cleared on the main thread once the
     * delayed reload has been issued.
     */
    internal var mIsHasActivityResult = false

    private var mShippingAddressViewModel : ShippingAddressViewModel? = null

    /**
     * Next-page token from the last response. The empty string means no further page, so loadMore
     * returns at once.
     */
    private var mNextPage = ""

    companion object{

        /**
         * The create and edit form launches share this request code, so onActivityResult handles
         * both the same way.
         */
        const val SHIPPING_ADDRESS_REQEUST_CODE=4321
        const val CHECKOUT_MODE_KEY="isCheckoutMode"

        fun createWithCheckOut(context: Context) : Intent{
            val intent = Intent(context,ShippingAddressManagementActivity::class.java)
            intent.putExtra(CHECKOUT_MODE_KEY,true)

            return intent
        }

        fun create(context: Context) : Intent{
            return Intent(context,ShippingAddressManagementActivity::class.java)
        }
    }


    lateinit var binding: ActivityShippingAddressManagementBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityShippingAddressManagementBinding.inflate(layoutInflater)
        setContentView(binding.root)

        hideTopBarMenu()
        binding.include.appTitle.setText(resources.getString(R.string.shipping_address_title))
        binding.include.backButton.setOnClickListener {
            finish()
        }

        binding.shippingAddressRefresh.setOnRefreshListener {
            reload()
        }

        // Defaults to false, which is what create() produces because it sets no extra.
        mIsCheckoutMode = intent.getBooleanExtra(CHECKOUT_MODE_KEY,false)

        initRecycleViewAdapter()

        val factory =
            ViewModelFactory(Injector.getInjector(this))
        mShippingAddressViewModel =
            ViewModelProvider(this,factory).get(ShippingAddressViewModel::class.java)

        // Every emission, success or error, first hides both loading indicators. A response with
        // no error code is treated as list data.
        mShippingAddressViewModel?.shippingAddressListModel?.observe(this,{
            binding.loading.loadingCircular.visibility =View.GONE
            binding.shippingAddressRefresh.setRefreshing(false)

            if (it?.responseError?.errorCode == null) {
                onDataSuccess(it!!)

            }else{
                onDataError(it.responseError!!)
            }

        })

        reload()

    }


    override fun onResume() {
        super.onResume()

        if (mIsHasActivityResult){

            // Waits one second off the main thread, then switches to the main thread because
            // reload touches views.
            CoroutineScope(Dispatchers.IO).launch {
                delay(1000)
                withContext(Dispatchers.Main){
                    reload()
                    mIsHasActivityResult = false
                }
            }

        }
    }


    /**
     * Stores the response and hands it to the adapter. Because reload clears the adapter first, a
     * first-page response starts from an empty list.
     */
    private fun onDataSuccess(shippingAddressResultListModel: ShippingAddressResultListModel){

        mNextPage = shippingAddressResultListModel.next ?: ""

        mAddressListModel = shippingAddressResultListModel

        mAdapter?.updateData(shippingAddressResultListModel)
    }

    private fun initRecycleViewAdapter(){

        mAdapter = ShippingAddressListAdapter.createAdapter(this)
        mAdapter?.onClickListItem = {

            // In checkout mode, tapping an address returns it to the caller under
            // INTENT_KEY_ADDDRESS_MODEL with RESULT_OK instead of opening the form.
            if (mIsCheckoutMode){
                val intent = Intent()
                intent.putExtra(CheckOutActivity.INTENT_KEY_ADDDRESS_MODEL,it)
                setResult(Activity.RESULT_OK,intent)
                finish()
            }else{
                gotoAddressForm(it)
            }
        }

        mAdapter?.onClickEditBtn = {
            gotoAddressForm(it)
        }

        // The create form is opened for a result under the shared request code, so saving a new
        // address leads to the delayed reload in onResume.
        mAdapter?.onClickAddItem = {
            //tracking
            TrackAnalytics.getInstance()?.event("","click_add_new_address_item","shipping_address")
            //go to update shipping add from
            val intent = UpdateShippingAddressActivity.createIntent(this, UpdateAddressMode.CREATE_MODE.string)

            startActivityForResult(intent, SHIPPING_ADDRESS_REQEUST_CODE)
        }

        mAdapter?.onScrollToEnd = {
            loadMore()
        }


        binding.shippingAddressRecyclerview.layoutManager = LinearLayoutManager(this)
        binding.shippingAddressRecyclerview.adapter = mAdapter

    }

    internal fun reload(){

        // Only the first load, before any data has arrived, shows the full-screen spinner.
        if (mAddressListModel == null){
            binding.loading.loadingCircular.visibility = View.VISIBLE
        }

        // Clearing the adapter and passing an empty page token restarts paging from the first
        // page; mNextPage is replaced when that response arrives.
        mAdapter?.clearData()

        mShippingAddressViewModel?.loadShipAddressList("")
    }


    private fun loadMore(){
        if (mNextPage == "") return

        binding.loading.loadingCircular.visibility = View.VISIBLE

        mShippingAddressViewModel?.loadShipAddressList(mNextPage)

    }

    /**
     * Opens the form in update mode with the chosen address and the checkout flag, for a result
     * under the shared request code.
     */
    private fun gotoAddressForm(model: ShippingAddressResultModel){
        //tracking
        TrackAnalytics.getInstance()?.event("","click_select_item","shipping_address")
        //go to update shipping add from
        startActivityForResult(
            UpdateShippingAddressActivity.createIntent(
                this,
                UpdateAddressMode.UPDATE_MODE.string,
                model,mIsCheckoutMode
            ),
            SHIPPING_ADDRESS_REQEUST_CODE
        )



    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK for this request code marks the list stale. The reload is deferred to
        // onResume, which runs after this callback.
        if (requestCode == SHIPPING_ADDRESS_REQEUST_CODE
            && resultCode == Activity.RESULT_OK){
            mIsHasActivityResult = true
        }
    }

}
