// Stand-in for the Facebook SDK's AccessToken: tokens are issued by the stand-in LoginManager and kept in memory.
package com.facebook

import java.util.Date

class AccessToken(
    val token: String,
    val userId: String,
    val expires: Date
) {
    val isExpired: Boolean
        get() = Date().after(expires)

    companion object {
        @Volatile
        private var current: AccessToken? = null

        /** The token of the signed-in user, or null when nobody is signed in. */
        @JvmStatic
        fun getCurrentAccessToken(): AccessToken? = current

        @JvmStatic
        fun setCurrentAccessToken(accessToken: AccessToken?) {
            current = accessToken
        }

        /** True when a current token exists and has not expired. */
        @JvmStatic
        fun isCurrentAccessTokenActive(): Boolean = current?.isExpired == false
    }
}
