// Stand-in for the Facebook SDK's FacebookCallback.
package com.facebook

/** Receives the outcome of a Facebook operation such as a sign-in. */
interface FacebookCallback<RESULT> {
    fun onSuccess(result: RESULT)
    fun onCancel()
    fun onError(error: FacebookException)
}
