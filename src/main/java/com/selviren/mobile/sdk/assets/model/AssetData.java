package com.selviren.mobile.sdk.assets.model;

import kotlin.f.b.l;

/**
 * An asset's data along with its source of origin
 *
 * @property data The data passed along with its origin source
 * @property source The source of origin for this asset data
 */
public final class AssetData<T> {
    private final T data;
    private final String source;

    public AssetData(T data, String source) {
        this.data = data;
        this.source = source;
    }

    public final T getData() {
        return this.data;
    }

    public final String getSource() {
        return this.source;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AssetData)) {
            return false;
        }
        AssetData assetData = (AssetData) other;
        // Both fields must match. The same data from two different sources is not equal.
        if (!l.a(this.data, assetData.data) || !l.a((Object) this.source, (Object) assetData.source)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        T t = this.data;
        int i = 0;
        // The hash is 31 * hash(data) + hash(source), with null counting as 0, so both fields null
        // gives 0. This stays consistent with equals because it uses the same two fields.
        int hashCode = (t != null ? t.hashCode() : 0) * 31;
        String str = this.source;
        if (str != null) {
            i = str.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        return "AssetData(data=" + this.data + ", source=" + this.source + ")";
    }
}
