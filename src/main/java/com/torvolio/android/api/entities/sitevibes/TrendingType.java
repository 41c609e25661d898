/*
 * Gson-mapped trending data kinds; UNKNOWN lacks @SerializedName, so Gson uses its constant name.
 */
package com.torvolio.android.api.entities.sitevibes;

import com.google.gson.annotations.SerializedName;

public enum TrendingType
{
	@SerializedName("pageViews")
	PAGEVIEWS,
	@SerializedName("addToCart")
	ADDTOCART,
	@SerializedName("orderData")
	ORDERDATA,
	UNKNOWN;
}
