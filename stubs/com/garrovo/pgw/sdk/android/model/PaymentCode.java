// Stand-in for the payment SDK (com.garrovo.pgw.sdk.android), which is not rebuilt here.
package com.garrovo.pgw.sdk.android.model;

/**
 * Payment channel code, e.g. "CC" for card.
 */
public class PaymentCode {
    private final String channelCode;

    public PaymentCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getChannelCode() {
        return channelCode;
    }
}
