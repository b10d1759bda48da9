// Stand-in for the payment SDK (com.garrovo.pgw.sdk.android), which is not rebuilt here.
package com.garrovo.pgw.sdk.android.model.api;

public class TransactionStatusResponse {
    private final String responseCode;
    private final String responseDescription;

    public TransactionStatusResponse(String responseCode, String responseDescription) {
        this.responseCode = responseCode;
        this.responseDescription = responseDescription;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseDescription() {
        return responseDescription;
    }
}
