/*
 * Reports that a region was set on a component: a payload named "component" whose only field,
 * "region", holds the region's name() string.
 */
package com.selviren.mobile.sdk.payload.component;

import com.selviren.mobile.sdk.api.KlarnaRegion;
import com.selviren.mobile.sdk.payload.Payload;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ComponentRegionSetPayload implements Payload {

    /**
     * Type, unique identifier of events of this kind
     */
    private final String type = "component";

    /**
     * Flag for specifying the [KlarnaRegion]
     */
    private final KlarnaRegion region;

    public String getName() {
        return this.type;
    }

    public Map<String, String> getFields() {
        // The constructor's null check guarantees region is set, so this name() call cannot throw
        // for a null field.
        return MapsKt.mutableMapOf(TuplesKt.to("region", this.region.name()));
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ComponentRegionSetPayload) {
                ComponentRegionSetPayload other = (ComponentRegionSetPayload)o;
                // Equality rests on the region alone, since every instance shares the same type.
                if (Intrinsics.areEqual(this.region, other.region)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        KlarnaRegion value = this.region;
        // For constructed instances region is never null, so this is the region's own hash code.
        return value != null ? value.hashCode() : 0;
    }

    public String toString() {
        return "ComponentRegionSetPayload(region=" + this.region + ")";
    }

    public ComponentRegionSetPayload(KlarnaRegion region) {
        // A null region fails here, before any field is stored.
        Intrinsics.checkNotNullParameter(region, "region");
        this.region = region;
    }
}
