/*
 * Listener for state changes of a payment view, where each of the seven methods receives the view
 * that raised the event. The result method adds a success flag, an auth token and a
 * finalize-required flag that is boxed and so may be null.
 */
package com.selviren.mobile.sdk.api.payments;

/**
 * Interface for observing on [KlarnaPaymentView] state changes.
 */
public interface PaymentViewCallback {
    void onPaymentViewReady(KlarnaPaymentView paymentView);
    void onPaymentViewError(KlarnaPaymentView paymentView, KlarnaPaymentsError error);
    void onPaymentViewVisibilityChanged(KlarnaPaymentView paymentView, boolean isVisible);
    void onPaymentViewAction(KlarnaPaymentView paymentView, boolean canBeShownBirthdayField, String action);
    void onPaymentViewResult(KlarnaPaymentView paymentView, boolean success, String authToken, Boolean finalize_required);
    void onPaymentViewClosed(KlarnaPaymentView paymentView);
    void onPaymentViewFailure(KlarnaPaymentView paymentView, boolean fatal, String error);
}
