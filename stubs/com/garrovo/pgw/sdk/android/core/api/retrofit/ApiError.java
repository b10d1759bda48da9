// Stand-in for the payment SDK (com.garrovo.pgw.sdk.android), which is not rebuilt here.
package com.garrovo.pgw.sdk.android.core.api.retrofit;

public class ApiError extends Exception {
    public ApiError(String message, Throwable cause) {
        super(message, cause);
    }
}
