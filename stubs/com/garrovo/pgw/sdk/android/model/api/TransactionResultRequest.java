// Stand-in for the payment SDK (com.garrovo.pgw.sdk.android), which is not rebuilt here.
package com.garrovo.pgw.sdk.android.model.api;

import com.garrovo.pgw.sdk.android.model.PaymentRequest;

/**
 * A payment token together with the payment details to charge; built by TransactionResultRequestBuilder.
 */
public class TransactionResultRequest {
    private final String paymentToken;
    private final PaymentRequest payment;

    public TransactionResultRequest(String paymentToken, PaymentRequest payment) {
        this.paymentToken = paymentToken;
        this.payment = payment;
    }

    public String getPaymentToken() {
        return paymentToken;
    }

    public PaymentRequest getPayment() {
        return payment;
    }
}
