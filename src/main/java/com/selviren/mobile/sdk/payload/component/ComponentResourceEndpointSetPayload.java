/*
 * Reports that a resource endpoint was set on a component, as a payload named "component" with a
 * single "resourceEndpoint" field holding the chosen ConfigAlternative's name() string.
 */
package com.selviren.mobile.sdk.payload.component;

import com.selviren.mobile.sdk.api.ConfigAlternative;
import com.selviren.mobile.sdk.payload.Payload;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ComponentResourceEndpointSetPayload implements Payload {

    /**
     * Type, unique identifier of events of this kind
     */
    private final String type = "component";

    /**
     * Flag for specifying the [ConfigAlternative]
     */
    private final ConfigAlternative resourceEndpoint;

    public String getName() {
        return this.type;
    }

    public Map<String, String> getFields() {
        // Relies on the constructor's null check; without it, this name() call would throw for a
        // missing endpoint.
        return MapsKt.mutableMapOf(TuplesKt.to("resourceEndpoint", this.resourceEndpoint.name()));
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ComponentResourceEndpointSetPayload) {
                ComponentResourceEndpointSetPayload other = (ComponentResourceEndpointSetPayload)o;
                // Two payloads match when their endpoints are equal; the shared type is ignored.
                if (Intrinsics.areEqual(this.resourceEndpoint, other.resourceEndpoint)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        ConfigAlternative value = this.resourceEndpoint;
        // value is non-null for every instance the constructor builds, so the 0 branch is not
        // reached that way.
        return value != null ? value.hashCode() : 0;
    }

    public String toString() {
        return "ComponentResourceEndpointSetPayload(resourceEndpoint=" + this.resourceEndpoint + ")";
    }

    public ComponentResourceEndpointSetPayload(ConfigAlternative resourceEndpoint) {
        // Rejects null up front so later calls can dereference the endpoint freely.
        Intrinsics.checkNotNullParameter(resourceEndpoint, "resourceEndpoint");
        this.resourceEndpoint = resourceEndpoint;
    }
}
