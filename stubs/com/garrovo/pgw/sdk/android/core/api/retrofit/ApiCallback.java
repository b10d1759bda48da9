// Stand-in for the payment SDK (com.garrovo.pgw.sdk.android), which is not rebuilt here.
package com.garrovo.pgw.sdk.android.core.api.retrofit;

/**
 * Untyped result of an APIServices call; ApiRequestHandler casts the result to the endpoint's type.
 */
public interface ApiCallback {
    void onFailure(ApiError error);

    void onResponse(Object result);
}
