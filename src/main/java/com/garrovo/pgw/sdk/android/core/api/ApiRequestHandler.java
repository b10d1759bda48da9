/*
 * Wraps each payment gateway call on APIServices so callers receive a typed response or a
 * Throwable through APIResponseCallback. Each public method passes its request unchanged to the
 * APIServices method of the same name, together with an anonymous ApiCallback. That callback casts
 * the untyped result to the expected response class and forwards it, turning a null result into a
 * failure. Failures are rebuilt as plain Throwables from the ApiError's message and cause, with an
 * extra log line when the cause is an SSL handshake or certificate path error. The only state is
 * the APIServices instance given at construction, which every call shares.
 */
package com.garrovo.pgw.sdk.android.core.api;

import com.garrovo.pgw.sdk.android.callback.APIResponseCallback;
import com.garrovo.pgw.sdk.android.core.api.retrofit.ApiCallback;
import com.garrovo.pgw.sdk.android.core.api.retrofit.ApiError;
import com.garrovo.pgw.sdk.android.model.api.CancelTransactionRequest;
import com.garrovo.pgw.sdk.android.model.api.CancelTransactionResponse;
import com.garrovo.pgw.sdk.android.model.api.CardTokenInfoRequest;
import com.garrovo.pgw.sdk.android.model.api.CardTokenInfoResponse;
import com.garrovo.pgw.sdk.android.model.api.ExchangeRateRequest;
import com.garrovo.pgw.sdk.android.model.api.ExchangeRateResponse;
import com.garrovo.pgw.sdk.android.model.api.PaymentNotificationRequest;
import com.garrovo.pgw.sdk.android.model.api.PaymentNotificationResponse;
import com.garrovo.pgw.sdk.android.model.api.PaymentOptionDetailRequest;
import com.garrovo.pgw.sdk.android.model.api.PaymentOptionDetailResponse;
import com.garrovo.pgw.sdk.android.model.api.PaymentOptionRequest;
import com.garrovo.pgw.sdk.android.model.api.PaymentOptionResponse;
import com.garrovo.pgw.sdk.android.model.api.SystemInitializationRequest;
import com.garrovo.pgw.sdk.android.model.api.SystemInitializationResponse;
import com.garrovo.pgw.sdk.android.model.api.TransactionResultRequest;
import com.garrovo.pgw.sdk.android.model.api.TransactionResultResponse;
import com.garrovo.pgw.sdk.android.model.api.TransactionStatusRequest;
import com.garrovo.pgw.sdk.android.model.api.TransactionStatusResponse;
import com.garrovo.pgw.sdk.android.model.api.UserPreferenceRequest;
import com.garrovo.pgw.sdk.android.model.api.UserPreferenceResponse;
import com.garrovo.pgw.sdk.android.util.Logger;

import java.security.cert.CertPathValidatorException;

import javax.net.ssl.SSLHandshakeException;

public final class ApiRequestHandler {
    /**
     * Logger tag, the fully qualified class name, shared by every SSL log line below.
     */
    private static final String tag = ApiRequestHandler.class.getName();
    /**
     * Set only by the public constructor and read by every request method, so a null passed in
     * there surfaces as a NullPointerException on the first request.
     */
    private APIServices apiServices;

    /**
     * Private no-argument constructor, so a handler cannot be built without an APIServices; it is
     * never called, hence the suppression.
     */
    @SuppressWarnings("unused")
    private ApiRequestHandler() {
    }

    /**
     * All requests go through this one service object; the handler adds no connection or thread
     * handling of its own.
     */
    public ApiRequestHandler(APIServices apiServices) {
        this.apiServices = apiServices;
    }

    /**
     * The method returns nothing; the outcome reaches the caller only when APIServices invokes the
     * ApiCallback, which calls exactly one of the caller's onResponse or onFailure unless that
     * call itself throws.
     */
    public final void cancelTransaction(CancelTransactionRequest request, final APIResponseCallback<CancelTransactionResponse> callback) {
        apiServices.cancelTransaction(request, new ApiCallback() {
            @Override
            public void onFailure(ApiError error) {
                // If anything in this block throws, for example a null error making getCause()
                // throw NullPointerException, the catch sends a second Throwable to the caller
                // instead; if callback.onFailure itself throws, onFailure is called again from the
                // catch.
                try {
                    // Only the direct cause is checked, so an SSL error nested deeper in the cause
                    // chain is not logged; either way the failure is forwarded the same way below.
                    if (error.getCause() instanceof SSLHandshakeException
                            || error.getCause() instanceof CertPathValidatorException) {
                        Logger.log(tag, "Error in SSL Certificate. " + error.getMessage());
                    }
                    // The ApiError itself is not passed on, only its message and cause: an
                    // ApiError with message "timeout" and a socket timeout cause reaches the
                    // caller as Throwable("timeout", that socket timeout).
                    callback.onFailure(new Throwable(error.getMessage(), error.getCause()));
                } catch (Exception exception) {
                    // The caught exception's own cause is used, not the exception, so a
                    // NullPointerException with no cause becomes a Throwable with its message and
                    // a null cause.
                    callback.onFailure(new Throwable(exception.getMessage(), exception.getCause()));
                }
            }

            @Override
            public void onResponse(Object result) {
                // A null result casts without error; a result of any other class throws
                // ClassCastException here, outside any try block, so the caller's callback is not
                // told.
                CancelTransactionResponse response = (CancelTransactionResponse) result;
                // Callers therefore never receive a null response object.
                if (response != null) {
                    callback.onResponse(response);
                } else {
                    // A missing body is reported with a fixed message and no cause, so callers
                    // cannot tell it apart from other failures by cause.
                    callback.onFailure(new Throwable("Failed to retrieve response from server."));
                }
            }
        });
    }

    /**
     * Same flow as cancelTransaction, mapping the card token info result to CardTokenInfoResponse.
     */
    public final void cardTokenInfo(CardTokenInfoRequest request, final APIResponseCallback<CardTokenInfoResponse> callback) {
        apiServices.cardTokenInfo(request, new ApiCallback() {
            @Override
            public void onFailure(ApiError error) {
                try {
                    // SSL errors are only logged; the failure still goes to the caller unchanged
                    // below.
                    if (error.getCause() instanceof SSLHandshakeException
                            || error.getCause() instanceof CertPathValidatorException) {
                        Logger.log(tag, "Error in SSL Certificate. " + error.getMessage());
                    }
                    callback.onFailure(new Throwable(error.getMessage(), error.getCause()));
                } catch (Exception exception) {
                    callback.onFailure(new Throwable(exception.getMessage(), exception.getCause()));
                }
            }

            @Override
            public void onResponse(Object result) {
                // Cast of the untyped result; a wrong type throws here uncaught, a null falls
                // through to the failure branch.
                CardTokenInfoResponse response = (CardTokenInfoResponse) result;
                if (response != null) {
                    callback.onResponse(response);
                } else {
                    callback.onFailure(new Throwable("Failed to retrieve response from server."));
                }
            }
        });
    }

    /**
     * Same flow as cancelTransaction, delivering ExchangeRateResponse to the caller.
     */
    public final void exchangeRate(ExchangeRateRequest request, final APIResponseCallback<ExchangeRateResponse> callback) {
        apiServices.exchangeRate(request, new ApiCallback() {
            @Override
            public void onFailure(ApiError error) {
                // Any exception thrown while reporting the failure is itself reported to the
                // caller through the catch.
                try {
                    if (error.getCause() instanceof SSLHandshakeException
                            || error.getCause() instanceof CertPathValidatorException) {
                        Logger.log(tag, "Error in SSL Certificate. " + error.getMessage());
                    }
                    callback.onFailure(new Throwable(error.getMessage(), error.getCause()));
                } catch (Exception exception) {
                    callback.onFailure(new Throwable(exception.getMessage(), exception.getCause()));
                }
            }

            @Override
            public void onResponse(Object result) {
                // A null result is turned into the fixed failure message below rather than passed
                // on.
                ExchangeRateResponse response = (ExchangeRateResponse) result;
                if (response != null) {
                    callback.onResponse(response);
                } else {
                    callback.onFailure(new Throwable("Failed to retrieve response from server."));
                }
            }
        });
    }

    /**
     * Same flow as cancelTransaction, delivering PaymentNotificationResponse; the request is
     * forwarded without checks or changes.
     */
    public final void paymentNotification(PaymentNotificationRequest request, final APIResponseCallback<PaymentNotificationResponse> callback) {
        apiServices.paymentNotification(request, new ApiCallback() {
            @Override
            public void onFailure(ApiError error) {
                try {
                    // Logging only; the check does not change what the caller receives.
                    if (error.getCause() instanceof SSLHandshakeException
                            || error.getCause() instanceof CertPathValidatorException) {
                        Logger.log(tag, "Error in SSL Certificate. " + error.getMessage());
                    }
                    callback.onFailure(new Throwable(error.getMessage(), error.getCause()));
                } catch (Exception exception) {
                    callback.onFailure(new Throwable(exception.getMessage(), exception.getCause()));
                }
            }

            @Override
            public void onResponse(Object result) {
                // Cast of the untyped result, null-checked before forwarding.
                PaymentNotificationResponse response = (PaymentNotificationResponse) result;
                if (response != null) {
                    callback.onResponse(response);
                } else {
                    callback.onFailure(new Throwable("Failed to retrieve response from server."));
                }
            }
        });
    }

    /**
     * Same flow as cancelTransaction, delivering PaymentOptionDetailResponse.
     */
    public final void paymentOptionDetail(PaymentOptionDetailRequest request, final APIResponseCallback<PaymentOptionDetailResponse> callback) {
        apiServices.paymentOptionDetail(request, new ApiCallback() {
            @Override
            public void onFailure(ApiError error) {
                // Failures keep only message and cause, as in cancelTransaction.
                try {
                    if (error.getCause() instanceof SSLHandshakeException
                            || error.getCause() instanceof CertPathValidatorException) {
                        Logger.log(tag, "Error in SSL Certificate. " + error.getMessage());
                    }
                    callback.onFailure(new Throwable(error.getMessage(), error.getCause()));
                } catch (Exception exception) {
                    callback.onFailure(new Throwable(exception.getMessage(), exception.getCause()));
                }
            }

            @Override
            public void onResponse(Object result) {
                // A result of the wrong class throws ClassCastException here instead of reaching
                // onFailure.
                PaymentOptionDetailResponse response = (PaymentOptionDetailResponse) result;
                if (response != null) {
                    callback.onResponse(response);
                } else {
                    callback.onFailure(new Throwable("Failed to retrieve response from server."));
                }
            }
        });
    }

    /**
     * Same flow as cancelTransaction, delivering PaymentOptionResponse.
     */
    public final void paymentOption(PaymentOptionRequest request, final APIResponseCallback<PaymentOptionResponse> callback) {
        apiServices.paymentOption(request, new ApiCallback() {
            @Override
            public void onFailure(ApiError error) {
                // Any exception raised while handling the error is caught and reported as a
                // failure instead.
                try {
                    if (error.getCause() instanceof SSLHandshakeException
                            || error.getCause() instanceof CertPathValidatorException) {
                        Logger.log(tag, "Error in SSL Certificate. " + error.getMessage());
                    }
                    callback.onFailure(new Throwable(error.getMessage(), error.getCause()));
                } catch (Exception exception) {
                    callback.onFailure(new Throwable(exception.getMessage(), exception.getCause()));
                }
            }

            @Override
            public void onResponse(Object result) {
                // Cast of the untyped result, null-checked before forwarding.
                PaymentOptionResponse response = (PaymentOptionResponse) result;
                if (response != null) {
                    callback.onResponse(response);
                } else {
                    callback.onFailure(new Throwable("Failed to retrieve response from server."));
                }
            }
        });
    }

    /**
     * Same flow as cancelTransaction, delivering SystemInitializationResponse; nothing here makes
     * other requests wait for this one.
     */
    public final void systemInitialization(SystemInitializationRequest request, final APIResponseCallback<SystemInitializationResponse> callback) {
        apiServices.systemInitialization(request, new ApiCallback() {
            @Override
            public void onFailure(ApiError error) {
                // Failures keep only message and cause, as in cancelTransaction.
                try {
                    if (error.getCause() instanceof SSLHandshakeException
                            || error.getCause() instanceof CertPathValidatorException) {
                        Logger.log(tag, "Error in SSL Certificate. " + error.getMessage());
                    }
                    callback.onFailure(new Throwable(error.getMessage(), error.getCause()));
                } catch (Exception exception) {
                    callback.onFailure(new Throwable(exception.getMessage(), exception.getCause()));
                }
            }

            @Override
            public void onResponse(Object result) {
                // A null result becomes a failure below rather than a null response.
                SystemInitializationResponse response = (SystemInitializationResponse) result;
                if (response != null) {
                    callback.onResponse(response);
                } else {
                    callback.onFailure(new Throwable("Failed to retrieve response from server."));
                }
            }
        });
    }

    /**
     * Sends a TransactionResultRequest and delivers TransactionResultResponse, so the method name
     * and the request type differ, unlike the other methods.
     */
    public final void proceedTransaction(TransactionResultRequest request, final APIResponseCallback<TransactionResultResponse> callback) {
        apiServices.proceedTransaction(request, new ApiCallback() {
            @Override
            public void onFailure(ApiError error) {
                // Failures keep only message and cause, as in cancelTransaction.
                try {
                    if (error.getCause() instanceof SSLHandshakeException
                            || error.getCause() instanceof CertPathValidatorException) {
                        Logger.log(tag, "Error in SSL Certificate. " + error.getMessage());
                    }
                    callback.onFailure(new Throwable(error.getMessage(), error.getCause()));
                } catch (Exception exception) {
                    callback.onFailure(new Throwable(exception.getMessage(), exception.getCause()));
                }
            }

            @Override
            public void onResponse(Object result) {
                // Cast of the untyped result, null-checked before forwarding.
                TransactionResultResponse response = (TransactionResultResponse) result;
                if (response != null) {
                    callback.onResponse(response);
                } else {
                    callback.onFailure(new Throwable("Failed to retrieve response from server."));
                }
            }
        });
    }

    /**
     * Same flow as cancelTransaction, delivering TransactionStatusResponse; each call builds its
     * own callback, so calls share no result state.
     */
    public final void transactionStatus(TransactionStatusRequest request, final APIResponseCallback<TransactionStatusResponse> callback) {
        apiServices.transactionStatus(request, new ApiCallback() {
            @Override
            public void onFailure(ApiError error) {
                // Failures keep only message and cause, as in cancelTransaction.
                try {
                    if (error.getCause() instanceof SSLHandshakeException
                            || error.getCause() instanceof CertPathValidatorException) {
                        Logger.log(tag, "Error in SSL Certificate. " + error.getMessage());
                    }
                    callback.onFailure(new Throwable(error.getMessage(), error.getCause()));
                } catch (Exception exception) {
                    callback.onFailure(new Throwable(exception.getMessage(), exception.getCause()));
                }
            }

            @Override
            public void onResponse(Object result) {
                // A result of the wrong class throws here uncaught; a null becomes a failure.
                TransactionStatusResponse response = (TransactionStatusResponse) result;
                if (response != null) {
                    callback.onResponse(response);
                } else {
                    callback.onFailure(new Throwable("Failed to retrieve response from server."));
                }
            }
        });
    }

    /**
     * Same flow as cancelTransaction, delivering UserPreferenceResponse.
     */
    public final void userPreference(UserPreferenceRequest request, final APIResponseCallback<UserPreferenceResponse> callback) {
        apiServices.userPreference(request, new ApiCallback() {
            @Override
            public void onFailure(ApiError error) {
                // Failures keep only message and cause, as in cancelTransaction.
                try {
                    if (error.getCause() instanceof SSLHandshakeException
                            || error.getCause() instanceof CertPathValidatorException) {
                        Logger.log(tag, "Error in SSL Certificate. " + error.getMessage());
                    }
                    callback.onFailure(new Throwable(error.getMessage(), error.getCause()));
                } catch (Exception exception) {
                    callback.onFailure(new Throwable(exception.getMessage(), exception.getCause()));
                }
            }

            @Override
            public void onResponse(Object result) {
                // Cast of the untyped result, null-checked before forwarding.
                UserPreferenceResponse response = (UserPreferenceResponse) result;
                if (response != null) {
                    callback.onResponse(response);
                } else {
                    callback.onFailure(new Throwable("Failed to retrieve response from server."));
                }
            }
        });
    }
}
