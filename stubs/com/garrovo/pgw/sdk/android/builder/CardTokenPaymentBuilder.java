// Stand-in for the payment SDK (com.garrovo.pgw.sdk.android), which is not rebuilt here.
package com.garrovo.pgw.sdk.android.builder;

import com.garrovo.pgw.sdk.android.model.PaymentCode;
import com.garrovo.pgw.sdk.android.model.PaymentRequest;

/**
 * Payment with a saved card token. The token and security code are accepted but not sent anywhere.
 */
public class CardTokenPaymentBuilder {
    private final PaymentCode paymentCode;
    private final String cardToken;
    private String securityCode;

    public CardTokenPaymentBuilder(PaymentCode paymentCode, String cardToken) {
        this.paymentCode = paymentCode;
        this.cardToken = cardToken;
    }

    public CardTokenPaymentBuilder setSecurityCode(String securityCode) {
        this.securityCode = securityCode;
        return this;
    }

    public PaymentRequest build() {
        return new PaymentRequest(paymentCode);
    }
}
