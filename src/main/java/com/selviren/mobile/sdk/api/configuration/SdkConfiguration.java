/*
 * Read-only settings contract that declares getters only, so implementers choose how values are
 * stored and updated. CheckoutView backs each getter with a private field and pairs most of them
 * with setters.
 */
package com.selviren.mobile.sdk.api.configuration;

import com.selviren.mobile.sdk.api.ConfigAlternative;
import com.selviren.mobile.sdk.api.KlarnaEnvironment;
import com.selviren.mobile.sdk.api.KlarnaEventListener2;
import com.selviren.mobile.sdk.api.KlarnaProduct;
import com.selviren.mobile.sdk.api.KlarnaRegion;
import com.selviren.mobile.sdk.api.KlarnaTheme;

import java.util.Set;

public interface SdkConfiguration {
    KlarnaEnvironment getEnvironment();

    KlarnaEventListener2 getEventHandler();

    Set<KlarnaProduct> getProducts();

    KlarnaRegion getRegion();

    ConfigAlternative getResourceEndpoint();

    String getReturnURL();

    KlarnaTheme getTheme();
}
