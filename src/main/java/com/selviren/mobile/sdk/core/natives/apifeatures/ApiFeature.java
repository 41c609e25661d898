/*
 * Holds one API feature as a name, an integer version and an enabled flag, serialized with Gson
 * under the keys name, version and enabled. Equality and hashing use all three fields. copy builds
 * a new instance and leaves this one unchanged, while the setters change this one in place.
 */
package com.selviren.mobile.sdk.core.natives.apifeatures;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ApiFeature {

    @SerializedName("name")
    private String name;
    @SerializedName("version")
    private int version;
    @SerializedName("enabled")
    private boolean enabled;

    public ApiFeature(String name, int version, boolean enabled) {
        this.name = name;
        this.version = version;
        this.enabled = enabled;
    }

    public final String getName() {
        return this.name;
    }

    public final void setVersion(int version) {
        this.version = version;
    }

    // Each bit of the mask that is set takes that value from the given feature instead of the argument.
    public static ApiFeature copy$default(ApiFeature apiFeature, String name, int version, boolean enabled, int mask, Object marker) {
        // Bits 1, 2 and 4 stand for name, version and enabled. For example, mask 5 keeps this
        // feature's name and enabled flag but takes version from the argument. The marker argument
        // is never read.
        if ((mask & 1) != 0) {
            name = apiFeature.name;
        }
        if ((mask & 2) != 0) {
            version = apiFeature.version;
        }
        if ((mask & 4) != 0) {
            enabled = apiFeature.enabled;
        }
        return apiFeature.copy(name, version, enabled);
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final int getVersion() {
        return this.version;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final ApiFeature copy(String name, int version, boolean enabled) {
        return new ApiFeature(name, version, enabled);
    }

    public final String component1() {
        return this.name;
    }

    public final int component2() {
        return this.version;
    }

    public final boolean component3() {
        return this.enabled;
    }

    @Override
    public boolean equals(Object other) {
        // A reference to the same object is equal at once. Otherwise the names are compared
        // null-safely through areEqual, and version and enabled must match exactly.
        if (this != other) {
            if (other instanceof ApiFeature) {
                ApiFeature apiFeature = (ApiFeature) other;
                if (Intrinsics.areEqual((Object) this.name, (Object) apiFeature.name) && this.version == apiFeature.version && this.enabled == apiFeature.enabled) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String name = this.name;
        // The name's hash (0 for a null name) times 31 plus version, all times 31, then plus 1 if
        // enabled. For a null name, version 2 and enabled true: (0*31+2)*31+1 = 63.
        int hashCode = (((name != null ? name.hashCode() : 0) * 31) + this.version) * 31;
        boolean enabled = this.enabled;
        if (enabled) {
            enabled = true;
        }
        return hashCode + (enabled ? 1 : 0);
    }

    @Override
    public String toString() {
        return "ApiFeature(name=" + this.name + ", version=" + this.version + ", enabled=" + this.enabled + ")";
    }
}
