// Stand-in for Firebase Cloud Messaging's RemoteMessage.
package com.google.firebase.messaging

import android.os.Bundle

/**
 * A push message read from the extras it was delivered with: "gcm.notification.title" and
 * "gcm.notification.body" form the notification, every other string extra is data.
 */
class RemoteMessage(private val bundle: Bundle) {

    val data: Map<String, String>
        get() = bundle.keySet()
            .filter { !it.startsWith(NOTIFICATION_PREFIX) }
            .mapNotNull { key -> bundle.getString(key)?.let { key to it } }
            .toMap()

    val notification: Notification?
        get() {
            val title = bundle.getString(NOTIFICATION_PREFIX + "title")
            val body = bundle.getString(NOTIFICATION_PREFIX + "body")
            return if (title == null && body == null) null else Notification(title, body)
        }

    class Notification(val title: String?, val body: String?)

    private companion object {
        const val NOTIFICATION_PREFIX = "gcm.notification."
    }
}
