// Stand-in for the Facebook SDK's CallbackManager.
package com.facebook

import android.content.Intent

/**
 * Activities hand their results to it. The stand-in starts no Facebook activity, so no result is
 * ever its own: sign-in results reach the callback through LoginManager directly.
 */
interface CallbackManager {
    /** True when the result belonged to the Facebook SDK; always false here. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean

    object Factory {
        @JvmStatic
        fun create(): CallbackManager = object : CallbackManager {
            override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean = false
        }
    }
}
