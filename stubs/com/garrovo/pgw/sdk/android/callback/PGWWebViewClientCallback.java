// Stand-in for the payment SDK (com.garrovo.pgw.sdk.android), which is not rebuilt here.
package com.garrovo.pgw.sdk.android.callback;

public interface PGWWebViewClientCallback {
    void onPageStarted(String url);

    void onPageFinished(String url);

    void shouldOverrideUrlLoading(String url);
}
