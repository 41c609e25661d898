/*
 * Mutable bundle of seven values with value-based equality, adjustable through setters after
 * construction. locale and theme pass through l.d in the constructor and in their setters, while
 * the other five are stored unchecked and may be null. equals, hashCode and toString all walk the
 * seven fields in constructor order. Because every field has a setter, changing one while an
 * instance sits in a hash-based collection changes its hash code under that collection.
 */
package com.selviren.mobile.sdk.osm;

import com.selviren.mobile.sdk.api.KlarnaEnvironment;
import com.selviren.mobile.sdk.api.KlarnaRegion;
import com.selviren.mobile.sdk.api.KlarnaTheme;

import kotlin.f.b.l;

public final class OsmClientParams {
    private String clientId;
    private KlarnaEnvironment environment;
    private String locale;
    private String placementKey;
    private Long purchaseAmount;
    private KlarnaRegion region;
    private KlarnaTheme theme;

    /**
     * Argument order differs from field declaration order, and the first three parameters are all
     * String, so swapping clientId, placementKey or locale at a call site still compiles.
     */
    public OsmClientParams(String clientId, String placementKey, String locale, Long purchaseAmount, KlarnaEnvironment klarnaEnvironment, KlarnaRegion klarnaRegion, KlarnaTheme theme) {
        l.d(locale, "locale");
        l.d(theme, "theme");
        this.clientId = clientId;
        this.placementKey = placementKey;
        this.locale = locale;
        this.purchaseAmount = purchaseAmount;
        this.environment = klarnaEnvironment;
        this.region = klarnaRegion;
        this.theme = theme;
    }

    public final String getClientId() {
        return this.clientId;
    }

    public final void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public final String getPlacementKey() {
        return this.placementKey;
    }

    public final void setPlacementKey(String placementKey) {
        this.placementKey = placementKey;
    }

    public final String getLocale() {
        return this.locale;
    }

    public final void setLocale(String locale) {
        l.d(locale, "<set-?>");
        this.locale = locale;
    }

    public final Long getPurchaseAmount() {
        return this.purchaseAmount;
    }

    public final void setPurchaseAmount(Long purchaseAmount) {
        this.purchaseAmount = purchaseAmount;
    }

    public final KlarnaEnvironment getEnvironment() {
        return this.environment;
    }

    public final void setEnvironment(KlarnaEnvironment klarnaEnvironment) {
        this.environment = klarnaEnvironment;
    }

    public final KlarnaRegion getRegion() {
        return this.region;
    }

    public final void setRegion(KlarnaRegion klarnaRegion) {
        this.region = klarnaRegion;
    }

    public final KlarnaTheme getTheme() {
        return this.theme;
    }

    public final void setTheme(KlarnaTheme klarnaTheme) {
        l.d(klarnaTheme, "<set-?>");
        this.theme = klarnaTheme;
    }

    /**
     * Same reference returns true at once, and null or any other type fails instanceof and returns
     * false. Otherwise all seven fields are compared with l.a, and && stops at the first mismatch.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof OsmClientParams) {
                OsmClientParams osmClientParams = (OsmClientParams) obj;
                return l.a((Object) this.clientId, (Object) osmClientParams.clientId) && l.a((Object) this.placementKey, (Object) osmClientParams.placementKey) && l.a((Object) this.locale, (Object) osmClientParams.locale) && l.a(this.purchaseAmount, osmClientParams.purchaseAmount) && l.a(this.environment, osmClientParams.environment) && l.a(this.region, osmClientParams.region) && l.a(this.theme, osmClientParams.theme);
            }
            return false;
        }
        return true;
    }

    /**
     * Folds the fields as h = (h + fieldHash) * 31 for the first six, then adds theme's hash
     * without a final multiply, counting a null field as 0. With only clientId set the result is
     * clientId.hashCode() * 31^6, wrapped to int; with every field null it is 0.
     */
    public int hashCode() {
        String clientId = this.clientId;
        int i = 0;
        int hashCode = (clientId != null ? clientId.hashCode() : 0) * 31;
        String placementKey = this.placementKey;
        int hashCode2 = (hashCode + (placementKey != null ? placementKey.hashCode() : 0)) * 31;
        String locale = this.locale;
        int hashCode3 = (hashCode2 + (locale != null ? locale.hashCode() : 0)) * 31;
        Long purchaseAmount = this.purchaseAmount;
        int hashCode4 = (hashCode3 + (purchaseAmount != null ? purchaseAmount.hashCode() : 0)) * 31;
        KlarnaEnvironment klarnaEnvironment = this.environment;
        int hashCode5 = (hashCode4 + (klarnaEnvironment != null ? klarnaEnvironment.hashCode() : 0)) * 31;
        KlarnaRegion klarnaRegion = this.region;
        int hashCode6 = (hashCode5 + (klarnaRegion != null ? klarnaRegion.hashCode() : 0)) * 31;
        KlarnaTheme klarnaTheme = this.theme;
        if (klarnaTheme != null) {
            i = klarnaTheme.hashCode();
        }
        return hashCode6 + i;
    }

    public String toString() {
        // Prints the fields in constructor order, with nulls shown as the word null; the prefix is
        // OSMClientParams, not the class name's spelling.
        return "OSMClientParams(clientId=" + this.clientId + ", placementKey=" + this.placementKey + ", locale=" + this.locale + ", purchaseAmount=" + this.purchaseAmount + ", environment=" + this.environment + ", region=" + this.region + ", theme=" + this.theme + ")";
    }
}
