/*
 * Recognises bag deep links by their first path segment, or by the whole link being one of the two
 * bag tab names, and opens the bag tab with the matching bag type. canHandle only inspects the
 * link. handle does the navigation through the injected navigator and reports success even when it
 * does nothing. The dispatcher calls canHandle before handle, so handle never sees a null link.
 */
package com.torvolio.android.base.deeplink;

import android.content.Context;
import android.net.Uri;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.torvolio.android.analytics.SdkInitializer;
import com.torvolio.android.api.utils.FilterUtils;
import com.torvolio.android.base.navigation.NavTab;
import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.base.utils.BagType;
import com.torvolio.android.core.StringUtils;

import java.util.List;

import io.reactivex.Single;

/**
 * Class to handle bag deep linking
 */

public class BagDeepLinkHandler implements DeepLinkHandler {
    private final ShopNavigator navigator;

    BagDeepLinkHandler(ShopNavigator navigator) {
        this.navigator = navigator;
    }

    @Override
    public boolean canHandle(Uri uri) {

        boolean isBagLink = false;

        // A null or empty link is rejected before its path is read, so the segment lookups below
        // never run on it.
        if (uri != null && !StringUtils.isNullOrEmpty(uri.toString())) {

            List<String> segments = uri.getPathSegments();

            if (segments.size() > 0) {
                // Despite the variable name, this is the first path segment. For a link with path
                // /bag/items, segments is [bag, items] and the check sees "bag".
                String lastSegment = segments.get(0);
                isBagLink = "bag".equals(lastSegment)
                        || "tab_bag_bopis".equals(lastSegment)
                        || "tab_bag_ropis".equals(lastSegment);
            }
            // Also accepts a link whose entire text is exactly one of the two tab names, whatever
            // its segments produced.
            if ("tab_bag_bopis".equals(uri.toString()) || "tab_bag_ropis".equals(uri.toString()))
                isBagLink = true;
        }

        return isBagLink;
    }

    @Override
    public Single<Boolean> handle(Context context, Uri uri, Router router, Controller controller) {

        List<String> segments = uri.getPathSegments();

        if (!segments.isEmpty()) {
            String firstSegment = segments.get(0);

            // Only "bag" sends a tracking event, and it reports it under the "tab_bag_bopis" name.
            // Both "bag" and "tab_bag_bopis" open the BOPIS bag. Any other first segment, or an
            // empty path, navigates nowhere but still returns true.
            switch (firstSegment) {
                case "tab_bag_bopis":
                    navigator.withContext(context).navigateToWithListener(NavTab.BAG, BagType.BOPIS_BAG);
                    break;
                case "bag":
                    SdkInitializer.trackDeeplink("tab_bag_bopis", FilterUtils.getQueryParamObjectMap(uri));
                    navigator.withContext(context).navigateToWithListener(NavTab.BAG, BagType.BOPIS_BAG);
                    break;
                case "tab_bag_ropis":
                    navigator.withContext(context).navigateToWithListener(NavTab.BAG, BagType.ROPIS_BAG);
                    break;

            }
        }
        return Single.just(true);
    }
}
