// Stand-in for the Facebook SDK's LoginManager (facebook-login): sign-in needs no Facebook app or account.
package com.facebook.login

import android.app.Activity
import android.content.Context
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
 * registered right after logIn (as the screens do) still gets the result. Success makes a 60-day
 * token of the device's one Facebook account the current one: its token string and user id are
 * made at the first sign-in and kept in the stand-in's own preferences, so they outlive logOut.
 * With [cancelSignIn] set the callback gets onCancel.
 */
class LoginManager private constructor() {
    private var callback: FacebookCallback<LoginResult>? = null

    fun logIn(activity: Activity, permissions: Collection<String>) {
        val context = activity.applicationContext
        Handler(Looper.getMainLooper()).post { completeLogIn(context) }
    }

    fun logOut() {
        AccessToken.setCurrentAccessToken(null)
    }

    fun registerCallback(callbackManager: CallbackManager, callback: FacebookCallback<LoginResult>) {
        this.callback = callback
    }

    private fun completeLogIn(context: Context) {
        val callback = callback ?: return
        if (cancelSignIn) {
            callback.onCancel()
            return
        }
        val prefs = context.getSharedPreferences("facebook_stand_in", Context.MODE_PRIVATE)
        fun kept(key: String) = prefs.getString(key, null)
            ?: UUID.randomUUID().toString().replace("-", "").also { prefs.edit().putString(key, it).apply() }
        val token = AccessToken(
            token = kept("token"),
            userId = kept("user_id"),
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
