/*
 * Stores string values by key in the app-private SharedPreferences file named preferences, backing
 * ISecureUserPreference.
 */
package com.draveria.mobile.dao

import android.content.Context
import android.content.SharedPreferences

class SecureUserPreference(val context: Context) : ISecureUserPreference {
    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences("preferences", Context.MODE_PRIVATE)

    override fun saveStringValue(key: String, value: String) {
        // apply updates memory at once and writes to disk in the background, so a following read
        // already sees the value.
        sharedPreferences.edit().putString(key, value).apply()
    }

    override fun getStringValue(key: String, default: String): String {
        return sharedPreferences.getString(key, default) ?: default
    }

    override fun removeValue(key: String) {
        sharedPreferences.edit().remove(key).apply()
    }

}
