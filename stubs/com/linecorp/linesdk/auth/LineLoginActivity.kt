// Stand-in for the LINE SDK's sign-in screen: it shows nothing and returns its result at once, always
// with the device's one LINE account.
package com.linecorp.linesdk.auth

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.linecorp.linesdk.LineApiResponseCode
import java.util.UUID

/**
 * Started for result by the Intent from LineLoginApi.getLoginIntent. Needs a manifest entry with a
 * theme such as @android:style/Theme.NoDisplay, since it finishes inside onCreate.
 */
class LineLoginActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val data = Intent()
        if (LineLoginApi.cancelSignIn) {
            data.putExtra(LineLoginApi.EXTRA_RESPONSE_CODE, LineApiResponseCode.CANCEL.name)
            setResult(RESULT_CANCELED, data)
        } else {
            data.putExtra(LineLoginApi.EXTRA_RESPONSE_CODE, LineApiResponseCode.SUCCESS.name)
            data.putExtra(LineLoginApi.EXTRA_ACCESS_TOKEN, deviceToken())
            setResult(RESULT_OK, data)
        }
        finish()
    }

    /** The token of the LINE account on this device: made at the first sign-in and kept in the stand-in's own preferences. */
    private fun deviceToken(): String {
        val prefs = getSharedPreferences("linesdk_stand_in", MODE_PRIVATE)
        return prefs.getString("access_token", null)
            ?: UUID.randomUUID().toString().replace("-", "").also { prefs.edit().putString("access_token", it).apply() }
    }
}
