/*
 * Handles links whose first path segment is "products" and that have a second segment, used as the
 * product identifier. It tracks the deep link, navigates with that identifier and the ECOMMERCE
 * fulfilment type, then sends a PDP tap event with the same identifier. Which navigation method
 * runs depends on whether a router is supplied.
 */
package com.torvolio.android.base.deeplink;

import android.content.Context;
import android.net.Uri;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.torvolio.android.analytics.AnalyticsEventsKt;
import com.torvolio.android.analytics.SdkInitializer;
import com.torvolio.android.api.FulfillmentType;
import com.torvolio.android.api.utils.FilterUtils;
import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.core.StringUtils;

import java.util.List;

import io.reactivex.Single;

public class ProductDeepLinkHandler implements DeepLinkHandler {

    private final ShopNavigator navigator;

    ProductDeepLinkHandler(ShopNavigator navigator) {
        this.navigator = navigator;
    }

    @Override
    public boolean canHandle(Uri uri) {
        boolean isProductLink = false;

        if (uri != null && !StringUtils.isNullOrEmpty(uri.toString())) {

            List<String> segments = uri.getPathSegments();

            // More than one segment is required so that handle can read index 1. /products alone
            // is rejected.
            if (segments.size() > 1) {

                String firstSegment = segments.get(0);

                isProductLink = "products".equals(firstSegment);

            }
        }

        return isProductLink;
    }

    @Override
    public Single<Boolean> handle(Context context, Uri uri, Router router, Controller controller) {

        List<String> segments = uri.getPathSegments();
        SdkInitializer.trackDeeplink("products", FilterUtils.getQueryParamObjectMap(uri));

        // With a router, sendCartUpdate receives it along with the identifier; with a null router,
        // loadUrl is called instead. For /products/12345 both branches receive "12345".
        if (router != null) {
            navigator.withContext(context)
                    .sendCartUpdate(router, segments.get(1), FulfillmentType.ECOMMERCE);
        } else {
            navigator.withContext(context)
                    .loadUrl(segments.get(1), FulfillmentType.ECOMMERCE);
        }

        // Sent after navigation, whichever branch ran.
        AnalyticsEventsKt.trackDeeplinkPdpTap(segments.get(1));

        return Single.just(true);

    }
}
