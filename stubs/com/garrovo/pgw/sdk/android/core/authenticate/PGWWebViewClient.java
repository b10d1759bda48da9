// Stand-in for the payment SDK (com.garrovo.pgw.sdk.android), which is not rebuilt here.
package com.garrovo.pgw.sdk.android.core.authenticate;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garrovo.pgw.sdk.android.callback.PGWWebViewClientCallback;
import com.garrovo.pgw.sdk.android.callback.PGWWebViewTransactionStatusCallback;

/**
 * Passes page events of the 3-D Secure web view on to the app. The stand-in never asks for
 * 3-D Secure, so it has no result page to recognise and never calls onInquiry.
 */
public class PGWWebViewClient extends WebViewClient {
    private final PGWWebViewTransactionStatusCallback transactionStatusCallback;
    private final PGWWebViewClientCallback clientCallback;

    public PGWWebViewClient(PGWWebViewTransactionStatusCallback transactionStatusCallback,
                            PGWWebViewClientCallback clientCallback) {
        this.transactionStatusCallback = transactionStatusCallback;
        this.clientCallback = clientCallback;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (clientCallback != null) clientCallback.onPageStarted(url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (clientCallback != null) clientCallback.onPageFinished(url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        if (clientCallback != null) clientCallback.shouldOverrideUrlLoading(request.getUrl().toString());
        return false;
    }
}
