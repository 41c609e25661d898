/*
 * Describes the host application as a payload named "merchant", with app name, package name,
 * version and build number read through AppInfoReader when Companion.create runs. The constructor
 * is private, so create is how outside code builds one. getFields turns the four values into a new
 * string map on every call. Equality, hashing and toString cover those four values and never the
 * fixed type.
 */
package com.selviren.mobile.sdk.payload;

import com.selviren.mobile.sdk.internal.info.AppInfoReader;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * [MerchantInfoPayload] implies information about the merchant, as the app name,
 * binary version, etc
 *
 * @param appName name of the application the [KlarnaMobileSDK] is integrated in
 * @param packageName package name (aka app id) of the application the [KlarnaMobileSDK] is integrated in
 * @param version binary version
 * @param buildNumber binary build number
 */
public final class MerchantInfoPayload implements Payload {

    public static final Companion Companion = new Companion(null);

    /**
     * Type, unique identifier of events of this kind
     */
    private final String type;

    private final String appName;

    private final String packageName;

    private final String version;

    private final String buildNumber;

    @Override
    public String getName() {
        return this.type;
    }

    @Override
    public Map<String, String> getFields() {
        // The app name goes under the key "name", not "appName"; the other keys match the field
        // names, and null values stay as null map entries.
        return MapsKt.mutableMapOf(TuplesKt.to("name", this.appName), TuplesKt.to("buildNumber", this.buildNumber), TuplesKt.to("packageName", this.packageName), TuplesKt.to("version", this.version));
    }

    private MerchantInfoPayload(String appName, String packageName, String version, String buildNumber) {
        this.appName = appName;
        this.packageName = packageName;
        this.version = version;
        this.buildNumber = buildNumber;
        // Every instance gets the same type, which is why equals and hashCode can leave it out.
        this.type = "merchant";
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof MerchantInfoPayload) {
                MerchantInfoPayload other = (MerchantInfoPayload)o;
                // areEqual treats two nulls as equal, so payloads missing the same values still
                // match.
                if (Intrinsics.areEqual(this.appName, other.appName) && Intrinsics.areEqual(this.packageName, other.packageName) && Intrinsics.areEqual(this.version, other.version) && Intrinsics.areEqual(this.buildNumber, other.buildNumber)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String value = this.appName;
        // Folds with multiplier 31: for hashes a, b, c and d of the four values the result is
        // ((a*31+b)*31+c)*31+d, where null counts as 0 and overflow wraps.
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.packageName;
        int partial = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.version;
        result = (partial + (value != null ? value.hashCode() : 0)) * 31;
        value = this.buildNumber;
        return result + (value != null ? value.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "MerchantInfoPayload(appName=" + this.appName + ", packageName=" + this.packageName + ", version=" + this.version + ", buildNumber=" + this.buildNumber + ")";
    }

    public static final class Companion {

        /**
         * Reads all four values from the AppInfoReader singleton at call time, so each call
         * reflects whatever that reader returns then.
         */
        public final MerchantInfoPayload create() {
            return new MerchantInfoPayload(AppInfoReader.INSTANCE.getAppName(), AppInfoReader.INSTANCE.getPackageName(), AppInfoReader.INSTANCE.getAppVersion(), AppInfoReader.INSTANCE.getBuildNumber());
        }

        private Companion() {
        }

        /**
         * Only delegates to the private constructor; it lets the static Companion field be created
         * from the outer class.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
