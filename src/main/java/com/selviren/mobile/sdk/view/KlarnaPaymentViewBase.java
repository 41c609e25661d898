/*
 * Abstract frame-layout base for payment views that also takes on the checkout and post-purchase
 * configuration contracts. Subclasses supply the wrapped payment view, its category and its loaded
 * and ready states.
 */
package com.selviren.mobile.sdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.selviren.mobile.sdk.api.configuration.CheckoutConfiguration;
import com.selviren.mobile.sdk.api.configuration.PostPurchaseConfiguration;
import com.selviren.mobile.sdk.api.payments.KlarnaPaymentView;

public abstract class KlarnaPaymentViewBase extends FrameLayout implements CheckoutConfiguration, PostPurchaseConfiguration {

    public KlarnaPaymentViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract KlarnaPaymentView getPaymentView();

    public abstract String getCategory();

    public abstract boolean isLoaded();

    public abstract boolean isReady();

    /**
     * Implementations may refuse repeat calls; the wrapper throws once a category is already set.
     */
    public abstract void setCategory(String category);
}
