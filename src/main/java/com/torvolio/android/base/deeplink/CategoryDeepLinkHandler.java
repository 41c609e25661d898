/*
 * Handles links whose first path segment is "categories" and that have at least one more segment.
 * It passes the second and last segments, the query filters and the sort to the navigator. The
 * "from" query parameter is stripped from the forwarded filters and turned into a source value.
 * With a router, trackCheckout is called with the controller; without one, trackEventWithParams is
 * called.
 */
package com.torvolio.android.base.deeplink;

import android.content.Context;
import android.net.Uri;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.torvolio.android.analytics.SdkInitializer;
import com.torvolio.android.api.utils.FilterUtils;
import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.core.StringUtils;

import java.util.HashMap;
import java.util.List;

import io.reactivex.Single;

public class CategoryDeepLinkHandler implements DeepLinkHandler {

    private final ShopNavigator navigator;

    CategoryDeepLinkHandler(ShopNavigator navigator) {
        this.navigator = navigator;
    }

    @Override
    public boolean canHandle(Uri uri) {
        boolean isCategoryLink = false;

        if (uri != null && !StringUtils.isNullOrEmpty(uri.toString())) {

            List<String> segments = uri.getPathSegments();

            // Requiring more than one segment keeps segments.get(1) in handle within range when
            // canHandle is checked first. A link with only /categories is rejected.
            if (segments.size() > 1) {
                String firstSegment = segments.get(0);

                isCategoryLink = "categories".equals(firstSegment);
            }
        }

        return isCategoryLink;
    }


    @Override
    public Single<Boolean> handle(Context context, Uri uri, Router router, Controller controller) {

        HashMap<String, String> queryMap = FilterUtils.getQueryParamMap(uri);

        String src = null;
        // src stays null unless "from" equals "sms". Any "from" value is removed, so it never
        // reaches the navigator as a filter. Example: ?from=sms&color=red forwards {color=red}
        // with src "sms"; ?from=email forwards {} with src null.
        if (queryMap != null && !queryMap.keySet().isEmpty() && queryMap.containsKey("from")) {
            if (queryMap.get("from") != null && queryMap.get("from").equals("sms")) {
                src = "sms";
            }
            queryMap.remove("from");
        }

        List<String> segments = uri.getPathSegments();
        // The tracking map is read from the uri again, not from the edited queryMap.
        SdkInitializer.trackDeeplink("categories", FilterUtils.getQueryParamObjectMap(uri));

        if (router != null) {
            // For /categories/shoes/running the second segment is "shoes" and the last is
            // "running". For /categories/shoes both arguments are "shoes".
            navigator.withContext(context)
                    .trackCheckout(controller, router,
                            segments.get(1),
                            segments.get(segments.size() - 1),
                            queryMap,
                            FilterUtils.getSortParam(uri), src);
        } else {
            navigator.withContext(context)
                    .trackEventWithParams(segments.get(1),
                            segments.get(segments.size() - 1),
                            queryMap,
                            FilterUtils.getSortParam(uri));
        }
        return Single.just(true);
    }
}
