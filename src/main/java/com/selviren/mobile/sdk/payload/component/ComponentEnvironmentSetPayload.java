/*
 * Reports that an environment was set on a component, as a payload named "component" with one
 * "environment" field that holds the value's name() string.
 */
package com.selviren.mobile.sdk.payload.component;

import com.selviren.mobile.sdk.api.KlarnaEnvironment;
import com.selviren.mobile.sdk.payload.Payload;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ComponentEnvironmentSetPayload implements Payload {

    /**
     * Type, unique identifier of events of this kind
     */
    private final String type = "component";

    /**
     * Flag for specifying the [KlarnaEnvironment]
     */
    private final KlarnaEnvironment environment;

    public String getName() {
        return this.type;
    }

    public Map<String, String> getFields() {
        // name() cannot hit null here because the constructor rejects a null environment.
        return MapsKt.mutableMapOf(TuplesKt.to("environment", this.environment.name()));
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ComponentEnvironmentSetPayload) {
                ComponentEnvironmentSetPayload other = (ComponentEnvironmentSetPayload)o;
                // Only the environment decides equality; every instance has the same type.
                if (Intrinsics.areEqual(this.environment, other.environment)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        KlarnaEnvironment value = this.environment;
        // The constructor's check means value is never null for the instances it builds, so this
        // returns the environment's own hash.
        return value != null ? value.hashCode() : 0;
    }

    public String toString() {
        return "ComponentEnvironmentSetPayload(environment=" + this.environment + ")";
    }

    public ComponentEnvironmentSetPayload(KlarnaEnvironment environment) {
        // Throws at once for null, so every stored environment is non-null.
        Intrinsics.checkNotNullParameter(environment, "environment");
        this.environment = environment;
    }
}
