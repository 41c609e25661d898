/*
 * Records a call made on a standalone web view's client as a Payload in the standaloneWebView
 * category: the method name plus an optional URL, error text and extra parameters. Only method
 * must be non-null, and it is checked in the constructor; there is no factory. getFields maps each
 * of the four values to its own key and keeps null values as entries.
 */
package com.selviren.mobile.sdk.standalone.payload;

import java.util.Map;

import com.selviren.mobile.sdk.payload.Payload;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Class representing the webview client payload for standalone webview
 */
public final class StandaloneWebViewClientCalledPayload implements Payload {

    private final String category;
    private final String method;
    private final String url;
    private final String error;
    private final String extraParams;

    public StandaloneWebViewClientCalledPayload(String method, String url, String error, String extraParams) {
        Intrinsics.checkNotNullParameter(method, "method");
        this.method = method;
        this.url = url;
        this.error = error;
        this.extraParams = extraParams;

        // This category differs from the post-purchase payloads. It is constant and left out of
        // equals and hashCode.
        this.category = "standaloneWebView";
    }

    @Override
    public String getName() {
        return category;
    }

    @Override
    public Map<String, String> getFields() {
        // Insertion order is method, url, error, extraParams; unlike the post-purchase requests,
        // no action entry is added.
        return MapsKt.mapOf(
                TuplesKt.to("method", method),
                TuplesKt.to("url", url),
                TuplesKt.to("error", error),
                TuplesKt.to("extraParams", extraParams)
        );
    }

    @Override
    public boolean equals(Object other) { 
        if (this == other) return true; 
        if (!(other instanceof StandaloneWebViewClientCalledPayload)) return false; 
        StandaloneWebViewClientCalledPayload o = (StandaloneWebViewClientCalledPayload)other; 
         return Intrinsics.areEqual(this.method, o.method) &&  Intrinsics.areEqual(this.url, o.url) &&  Intrinsics.areEqual(this.error, o.error) &&  Intrinsics.areEqual(this.extraParams, o.extraParams);
    } 
    @Override 
    public int hashCode() { 
        // Same 31-multiplier chain over the four fields. With url, error and extraParams all null,
        // the result is method's hash times 31 cubed, wrapping on int overflow.
        int result = (this.method != null ? this.method.hashCode() : 0) * 31;
        result = (result + (this.url != null ? this.url.hashCode() : 0)) * 31;
        result = (result + (this.error != null ? this.error.hashCode() : 0)) * 31;
        result =  result + (this.extraParams != null ? this.extraParams.hashCode() : 0);
        return result; 
    } 

    @Override 
    public String toString() { 
        return "StandaloneWebViewClientCalledPayload(method=" + this.method + ", url=" + this.url + ", error=" + this.error + ", extraParams=" + this.extraParams + ")"; 
    } 
}
