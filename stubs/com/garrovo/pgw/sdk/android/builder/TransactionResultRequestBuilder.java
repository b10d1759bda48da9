// Stand-in for the payment SDK (com.garrovo.pgw.sdk.android), which is not rebuilt here.
package com.garrovo.pgw.sdk.android.builder;

import com.garrovo.pgw.sdk.android.model.PaymentRequest;
import com.garrovo.pgw.sdk.android.model.api.TransactionResultRequest;

public class TransactionResultRequestBuilder {
    private final String paymentToken;
    private PaymentRequest payment;

    public TransactionResultRequestBuilder(String paymentToken) {
        this.paymentToken = paymentToken;
    }

    public TransactionResultRequestBuilder with(PaymentRequest payment) {
        this.payment = payment;
        return this;
    }

    public TransactionResultRequest build() {
        return new TransactionResultRequest(paymentToken, payment);
    }
}
