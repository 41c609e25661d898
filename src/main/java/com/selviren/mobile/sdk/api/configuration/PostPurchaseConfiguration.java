/*
 * Declares nothing beyond SdkConfiguration and only marks post-purchase configuration holders by
 * type.
 */
package com.selviren.mobile.sdk.api.configuration;

public interface PostPurchaseConfiguration extends SdkConfiguration {
}
