/*
 * Declares string storage by key: save, read with a fallback, remove.
 */
package com.draveria.mobile.dao

interface ISecureUserPreference {
    fun saveStringValue(key: String, value: String)

    fun getStringValue(key: String, default: String): String

    fun removeValue(key: String)
}
