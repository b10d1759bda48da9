// Stand-in for the payment SDK (com.garrovo.pgw.sdk.android), which is not rebuilt here.
package com.garrovo.pgw.sdk.android.model;

/**
 * Payment details built by CardPaymentBuilder or CardTokenPaymentBuilder. The stand-in charges
 * nothing, so only the payment code is kept.
 */
public class PaymentRequest {
    private final PaymentCode paymentCode;

    public PaymentRequest(PaymentCode paymentCode) {
        this.paymentCode = paymentCode;
    }

    public PaymentCode getPaymentCode() {
        return paymentCode;
    }
}
