// Stand-in for the LINE SDK's sign-in screen: it shows nothing and returns its result at once.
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
            data.putExtra(LineLoginApi.EXTRA_ACCESS_TOKEN, UUID.randomUUID().toString().replace("-", ""))
            setResult(RESULT_OK, data)
        }
        finish()
    }
}
