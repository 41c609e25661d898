package com.selviren.mobile.sdk.api.payments;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the payment provider's payment view, which the embedded SDK copy lacks and whose
 * hosted web page and script bridge cannot run here. It keeps the session's client token and
 * category and reports each step to the registered callbacks as the provider's view does:
 * initialize, load, authorize (the session's client token is handed back as the authorization
 * token) and finalize. Callbacks run on the view's thread after the call returns. Once loaded it
 * shows the payment category it offers, where the provider's page shows its payment form.
 */
public class KlarnaPaymentView extends FrameLayout {

    private final List<PaymentViewCallback> callbacks = new ArrayList<>();
    private final TextView form;
    private String category;
    private String clientToken;
    private String returnUrl;
    private boolean loaded;

    public KlarnaPaymentView(Context context) {
        this(context, null);
    }

    public KlarnaPaymentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        form = new TextView(context);
        addView(form, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void registerPaymentViewCallback(PaymentViewCallback callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void unregisterPaymentViewCallback(PaymentViewCallback callback) {
        callbacks.remove(callback);
    }

    public void initialize(String clientToken, String returnUrl) {
        this.returnUrl = returnUrl;
        if (clientToken == null || clientToken.isEmpty()) {
            error("InvalidClientTokenError", "The client token is missing.", "Initialize");
            return;
        }
        this.clientToken = clientToken;
        post(() -> {
            for (PaymentViewCallback callback : new ArrayList<>(callbacks)) {
                callback.onPaymentViewReady(this);
            }
        });
    }

    public void load(String sessionData) {
        if (clientToken == null) {
            error("NotInitializedError", "The payment view is not initialized.", "Load");
            return;
        }
        loaded = true;
        form.setText(category);
        post(() -> {
            for (PaymentViewCallback callback : new ArrayList<>(callbacks)) {
                callback.onPaymentViewClosed(this);
            }
        });
    }

    public void authorize(boolean autoFinalize, String sessionData) {
        if (!loaded) {
            error("ShowFormFalseError", "The payment view is not loaded.", "Authorize");
            return;
        }
        String token = clientToken;
        post(() -> {
            for (PaymentViewCallback callback : new ArrayList<>(callbacks)) {
                callback.onPaymentViewResult(this, true, token, false);
            }
        });
    }

    public void finalize(String sessionData) {
        if (!loaded) {
            error("ShowFormFalseError", "The payment view is not loaded.", "Finalize");
            return;
        }
        String token = clientToken;
        post(() -> {
            for (PaymentViewCallback callback : new ArrayList<>(callbacks)) {
                callback.onPaymentViewAction(this, true, token);
            }
        });
    }

    private void error(String name, String message, String action) {
        KlarnaPaymentsError error = new KlarnaPaymentsError(name, message, false, action,
                Collections.<String>emptyList());
        post(() -> {
            for (PaymentViewCallback callback : new ArrayList<>(callbacks)) {
                callback.onPaymentViewError(this, error);
            }
        });
    }
}
