/*
 * Holds the SDK part of the browser info record: an isSdkWebView flag, a type label, the enabled
 * product names and an integration name. Only enabledProducts goes through l.d; the other fields
 * may be null. All four are compared, hashed and printed field by field.
 */
package com.selviren.mobile.sdk.core.natives.info;

import java.util.List;

import kotlin.f.b.l;

public final class SDKDetails {

    private final boolean isSdkWebView;
    private final String type;
    private final List<String> enabledProducts;
    private final String integration;

    public final boolean isSdkWebViewEnabled() {
        return isSdkWebView;
    }

    public final String getType() {
        return type;
    }

    public final List<String> getEnabledProducts() {
        return enabledProducts;
    }

    public final String getIntegration() {
        return integration;
    }

    /**
     * The list is stored as the reference given, so the ArrayList built by BrowserInfo.create
     * becomes this field.
     */
    public SDKDetails(boolean isSdkWebView, String type, List<String> enabledProducts, String integration) {
        l.d(enabledProducts, "enabledProducts");
        this.isSdkWebView = isSdkWebView;
        this.type = type;
        this.enabledProducts = enabledProducts;
        this.integration = integration;
    }

    /**
     * Bit 1 is isSdkWebView, 2 type, 4 enabledProducts and 8 integration; for example i = 8 keeps
     * only the integration and uses the other three arguments.
     */
    public static /* synthetic */ SDKDetails copy$default(SDKDetails sdkDetails, boolean isSdkWebView, String type, List<String> enabledProducts, String integration, int i, Object obj) {
        if ((i & 1) != 0) {
            isSdkWebView = sdkDetails.isSdkWebView;
        }
        if ((i & 2) != 0) {
            type = sdkDetails.type;
        }
        if ((i & 4) != 0) {
            enabledProducts = sdkDetails.enabledProducts;
        }
        if ((i & 8) != 0) {
            integration = sdkDetails.integration;
        }
        return sdkDetails.copy(isSdkWebView, type, enabledProducts, integration);
    }

    public final SDKDetails copy(boolean isSdkWebView, String type, List<String> enabledProducts, String integration) {
        l.d(enabledProducts, "enabledProducts");
        return new SDKDetails(isSdkWebView, type, enabledProducts, integration);
    }

    /**
     * Returns the same field as isSdkWebViewEnabled; getTypeName, getEnabledProductList and
     * getIntegrationName likewise mirror getType, getEnabledProducts and getIntegration.
     */
    public final boolean isSdkWebView() {
        return this.isSdkWebView;
    }

    /**
     * The flag is compared with ==, and the other three fields with l.a.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SDKDetails) {
                SDKDetails sdkDetails = (SDKDetails) obj;
                if (this.isSdkWebView == sdkDetails.isSdkWebView && l.a((Object) this.type, (Object) sdkDetails.type) && l.a((Object) this.enabledProducts, (Object) sdkDetails.enabledProducts) && l.a((Object) this.integration, (Object) sdkDetails.integration)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final String getTypeName() {
        return this.type;
    }

    public final List<String> getEnabledProductList() {
        return this.enabledProducts;
    }

    public final String getIntegrationName() {
        return this.integration;
    }

    /**
     * The flag counts as 1 or 0 and goes first: ((flag * 31 + hash(type)) * 31 +
     * hash(enabledProducts)) * 31 + hash(integration). With the flag true and the other three
     * fields each contributing 0, the result is 31 cubed, 29791.
     */
    public int hashCode() {
        int sdkWebViewBit = this.isSdkWebView ? 1 : 0;
        int i3 = (sdkWebViewBit != 0 ? 1 : sdkWebViewBit) * 31;
        String type = this.type;
        int i4 = 0;
        int hashCode = (i3 + (type != null ? type.hashCode() : 0)) * 31;
        List<String> enabledProducts = this.enabledProducts;
        int productsHash = (hashCode + (enabledProducts != null ? enabledProducts.hashCode() : 0)) * 31;
        String integration = this.integration;
        if (integration != null) {
            i4 = integration.hashCode();
        }
        return productsHash + i4;
    }

    /**
     * The label reads isSDKWebView, spelled differently from the field name.
     */
    public String toString() {
        return "SDKDetails(isSDKWebView=" + this.isSdkWebView + ", type=" + this.type + ", enabledProducts=" + this.enabledProducts + ", integration=" + this.integration + ")";
    }
}
