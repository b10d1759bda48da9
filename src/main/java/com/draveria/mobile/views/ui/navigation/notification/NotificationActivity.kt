/*
 * Shows the notification list screen: it sets up the header, a RecyclerView backed by
 * NotificationListAdapter and pull-to-refresh, then observes notificationListModel on the shared
 * NotificationViewModel. Each reload clears the adapter and asks the view model to load again.
 * When data arrives, the observer hides both loading indicators and passes the result to
 * onDataError or to onNotificationLoaded. initRecycleView runs before the first reload because
 * reload and the observer reach the adapter through a nullable field, and calls made while it is
 * still null are skipped.
 */
package com.draveria.mobile.views.ui.navigation.notification

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.draveria.mobile.R
import com.draveria.mobile.analytics.TrackAnalytics
import com.draveria.mobile.databinding.ActivityNotificationBinding
import com.draveria.mobile.injection.Injector
import com.draveria.mobile.models.NotificationListModel
import com.draveria.mobile.repositories.LocalRepository
import com.draveria.mobile.viewmodel.NotificationViewModel
import com.draveria.mobile.views.common.BaseActivity

class NotificationActivity : BaseActivity() {


    private lateinit var binding: ActivityNotificationBinding
    private var mAdapter:NotificationListAdapter? = null
    private var mNotificationViewModel:NotificationViewModel? = null
    private var mNotiList:NotificationListModel? = null
    private var mLocalRepo:LocalRepository? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityNotificationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED

        binding.include.appTitle.text = resources.getString(R.string.notification_title)

        binding.include.backButton.setOnClickListener {
            finish()
        }

        binding.include.navMenu.visibility = View.INVISIBLE

        initRecycleView()

        binding.notificationRefresh.setOnRefreshListener {
            reload()
        }

        mNotificationViewModel = NotificationViewModel.getInstance()

        // Runs for each list result and hides the spinner and the refresh indicator whether the
        // load succeeded or failed.
        mNotificationViewModel?.notificationListModel?.observe(this) { data ->
            binding.loading.loadingCircular.visibility = View.GONE
            binding.notificationRefresh.isRefreshing = false

            // A result counts as failed only when responseError carries a non-null errorCode; an
            // error object with a null code goes down the success path.
            if (data.responseError?.errorCode != null) {
                onDataError(data.responseError!!)
            } else {
                onNotificationLoaded(data)
            }

        }
        
        mLocalRepo = Injector.getInjector(this).localRepository

        reload()

    }


    private fun initRecycleView() {
        mAdapter = NotificationListAdapter.createAdapter(this)
        // This handler only logs an analytics event, with a missing title, pixel, flex or url sent
        // as an empty string; the adapter opens the notification before calling it.
        mAdapter?.onClickListItem = { notiItem ->
            val customDimension: MutableMap<String, String> = mutableMapOf()
            customDimension["notification_name"] = "${notiItem.title ?: ""}"
            customDimension["notification_pixel"] = "${notiItem.pixel ?: ""}"
            customDimension["notification_flex"] = "${notiItem.flex ?: ""}"
            customDimension["notification_url"] = "${notiItem.url ?: ""}"

            TrackAnalytics.getInstance()?.event("", "click_select_noti", "notification", customDimension)
        }

        mAdapter?.onScrollToEnd = {
        }

        binding.notificationRecyclerview.layoutManager = LinearLayoutManager(this)
        binding.notificationRecyclerview.adapter = mAdapter
    }


    private fun onNotificationLoaded(model:NotificationListModel) {
        mNotiList = model
        mAdapter?.updateData(model)
        val totalItem = model.items?.size ?: 0
        // A null items list counts as zero, so the empty-state view shows for both a null list and
        // an empty one.
        if (totalItem == 0) {
            binding.noNoti.visibility = View.VISIBLE
        } else {
            binding.noNoti.visibility = View.GONE
        }
    }


    fun reload() {
        // Clearing comes first because updateData appends to any model it already holds; without
        // it, a refresh would add the fresh items after the old ones.
        mAdapter?.clearData()

        mNotificationViewModel?.loadNotificationList()
    }

}
