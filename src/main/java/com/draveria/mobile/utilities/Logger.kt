/*
 * Static logging helpers. debug, err and warn discard their message, and only debugLongString
 * writes to logcat, under the tag "APP-DEBUG".
 */
package com.draveria.mobile.utilities

import android.util.Log

class Logger {
    companion object {

        fun debug(msg: String) {
        }

        fun err(msg: String) {
        }

        fun warn(msg: String) {
        }

        // Logs the message in chunks of 1000 characters
        fun debugLongString(msg: String) {
            val chunkSize = 1000

            // For example, 2500 characters give i = 0..2 and the pieces 0-1000, 1000-2000 and
            // 2000-2500.
            for (i in 0..msg.length / chunkSize) {
                var start = i * chunkSize
                var end = (i + 1) * chunkSize
                if (end > msg.length) {
                    end = msg.length
                }
                val tag = "[LONG STRING]"
                Log.d("APP-DEBUG", "${tag} ${msg.substring(start, end)}")
            }
        }
    }
}
