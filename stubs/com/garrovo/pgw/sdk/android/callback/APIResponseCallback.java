// Stand-in for the payment SDK (com.garrovo.pgw.sdk.android), which is not rebuilt here.
package com.garrovo.pgw.sdk.android.callback;

public interface APIResponseCallback<T> {
    void onResponse(T response);

    void onFailure(Throwable error);
}
