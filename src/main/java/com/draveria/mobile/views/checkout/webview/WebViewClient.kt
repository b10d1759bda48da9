/*
 * Turns the SDK's page start and finish events into two optional lambdas with no arguments and
 * drops the URL. shouldOverrideUrlLoading does nothing here.
 */
package com.draveria.mobile.views.checkout.webview

import com.garrovo.pgw.sdk.android.callback.PGWWebViewClientCallback

class WebViewClient: PGWWebViewClientCallback {

    var pageStarted: (() -> Unit)? = null
    var pageFinished: (() -> Unit)? = null
    override fun onPageStarted(s: String?) {
        pageStarted?.let {
            it()
        }
    }

    override fun onPageFinished(s: String?) {
        pageFinished?.let {
            it()
        }
    }

    override fun shouldOverrideUrlLoading(s: String?) {
    }
}
