// Stand-in for the payment SDK (com.garrovo.pgw.sdk.android), which is not rebuilt here.
package com.garrovo.pgw.sdk.android.core.api;

import com.garrovo.pgw.sdk.android.core.api.retrofit.ApiCallback;
import com.garrovo.pgw.sdk.android.model.api.CancelTransactionRequest;
import com.garrovo.pgw.sdk.android.model.api.CardTokenInfoRequest;
import com.garrovo.pgw.sdk.android.model.api.ExchangeRateRequest;
import com.garrovo.pgw.sdk.android.model.api.PaymentNotificationRequest;
import com.garrovo.pgw.sdk.android.model.api.PaymentOptionDetailRequest;
import com.garrovo.pgw.sdk.android.model.api.PaymentOptionRequest;
import com.garrovo.pgw.sdk.android.model.api.SystemInitializationRequest;
import com.garrovo.pgw.sdk.android.model.api.TransactionResultRequest;
import com.garrovo.pgw.sdk.android.model.api.TransactionStatusRequest;
import com.garrovo.pgw.sdk.android.model.api.UserPreferenceRequest;

/**
 * The gateway endpoints. Each call answers through the ApiCallback with the endpoint's response
 * object or an ApiError; ApiRequestHandler turns that into a typed result.
 */
public interface APIServices {
    void cancelTransaction(CancelTransactionRequest request, ApiCallback callback);

    void cardTokenInfo(CardTokenInfoRequest request, ApiCallback callback);

    void exchangeRate(ExchangeRateRequest request, ApiCallback callback);

    void paymentNotification(PaymentNotificationRequest request, ApiCallback callback);

    void paymentOptionDetail(PaymentOptionDetailRequest request, ApiCallback callback);

    void paymentOption(PaymentOptionRequest request, ApiCallback callback);

    void systemInitialization(SystemInitializationRequest request, ApiCallback callback);

    void proceedTransaction(TransactionResultRequest request, ApiCallback callback);

    void transactionStatus(TransactionStatusRequest request, ApiCallback callback);

    void userPreference(UserPreferenceRequest request, ApiCallback callback);
}
