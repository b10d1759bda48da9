// Stand-in for the payment SDK (com.garrovo.pgw.sdk.android), which is not rebuilt here.
package com.garrovo.pgw.sdk.android.model;

import android.content.Context;

import com.garrovo.pgw.sdk.android.enums.APIEnvironment;

public class PGWSDKParams {
    private final Context context;
    private final APIEnvironment apiEnvironment;

    public PGWSDKParams(Context context, APIEnvironment apiEnvironment) {
        this.context = context;
        this.apiEnvironment = apiEnvironment;
    }

    public Context getContext() {
        return context;
    }

    public APIEnvironment getApiEnvironment() {
        return apiEnvironment;
    }
}
