// Stand-in for the payment SDK (com.garrovo.pgw.sdk.android), which is not rebuilt here.
package com.garrovo.pgw.sdk.android.model.api;

/**
 * Outcome of proceedTransaction. data holds a 3-D Secure URL when one is needed, else "".
 */
public class TransactionResultResponse {
    private final String responseCode;
    private final String responseDescription;
    private final String data;
    private final String invoiceNo;
    private final String channelCode;

    public TransactionResultResponse(String responseCode, String responseDescription, String data,
                                     String invoiceNo, String channelCode) {
        this.responseCode = responseCode;
        this.responseDescription = responseDescription;
        this.data = data;
        this.invoiceNo = invoiceNo;
        this.channelCode = channelCode;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseDescription() {
        return responseDescription;
    }

    public String getData() {
        return data;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public String getChannelCode() {
        return channelCode;
    }
}
