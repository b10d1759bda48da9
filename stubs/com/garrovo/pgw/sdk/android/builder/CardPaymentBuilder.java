// Stand-in for the payment SDK (com.garrovo.pgw.sdk.android), which is not rebuilt here.
package com.garrovo.pgw.sdk.android.builder;

import com.garrovo.pgw.sdk.android.model.PaymentCode;
import com.garrovo.pgw.sdk.android.model.PaymentRequest;

/**
 * Payment with a new card. The card fields are accepted but not sent anywhere.
 */
public class CardPaymentBuilder {
    private final PaymentCode paymentCode;
    private final String cardNo;
    private int expiryMonth;
    private int expiryYear;
    private String securityCode;
    private boolean tokenize;

    public CardPaymentBuilder(PaymentCode paymentCode, String cardNo) {
        this.paymentCode = paymentCode;
        this.cardNo = cardNo;
    }

    public CardPaymentBuilder setExpiryMonth(int expiryMonth) {
        this.expiryMonth = expiryMonth;
        return this;
    }

    public CardPaymentBuilder setExpiryYear(int expiryYear) {
        this.expiryYear = expiryYear;
        return this;
    }

    public CardPaymentBuilder setSecurityCode(String securityCode) {
        this.securityCode = securityCode;
        return this;
    }

    public CardPaymentBuilder setTokenize(boolean tokenize) {
        this.tokenize = tokenize;
        return this;
    }

    public PaymentRequest build() {
        return new PaymentRequest(paymentCode);
    }
}
