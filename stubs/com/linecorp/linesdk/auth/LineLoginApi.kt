// Stand-in for the LINE SDK's LineLoginApi: sign-in needs no LINE app or account.
package com.linecorp.linesdk.auth

import android.content.Context
import android.content.Intent
import com.linecorp.linesdk.LineAccessToken
import com.linecorp.linesdk.LineApiResponseCode
import com.linecorp.linesdk.LineCredential

/**
 * getLoginIntent opens [LineLoginActivity], which answers at once with the device's access token (or a
 * cancel when [cancelSignIn] is set); getLoginResultFromIntent reads that answer back.
 */
object LineLoginApi {
    internal const val EXTRA_CHANNEL_ID = "line_channel_id"
    internal const val EXTRA_SCOPES = "line_scopes"
    internal const val EXTRA_RESPONSE_CODE = "line_response_code"
    internal const val EXTRA_ACCESS_TOKEN = "line_access_token"

    /** When true, the user "cancels" every sign-in. */
    @JvmStatic
    @Volatile
    var cancelSignIn = false

    @JvmStatic
    fun getLoginIntent(context: Context, channelId: String, params: LineAuthenticationParams): Intent =
        Intent(context, LineLoginActivity::class.java)
            .putExtra(EXTRA_CHANNEL_ID, channelId)
            .putStringArrayListExtra(EXTRA_SCOPES, ArrayList(params.scopes.map { it.code }))

    @JvmStatic
    fun getLoginResultFromIntent(intent: Intent?): LineLoginResult {
        val code = intent?.getStringExtra(EXTRA_RESPONSE_CODE)
            ?: return LineLoginResult(LineApiResponseCode.INTERNAL_ERROR)
        val responseCode = LineApiResponseCode.valueOf(code)
        val token = intent.getStringExtra(EXTRA_ACCESS_TOKEN)
        return if (responseCode == LineApiResponseCode.SUCCESS && token != null) {
            LineLoginResult(responseCode, LineCredential(LineAccessToken(token)))
        } else {
            LineLoginResult(responseCode)
        }
    }
}
