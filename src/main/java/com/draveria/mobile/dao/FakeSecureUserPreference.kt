/*
 * Keeps string preferences for ISecureUserPreference in an in-memory map, so values last only as
 * long as this instance. The constructor seeds an access token and its expiry date.
 */
package com.draveria.mobile.dao

import android.content.Context

class FakeSecureUserPreference(val context: Context) :
    ISecureUserPreference {
    private val store = mutableMapOf<String,String>()
    init {
        store["accessToken"] = "Hello"
        store["accessTokenExpireDate"] = "2019-10-08 12:16:25 +0000"
    }
    override fun saveStringValue(key: String, value: String) {
        store[key] = value
    }

    override fun getStringValue(key: String, default: String): String {
        // Gives the default only when the key is missing. A stored value is returned as it was
        // saved.
        return if (store.containsKey(key)) {store.get(key)!!} else {default}
    }

    override fun removeValue(key: String) {

    }
}
