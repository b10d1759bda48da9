// Stand-in for the payment SDK (com.garrovo.pgw.sdk.android), which is not rebuilt here.
package com.garrovo.pgw.sdk.android.builder;

import android.content.Context;

import com.garrovo.pgw.sdk.android.enums.APIEnvironment;
import com.garrovo.pgw.sdk.android.model.PGWSDKParams;

public class PGWSDKParamsBuilder {
    private final Context context;
    private final APIEnvironment apiEnvironment;

    public PGWSDKParamsBuilder(Context context, APIEnvironment apiEnvironment) {
        this.context = context;
        this.apiEnvironment = apiEnvironment;
    }

    public PGWSDKParams build() {
        return new PGWSDKParams(context, apiEnvironment);
    }
}
