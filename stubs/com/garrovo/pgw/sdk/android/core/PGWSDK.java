// Stand-in for the payment SDK (com.garrovo.pgw.sdk.android), which is not rebuilt here.
package com.garrovo.pgw.sdk.android.core;

import com.garrovo.pgw.sdk.android.callback.APIResponseCallback;
import com.garrovo.pgw.sdk.android.core.api.APIServices;
import com.garrovo.pgw.sdk.android.core.api.ApiRequestHandler;
import com.garrovo.pgw.sdk.android.core.api.retrofit.ApiCallback;
import com.garrovo.pgw.sdk.android.core.api.retrofit.ApiError;
import com.garrovo.pgw.sdk.android.model.PGWSDKParams;
import com.garrovo.pgw.sdk.android.model.PaymentRequest;
import com.garrovo.pgw.sdk.android.model.api.CancelTransactionRequest;
import com.garrovo.pgw.sdk.android.model.api.CardTokenInfoRequest;
import com.garrovo.pgw.sdk.android.model.api.ExchangeRateRequest;
import com.garrovo.pgw.sdk.android.model.api.PaymentNotificationRequest;
import com.garrovo.pgw.sdk.android.model.api.PaymentOptionDetailRequest;
import com.garrovo.pgw.sdk.android.model.api.PaymentOptionRequest;
import com.garrovo.pgw.sdk.android.model.api.SystemInitializationRequest;
import com.garrovo.pgw.sdk.android.model.api.TransactionResultRequest;
import com.garrovo.pgw.sdk.android.model.api.TransactionResultResponse;
import com.garrovo.pgw.sdk.android.model.api.TransactionStatusRequest;
import com.garrovo.pgw.sdk.android.model.api.TransactionStatusResponse;
import com.garrovo.pgw.sdk.android.model.api.UserPreferenceRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Entry point of the payment stand-in. No gateway is contacted: every transaction is declined
 * (unpaid) unless test code sets {@link #paidForTests}. Answers are delivered synchronously on the
 * calling thread through ApiRequestHandler.
 */
public final class PGWSDK {
    /** Set only by tests: when true, a transaction with payment details answers paid ("2000"). */
    public static volatile boolean paidForTests = false;

    static final String CODE_SUCCESS = "2000";
    static final String CODE_NOT_FOUND = "2002";
    static final String CODE_DECLINED = "4001";

    private static final PGWSDK instance = new PGWSDK();
    /** Last result per payment token, so transactionStatus repeats what proceedTransaction said. */
    private static final Map<String, TransactionStatusResponse> results = new HashMap<>();

    private final ApiRequestHandler handler = new ApiRequestHandler(new LocalServices());
    private PGWSDKParams params;

    private PGWSDK() {
    }

    public static void initialize(PGWSDKParams params) {
        instance.params = params;
    }

    public static PGWSDK getInstance() {
        return instance;
    }

    public void proceedTransaction(TransactionResultRequest request, APIResponseCallback<TransactionResultResponse> callback) {
        handler.proceedTransaction(request, callback);
    }

    public void transactionStatus(TransactionStatusRequest request, APIResponseCallback<TransactionStatusResponse> callback) {
        handler.transactionStatus(request, callback);
    }

    /** Answers locally; the endpoints the app never calls fail. */
    private static final class LocalServices implements APIServices {
        private static void unavailable(ApiCallback callback) {
            callback.onFailure(new ApiError("Not available in the payment stand-in.", null));
        }

        @Override
        public void proceedTransaction(TransactionResultRequest request, ApiCallback callback) {
            PaymentRequest payment = request.getPayment();
            String channel = payment != null && payment.getPaymentCode() != null
                    ? payment.getPaymentCode().getChannelCode() : "";
            TransactionStatusResponse status;
            if (payment == null) {
                status = new TransactionStatusResponse(CODE_DECLINED, "No payment details.");
            } else if (paidForTests) {
                status = new TransactionStatusResponse(CODE_SUCCESS, "Transaction is successful.");
            } else {
                status = new TransactionStatusResponse(CODE_DECLINED, "Transaction is declined.");
            }
            synchronized (results) {
                results.put(request.getPaymentToken(), status);
            }
            callback.onResponse(new TransactionResultResponse(status.getResponseCode(),
                    status.getResponseDescription(), "", "", channel == null ? "" : channel));
        }

        @Override
        public void transactionStatus(TransactionStatusRequest request, ApiCallback callback) {
            TransactionStatusResponse status;
            synchronized (results) {
                status = results.get(request.getPaymentToken());
            }
            // Only tokens that proceedTransaction handled in this process have a status here; any
            // other token, including one from before the app restarted, gets "2002", whereas the
            // real SDK asks the gateway for the status.
            callback.onResponse(status != null ? status
                    : new TransactionStatusResponse(CODE_NOT_FOUND, "Transaction not found."));
        }

        @Override
        public void cancelTransaction(CancelTransactionRequest request, ApiCallback callback) {
            unavailable(callback);
        }

        @Override
        public void cardTokenInfo(CardTokenInfoRequest request, ApiCallback callback) {
            unavailable(callback);
        }

        @Override
        public void exchangeRate(ExchangeRateRequest request, ApiCallback callback) {
            unavailable(callback);
        }

        @Override
        public void paymentNotification(PaymentNotificationRequest request, ApiCallback callback) {
            unavailable(callback);
        }

        @Override
        public void paymentOptionDetail(PaymentOptionDetailRequest request, ApiCallback callback) {
            unavailable(callback);
        }

        @Override
        public void paymentOption(PaymentOptionRequest request, ApiCallback callback) {
            unavailable(callback);
        }

        @Override
        public void systemInitialization(SystemInitializationRequest request, ApiCallback callback) {
            unavailable(callback);
        }

        @Override
        public void userPreference(UserPreferenceRequest request, ApiCallback callback) {
            unavailable(callback);
        }
    }
}
