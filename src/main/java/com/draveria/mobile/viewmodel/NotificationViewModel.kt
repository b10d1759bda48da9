package com.draveria.mobile.viewmodel

import ai.pams.android.kotlin.Pam
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.draveria.mobile.injection.IInjector
import com.draveria.mobile.models.NotificationListModel
import com.draveria.mobile.models.NotificationResultModel
import com.draveria.mobile.repositories.APIRepository
import com.draveria.mobile.repositories.LocalRepository
import com.draveria.mobile.viewmodel.base.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class NotificationViewModel(private val injector: IInjector): BaseViewModel() {
    companion object {
        private var instanceRef: NotificationViewModel? = null

        fun getInstance(): NotificationViewModel? = instanceRef
    }

    private val scope: CoroutineScope
    private val localRepo: LocalRepository
    private val apiRepo: APIRepository

    init {
        scope = CoroutineScope(Dispatchers.IO)
        localRepo = injector.localRepository
        apiRepo = injector.aPIRepository
        // Each new instance replaces the shared reference, so getInstance returns the most
        // recently constructed view model, or null before any exists.
        instanceRef = this
    }

    private val mNotificationResultModel by lazy { MutableLiveData<NotificationResultModel>() }
    val notificationResultModel: MutableLiveData<NotificationResultModel>
        get() = mNotificationResultModel

    private val mNotificationListModel by lazy { MutableLiveData<NotificationListModel>() }
    val notificationListModel: MutableLiveData<NotificationListModel>
        get() = mNotificationListModel

    private val mUnreadCount by lazy { MediatorLiveData<Int>().apply { addSource(notificationListModel) { value = it.items.orEmpty().count { item -> item.isOpen == false } } } }
    fun getUnreadCount(): MutableLiveData<Int>
        = mUnreadCount

    fun loadNotificationList() {
        val customerId: String? = Pam.shared.customerID
        if (customerId != null) {
            // A customer ID takes precedence over a contact ID when both are set.
            Pam.loadPushNotificationsFromCustomerID(injector.context, customerId) {
                notificationListModel.value = NotificationListModel(it.toMutableList())
            }
        }
        else {
            val contactId: String? = Pam.contactID
            if (contactId != null) {
                Pam.loadPushNotifications(injector.context) {
                    notificationListModel.value = NotificationListModel(it.toMutableList())
                }
            }
            else {
                // With neither ID, an empty list is still published so observers receive a value.
                notificationListModel.value = NotificationListModel(mutableListOf())
            }
        }
    }

    /**
     * Returns the launched Job so callers can wait for or cancel the lookup.
     */
    fun loadNotificationByID(id: String): Job {
        return scope.launch {
            // Posts nothing if no list has been loaded yet or no item matches; with duplicate
            // deliverIds the first match wins.
            val result = notificationListModel.value?.items?.filter{ element -> element.deliverId == id }
            if (result != null) {
                val item = result.firstOrNull()
                if (item != null) {
                    // A null isOpen is reported as "false", same as false.
                    var isOpen = "false"
                    if (item.isOpen == true) {
                        isOpen = "true"
                    }
                    // Runs on the IO dispatcher, so the value has to be posted to the main thread
                    notificationResultModel.postValue(NotificationResultModel(item.title, item.description, "${item.date}", item.url, item.thumbnailUrl, item.pixel, item.flex, isOpen))
                }
            }
        }
    }
}
