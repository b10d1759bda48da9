// Stand-in for Firebase Analytics' FirebaseAnalytics: events are kept in a local log, nothing is sent.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log
import java.util.Collections

class FirebaseAnalytics private constructor() {
    /** Every event logged so far, oldest first, as (name, parameters). */
    val loggedEvents: MutableList<Pair<String, Bundle>> = Collections.synchronizedList(mutableListOf())

    /** The id last given to setUserId. */
    @Volatile
    var currentUserId: String? = null
        private set

    fun logEvent(name: String, params: Bundle?) {
        val copy = if (params != null) Bundle(params) else Bundle()
        loggedEvents.add(name to copy)
        Log.d(TAG, "logEvent $name $copy")
    }

    fun setUserId(id: String?) {
        currentUserId = id
    }

    object Param {
        const val SCREEN_NAME = "screen_name"
        const val SCREEN_CLASS = "screen_class"
        const val ITEM_ID = "item_id"
        const val ITEM_NAME = "item_name"
    }

    object Event {
        const val SCREEN_VIEW = "screen_view"
    }

    companion object {
        private const val TAG = "FirebaseAnalytics"
        private val instance = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}
