/*
 * Passes the payment SDK's inquiry event, with its possibly null token, to the inquiry lambda, and
 * does nothing while that lambda is unset.
 */
package com.draveria.mobile.views.checkout.webview

import com.garrovo.pgw.sdk.android.callback.PGWWebViewTransactionStatusCallback

class TransactionCallback : PGWWebViewTransactionStatusCallback {

    var inquiry:((String?)->Unit)? = null

    override fun onInquiry(paymentToken: String?) {
        inquiry?.let {
            it(paymentToken)
        }
    }
}
