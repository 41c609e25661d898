/*
 * Holds an app's name, version and package name as an immutable value with field-by-field
 * equality, hashing and text form. copy and copy$default never change an instance; they build a
 * new one. BrowserInfo's factory fills one from DeviceInfo.reader.
 */
package com.selviren.mobile.sdk.core.natives.info;

import kotlin.f.b.l;

public final class AppDetails {

    private final String name;
    private final String version;
    private final String packageName;

    public final String getName() {
        return name;
    }

    public final String getVersion() {
        return version;
    }

    public final String getPackageName() {
        return packageName;
    }

    /**
     * No field is checked, so any of the three may be null; equals, hashCode and toString all
     * accept null fields.
     */
    public AppDetails(String name, String version, String packageName) {
        this.name = name;
        this.version = version;
        this.packageName = packageName;
    }

    // Each set bit in i keeps the current value of the matching field.
    public static /* synthetic */ AppDetails copy$default(AppDetails appDetails, String name, String version, String packageName, int i, Object obj) {
        if ((i & 1) != 0) {
            name = appDetails.name;
        }
        if ((i & 2) != 0) {
            version = appDetails.version;
        }
        if ((i & 4) != 0) {
            packageName = appDetails.packageName;
        }
        return appDetails.copy(name, version, packageName);
    }

    public final AppDetails copy(String name, String version, String packageName) {
        return new AppDetails(name, version, packageName);
    }

    /**
     * Returns the same field as getName; getAppVersion and getAppPackageName likewise mirror
     * getVersion and getPackageName.
     */
    public final String getAppName() {
        return this.name;
    }

    public final String getAppVersion() {
        return this.version;
    }

    /**
     * Only another AppDetails whose three fields each pass l.a counts as equal; null or any other
     * type gives false.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AppDetails) {
                AppDetails appDetails = (AppDetails) obj;
                if (l.a((Object) this.name, (Object) appDetails.name) && l.a((Object) this.version, (Object) appDetails.version) && l.a((Object) this.packageName, (Object) appDetails.packageName)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final String getAppPackageName() {
        return this.packageName;
    }

    /**
     * Computed as (hash(name) * 31 + hash(version)) * 31 + hash(packageName), with null counting
     * as 0; for name "a" (hash 97) and the rest null, the result is 97 * 961 = 93217.
     */
    public int hashCode() {
        String name = this.name;
        int i = 0;
        int hashCode = (name != null ? name.hashCode() : 0) * 31;
        String version = this.version;
        int versionHash = (hashCode + (version != null ? version.hashCode() : 0)) * 31;
        String packageName = this.packageName;
        if (packageName != null) {
            i = packageName.hashCode();
        }
        return versionHash + i;
    }

    public String toString() {
        return "AppDetails(name=" + this.name + ", version=" + this.version + ", packageName=" + this.packageName + ")";
    }
}
