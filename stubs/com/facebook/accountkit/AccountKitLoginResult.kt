// Stand-in for Facebook Account Kit's AccountKitLoginResult and the types it exposes (Account Kit is discontinued).
package com.facebook.accountkit

import android.os.Parcelable

/** The result an Account Kit sign-in screen puts in its result intent. */
interface AccountKitLoginResult : Parcelable {
    val accessToken: AccessToken?
    val authorizationCode: String?
    val error: AccountKitError?
    fun wasCancelled(): Boolean
}

interface AccessToken {
    val accountId: String
    val token: String
}

interface AccountKitError {
    val errorType: Type

    interface Type {
        val message: String
    }
}
