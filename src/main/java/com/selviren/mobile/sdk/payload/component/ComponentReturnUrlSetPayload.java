/*
 * Reports that a return URL was set on a component, as a payload named "component" whose single
 * "returnUrl" field holds the URL string exactly as given.
 */
package com.selviren.mobile.sdk.payload.component;

import com.selviren.mobile.sdk.payload.Payload;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ComponentReturnUrlSetPayload implements Payload {

    /**
     * Type, unique identifier of events of this kind
     */
    private final String type = "component";

    /**
     * Return URL set on the component
     */
    private final String returnUrl;

    public String getName() {
        return this.type;
    }

    public Map<String, String> getFields() {
        // The URL is stored and published unchanged, with no parsing or validation.
        return MapsKt.mutableMapOf(TuplesKt.to("returnUrl", this.returnUrl));
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ComponentReturnUrlSetPayload) {
                ComponentReturnUrlSetPayload other = (ComponentReturnUrlSetPayload)o;
                if (Intrinsics.areEqual(this.returnUrl, other.returnUrl)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        String value = this.returnUrl;
        // The constructor guarantees a non-null URL, so this is the string's own hash.
        return value != null ? value.hashCode() : 0;
    }

    public String toString() {
        // Prints with the spelling ComponentReturnURLSetPayload and returnURL, which differs from
        // the class and key names.
        return "ComponentReturnURLSetPayload(returnURL=" + this.returnUrl + ")";
    }

    public ComponentReturnUrlSetPayload(String returnUrl) {
        // A null URL throws here, and the error message names the parameter returnURL.
        Intrinsics.checkNotNullParameter(returnUrl, "returnURL");
        this.returnUrl = returnUrl;
    }
}
