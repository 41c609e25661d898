/*
 * Holds a browser's name, version and type as an immutable value; only name is passed to l.d on
 * construction and copy. An extra constructor swaps in "android_web_view" as the name, which is
 * how BrowserInfo's factory builds its browser part, with the WebView version and
 * BrowserType.WEB_VIEW as type.
 */
package com.selviren.mobile.sdk.core.natives.info;

import kotlin.f.b.l;

public final class BrowserDetails {

    private final String name;
    private final String version;
    private final String type;

    public final String getName() {
        return name;
    }

    public final String getVersion() {
        return version;
    }

    public final String getType() {
        return type;
    }

    /**
     * version and type are stored unchecked and may be null.
     */
    public BrowserDetails(String name, String version, String type) {
        l.d(name, "name");
        this.name = name;
        this.version = version;
        this.type = type;
    }

    // Falls back to the default browser name when bit 1 of i is set.
    public /* synthetic */ BrowserDetails(String name, String version, String type, int i, kotlin.f.b.g marker) {
        this((i & 1) != 0 ? "android_web_view" : name, version, type);
    }

    /**
     * Bit 1 is name, 2 is version and 4 is type; the result goes through copy, so the chosen name
     * is passed to l.d again.
     */
    public static /* synthetic */ BrowserDetails copy$default(BrowserDetails browserDetails, String name, String version, String type, int i, Object obj) {
        if ((i & 1) != 0) {
            name = browserDetails.name;
        }
        if ((i & 2) != 0) {
            version = browserDetails.version;
        }
        if ((i & 4) != 0) {
            type = browserDetails.type;
        }
        return browserDetails.copy(name, version, type);
    }

    public final BrowserDetails copy(String name, String version, String type) {
        l.d(name, "name");
        return new BrowserDetails(name, version, type);
    }

    /**
     * getBrowserName, getBrowserVersion and getBrowserType return the same fields as getName,
     * getVersion and getType.
     */
    public final String getBrowserName() {
        return this.name;
    }

    public final String getBrowserVersion() {
        return this.version;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof BrowserDetails) {
                BrowserDetails browserDetails = (BrowserDetails) obj;
                if (l.a((Object) this.name, (Object) browserDetails.name) && l.a((Object) this.version, (Object) browserDetails.version) && l.a((Object) this.type, (Object) browserDetails.type)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final String getBrowserType() {
        return this.type;
    }

    /**
     * Uses the same 31-based scheme as AppDetails, (hash(name) * 31 + hash(version)) * 31 +
     * hash(type), where a null version or type adds 0.
     */
    public int hashCode() {
        String name = this.name;
        int i = 0;
        int hashCode = (name != null ? name.hashCode() : 0) * 31;
        String version = this.version;
        int versionHash = (hashCode + (version != null ? version.hashCode() : 0)) * 31;
        String type = this.type;
        if (type != null) {
            i = type.hashCode();
        }
        return versionHash + i;
    }

    public String toString() {
        return "BrowserDetails(name=" + this.name + ", version=" + this.version + ", type=" + this.type + ")";
    }
}
