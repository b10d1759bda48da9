package com.draveria.mobile.models

import ai.pams.android.kotlin.models.notification.NotificationItem
import com.google.gson.annotations.SerializedName

/**
 * The push notification inbox, as loaded from PAM.
 */
data class NotificationListModel(
    @SerializedName("items")
    var items: MutableList<NotificationItem>? = null
) : BaseModel()
