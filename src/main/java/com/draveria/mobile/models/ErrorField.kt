/*
 * Per-field server errors for password, username and timestamp; each is null when its key is
 * absent.
 */
package com.draveria.mobile.models

import com.google.gson.annotations.SerializedName

data class ErrorField(
        @SerializedName("password")
        val password: Error?,
        @SerializedName("username")
        val username: Error?,
        @SerializedName("timestamp")
        val timestamp: Error?
)
