/*
 * Rewrites an OkHttp URL so that it targets a given customer id.
 */
package com.torvolio.android.api.utils;

import okhttp3.HttpUrl;

public final class HttpUrlUtils {
    // Replaces the customer id in the query and in the matching path segment
    public static final HttpUrl withCustomerParam(HttpUrl url, String paramName, String customerId) {
        HttpUrl.Builder builder = url.newBuilder();
        // If either argument is null, the URL is rebuilt unchanged. The query value is replaced
        // only if customerId is already present, and only the first path segment equal to
        // paramName is swapped.
        if(paramName != null && customerId != null) {
            if(url.queryParameterNames().contains("customerId")) {
                builder.setQueryParameter("customerId", customerId);
            }

            int customerIdIndex = url.pathSegments().indexOf(paramName);
            if(customerIdIndex != -1) {
                builder.setPathSegment(customerIdIndex, customerId);
            }
        }

        return builder.build();
    }
}
