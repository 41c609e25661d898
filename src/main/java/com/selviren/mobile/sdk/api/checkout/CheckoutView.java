/*
 * Android FrameLayout that is also the configuration object for checkout and post-purchase use. It
 * satisfies both configuration interfaces by returning values kept in its own private fields.
 * Callers fill those fields through the setters, and components read them back through the
 * interface getters. Each setter only stores its argument and starts no further work. It also
 * exposes a held BaseComponent through a final accessor that no configuration interface declares.
 */
package com.selviren.mobile.sdk.api.checkout;

import android.util.Log;
import android.widget.FrameLayout;

import com.selviren.mobile.sdk.api.ConfigAlternative;
import com.selviren.mobile.sdk.api.KlarnaEnvironment;
import com.selviren.mobile.sdk.api.KlarnaEventListener2;
import com.selviren.mobile.sdk.api.KlarnaLogLevel;
import com.selviren.mobile.sdk.api.KlarnaProduct;
import com.selviren.mobile.sdk.api.KlarnaRegion;
import com.selviren.mobile.sdk.api.KlarnaTheme;
import com.selviren.mobile.sdk.api.configuration.CheckoutConfiguration;
import com.selviren.mobile.sdk.api.configuration.PostPurchaseConfiguration;
import com.selviren.mobile.sdk.api.options.CheckoutOptions;
import com.selviren.mobile.sdk.component.impl.BaseComponent;

import java.util.Set;

import kotlin.f.b.l;

public class CheckoutView extends FrameLayout implements CheckoutConfiguration, PostPurchaseConfiguration {

    /**
     * These settings have no initializers, so each getter returns null until its setter has stored
     * a value.
     */
    private KlarnaEnvironment environment;
    private KlarnaRegion region;

    private Set<KlarnaProduct> products;
    private KlarnaTheme theme;
    /**
     * The logging level is not declared by SdkConfiguration, so it can be read only through this
     * class's own getter, not through the interface.
     */
    private KlarnaLogLevel loggingLevel;
    private KlarnaEventListener2 eventHandler;
    private ConfigAlternative resourceEndpoint;
    private String returnURL;

    /**
     * Component tied to this view. It is reachable only through the final accessor below, not
     * through any configuration interface.
     */
    private BaseComponent checkoutController;

    public CheckoutOptions getCheckoutOptions() {
        CheckoutOptions options = new CheckoutOptions(false, false);

        Log.e(CheckoutView.class.getSimpleName(),
                "'checkoutOptions' variable not implemented (KlarnaCheckoutView is work in progress)");
        return options;
    }


    public KlarnaEnvironment getEnvironment() {
        return environment;
    }

    public KlarnaEventListener2 getEventHandler() {
        return eventHandler;
    }

    public KlarnaLogLevel getLoggingLevel() {
        return loggingLevel;
    }


    public Set<KlarnaProduct> getProducts() {
        return products;
    }

    public KlarnaRegion getRegion() {
        return region;
    }

    public ConfigAlternative getResourceEndpoint() {
        return resourceEndpoint;
    }

    public String getReturnURL() {
        return returnURL;
    }

    public KlarnaTheme getTheme() {
        return theme;
    }

    /**
     * The setters for environment, region, event handler and return URL store the argument as
     * given, null included, without calling l.d.
     */
    public void setEnvironment(KlarnaEnvironment environment) {
        this.environment = environment;
    }

    public void setEventHandler(KlarnaEventListener2 eventHandler) {
        this.eventHandler = eventHandler;
    }

    public void setLoggingLevel(KlarnaLogLevel loggingLevel) {
        // This setter, like those for resource endpoint and theme, passes the value to l.d before
        // storing it, unlike the plain setters.
        l.d(loggingLevel, "<set-?>");
        this.loggingLevel = loggingLevel;
    }

    public void setRegion(KlarnaRegion region) {
        this.region = region;
    }

    public void setResourceEndpoint(ConfigAlternative resourceEndpoint) {
        l.d(resourceEndpoint, "<set-?>");
        this.resourceEndpoint = resourceEndpoint;
    }

    public void setReturnURL(String returnURL) {
        this.returnURL = returnURL;
    }

    public void setSnippet(String snippet) {
        l.d(snippet, "snippet");
        String tag = CheckoutView.class.getSimpleName();

        Log.e(tag, "'setSnippet()' method not implemented (KlarnaCheckoutView is work in progress)");
    }

    public void setTheme(KlarnaTheme theme) {
        l.d(theme, "<set-?>");
        this.theme = theme;
    }

    /**
     * Declared final, so subclasses cannot override it. It returns the field as stored.
     */
    public final BaseComponent getCheckoutController$klarna_mobile_sdk_fullRelease() {
        return this.checkoutController;
    }

    protected CheckoutView() {
        super(null);
    }
}
