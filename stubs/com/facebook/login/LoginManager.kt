// Stand-in for the Facebook SDK's LoginManager (facebook-login): sign-in needs no Facebook app or account.
package com.facebook.login

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import java.util.Date
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * Signs in without a dialog: logIn completes on the next turn of the main loop, so a callback
 * registered right after logIn (as the screens do) still gets the result. Success issues a new
 * 60-day token and makes it the current one; with [cancelSignIn] set the callback gets onCancel.
 */
class LoginManager private constructor() {
    private var callback: FacebookCallback<LoginResult>? = null

    fun logIn(activity: Activity, permissions: Collection<String>) {
        Handler(Looper.getMainLooper()).post { completeLogIn() }
    }

    fun logOut() {
        AccessToken.setCurrentAccessToken(null)
    }

    fun registerCallback(callbackManager: CallbackManager, callback: FacebookCallback<LoginResult>) {
        this.callback = callback
    }

    private fun completeLogIn() {
        val callback = callback ?: return
        if (cancelSignIn) {
            callback.onCancel()
            return
        }
        val token = AccessToken(
            token = UUID.randomUUID().toString().replace("-", ""),
            userId = UUID.randomUUID().toString(),
            expires = Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(60))
        )
        AccessToken.setCurrentAccessToken(token)
        callback.onSuccess(LoginResult(token))
    }

    companion object {
        private val instance = LoginManager()

        /** When true, the user "cancels" every sign-in. */
        @JvmStatic
        @Volatile
        var cancelSignIn = false

        @JvmStatic
        fun getInstance(): LoginManager = instance
    }
}
