// Stand-in for the Facebook SDK's FacebookSdk (com.facebook.android:facebook-core): no Facebook service is reached.
package com.facebook

import android.content.Context

object FacebookSdk {
    /** The stand-in needs no setup: its sign-in works offline. */
    @JvmStatic
    fun sdkInitialize(context: Context) {
    }
}
