// Stand-in for the Facebook SDK's AppEventsLogger: app activation is logged locally, nothing is sent.
package com.facebook.appevents

import android.app.Application
import android.util.Log

class AppEventsLogger private constructor() {
    companion object {
        private const val TAG = "AppEventsLogger"

        @JvmStatic
        fun activateApp(application: Application) {
            Log.d(TAG, "activateApp ${application.packageName}")
        }
    }
}
