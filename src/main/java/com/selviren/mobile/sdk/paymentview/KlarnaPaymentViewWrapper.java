/*
 * Deprecated view adapter that forwards most configuration reads and writes to a held payment
 * view. The resource endpoint is the exception and lives in its own field. Only getCategory checks
 * the held view for null; every other forwarding member calls it directly. The protected
 * constructor hands the base view null context and attributes.
 */
package com.selviren.mobile.sdk.paymentview;

import com.selviren.mobile.sdk.api.ConfigAlternative;
import com.selviren.mobile.sdk.api.KlarnaEnvironment;
import com.selviren.mobile.sdk.api.KlarnaEventHandler;
import com.selviren.mobile.sdk.api.KlarnaLoggingLevel;
import com.selviren.mobile.sdk.api.KlarnaProduct;
import com.selviren.mobile.sdk.api.KlarnaRegion;
import com.selviren.mobile.sdk.api.KlarnaTheme;
import com.selviren.mobile.sdk.api.payments.KlarnaPaymentView;
import com.selviren.mobile.sdk.view.KlarnaPaymentViewBase;

import java.util.Set;

@Deprecated
public final class KlarnaPaymentViewWrapper extends KlarnaPaymentViewBase {

    /**
     * Every forwarding method delegates to this view, and both getPaymentView and the internal
     * accessor below return it as is.
     */
    private KlarnaPaymentView paymentView;

    @Override
    public KlarnaPaymentView getPaymentView() {
        return this.paymentView;
    }

    @Override
    public boolean isLoaded() {
        return this.paymentView.isLoaded();
    }

    @Override
    public boolean isReady() {
        return this.paymentView.isReady();
    }

    @Override
    public String getCategory() {
        KlarnaPaymentView paymentView = this.paymentView;
        // A missing held view yields a null category instead of an exception.
        return paymentView != null ? paymentView.getCategory() : null;
    }

    @Override
    public KlarnaEnvironment getEnvironment() {

        return this.paymentView.getEnvironment();
    }

    @Override
    public KlarnaEventHandler getEventHandler() {

        return this.paymentView.getEventHandler();
    }

    public final KlarnaPaymentView getKlarnaPaymentView$klarna_mobile_sdk_fullRelease() {
        return this.paymentView;
    }

    public KlarnaLoggingLevel getLoggingLevel() {

        return this.paymentView.getLoggingLevel();
    }

    @Override
    public Set<KlarnaProduct> getProducts() {

        return this.paymentView.getProducts();
    }

    @Override
    public KlarnaRegion getRegion() {

        return this.paymentView.getRegion();
    }

    @Override
    public ConfigAlternative getResourceEndpoint() {
        // Read from this wrapper's own field rather than forwarded, so the held view never sees
        // this value.
        return this.resourceEndpoint;
    }

    @Override
    public String getReturnURL() {

        return this.paymentView.getReturnURL();
    }

    @Override
    public KlarnaTheme getTheme() {

        return this.paymentView.getTheme();
    }

    @Override
    public void setCategory(String value) {
        // A category can be set only once. After the held view reports a non-null category, any
        // further call throws, even with the same value. Setting null first leaves it settable.
        if (this.paymentView.getCategory() != null) {
            throw new IllegalStateException("Trying to set payment method category twice. You can only set it once.");
        } else {
            this.paymentView.setCategory(value);
        }
    }

    public void setEnvironment(KlarnaEnvironment value) {
        this.paymentView.setEnvironment(value);
    }

    public void setEventHandler(KlarnaEventHandler value) {
        this.paymentView.setEventHandler(value);
    }

    public void setLoggingLevel(KlarnaLoggingLevel value) {

        this.paymentView.setLoggingLevel(value);
    }

    public void setRegion(KlarnaRegion value) {
        this.paymentView.setRegion(value);
    }

    public void setResourceEndpoint(ConfigAlternative value) {

        // Stored locally only; getResourceEndpoint reads it back from here.
        this.resourceEndpoint = value;
    }

    public void setReturnURL(String value) {
        this.paymentView.setReturnURL(value);
    }

    public void setTheme(KlarnaTheme value) {

        this.paymentView.setTheme(value);
    }

    /**
     * Null until setResourceEndpoint is called.
     */
    private ConfigAlternative resourceEndpoint;

    protected KlarnaPaymentViewWrapper() {
        // Both the context and the attribute set passed to the frame layout are null.
        super(null, null);
    }
}
