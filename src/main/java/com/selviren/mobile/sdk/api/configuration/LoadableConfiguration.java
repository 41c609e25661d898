/*
 * Extends SdkConfiguration with a second product set, read through getLoadableProducts.
 */
package com.selviren.mobile.sdk.api.configuration;

import com.selviren.mobile.sdk.api.KlarnaProduct;

import java.util.Set;

public interface LoadableConfiguration extends SdkConfiguration {
    Set<KlarnaProduct> getLoadableProducts();
}
