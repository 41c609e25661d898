/*
 * Handles links whose first path segment is "raffles" and that have a second segment. It passes
 * that segment to the navigator's openCategory with the ECOMMERCE fulfilment type. It tracks the
 * deep link before navigating and sends an RDP tap event with the same segment afterwards. Router
 * and controller are unused, so the behaviour is the same with or without a router.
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

public class RaffleDeepLinkHandler implements DeepLinkHandler {

    private final ShopNavigator navigator;

    RaffleDeepLinkHandler(ShopNavigator navigator) {
        this.navigator = navigator;
    }

    @Override
    public boolean canHandle(Uri uri) {

        boolean isLink = false;

        if (uri != null && !StringUtils.isNullOrEmpty(uri.toString())) {

            List<String> segments = uri.getPathSegments();

            // Two or more segments keep segments.get(1) in handle within range. For
            // /raffles/spring the value passed on is "spring".
            if (segments.size() > 1) {

                String firstSegment = segments.get(0);

                isLink = "raffles".equals(firstSegment);

            }
        }
        return isLink;
    }

    @Override
    public Single<Boolean> handle(Context context, Uri uri, Router router, Controller controller) {

        List<String> segments = uri.getPathSegments();
        SdkInitializer.trackDeeplink("raffles", FilterUtils.getQueryParamObjectMap(uri));
        navigator.withContext(context)
                .openCategory(segments.get(1), FulfillmentType.ECOMMERCE);

        AnalyticsEventsKt.trackDeeplinkRdpTap(segments.get(1));

        return Single.just(true);
    }
}
