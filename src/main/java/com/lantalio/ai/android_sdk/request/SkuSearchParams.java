/*
 * Parameters for a search by a single SKU, where Gson writes only the sku field because the
 * inherited fields are transient. The constructor passes nulls, so kind and key are null and parts
 * holds one null entry.
 */
package com.lantalio.ai.android_sdk.request;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class SkuSearchParams extends BaseSearchParams {
    @SerializedName("sku")
    public String sku;

    protected SkuSearchParams() {
        super(null, null, null);
    }

    @Override
    public String toJson() {
        // Gson skips null fields by default, so an unset sku gives "{}".
        return new Gson().toJson(this, SkuSearchParams.class);
    }

    public String getSku() {
        return sku;
    }
}
