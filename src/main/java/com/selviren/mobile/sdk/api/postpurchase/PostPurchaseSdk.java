/*
 * Post-purchase SDK object that serves its settings through both configuration interfaces by
 * returning private fields. It also exposes a callback that is resolved through a
 * WeakValueDelegate. The static initializer builds the property metadata once at class load.
 * getCallback hands index 0 of that array to the delegate, with this instance as owner. When the
 * delegate field is null, getCallback returns null without touching the metadata.
 */
package com.selviren.mobile.sdk.api.postpurchase;

import com.selviren.mobile.sdk.api.ConfigAlternative;
import com.selviren.mobile.sdk.api.KlarnaEnvironment;
import com.selviren.mobile.sdk.api.KlarnaEventListener2;
import com.selviren.mobile.sdk.api.KlarnaProduct;
import com.selviren.mobile.sdk.api.KlarnaRegion;
import com.selviren.mobile.sdk.api.KlarnaTheme;
import com.selviren.mobile.sdk.api.configuration.CheckoutConfiguration;
import com.selviren.mobile.sdk.api.configuration.PostPurchaseConfiguration;
import com.selviren.mobile.sdk.app.webview.WeakValueDelegate;

import java.util.Set;

import kotlin.f.b.r;
import kotlin.f.b.z;
import kotlin.j.i;

public final class PostPurchaseSdk implements CheckoutConfiguration, PostPurchaseConfiguration {

    // Property metadata passed to the callback delegate.
    final static i[] delegatedProperties;

    private Set<KlarnaProduct> products;
    private KlarnaEnvironment environment;
    private KlarnaRegion region;
    private KlarnaTheme theme;
    private ConfigAlternative resourceEndpoint;
    private KlarnaEventListener2 eventHandler;
    private String returnURL;
    /**
     * Delegate that resolves the callback. While it is null, getCallback reports no callback.
     */
    private WeakValueDelegate callback;

    static {
        r reference = new r(PostPurchaseSdk.class, "callback", "getCallback$klarna_mobile_sdk_fullRelease()Lcom/selviren/mobile/sdk/api/postpurchase/KlarnaPostPurchaseSDKCallback;", 0);

        delegatedProperties = new i[]{z.a(reference)};
    }

    public Set<KlarnaProduct> getProducts() {
        return this.products;
    }

    public KlarnaRegion getRegion() {
        return this.region;
    }

    public KlarnaEnvironment getEnvironment() {
        return this.environment;
    }

    public ConfigAlternative getResourceEndpoint() {
        return this.resourceEndpoint;
    }

    public String getReturnURL() {
        return this.returnURL;
    }

    public KlarnaEventListener2 getEventHandler() {
        return this.eventHandler;
    }

    public KlarnaTheme getTheme() {
        return this.theme;
    }

    public final PostPurchaseCallback getCallback() {
        WeakValueDelegate callback = this.callback;
        if (callback == null) {
            return null;
        }
        // The delegate's result is cast to PostPurchaseCallback, so a value of any other non-null
        // type raises ClassCastException here.
        return (PostPurchaseCallback) callback.getValue(this, delegatedProperties[0]);
    }
}
