// Stand-in for com.justinnguyenme:base64image's Base64Image (not served by Maven Central).
package com.justinnguyenme.base64image

import android.graphics.Bitmap
import android.util.Base64
import java.io.ByteArrayOutputStream

class Base64Image private constructor() {

    /** Hands [callback] the bitmap as a JPEG (quality 100) in Base64 without line breaks. */
    fun encode(bitmap: Bitmap, callback: (String) -> Unit) {
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
        callback(Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP))
    }

    companion object {
        private val instance = Base64Image()

        @JvmStatic
        fun getInstance(): Base64Image = instance
    }
}
