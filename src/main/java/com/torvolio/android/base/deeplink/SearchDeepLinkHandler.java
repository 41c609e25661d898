/*
 * Handles links whose first path segment is "search" and that have a second segment. That segment
 * goes to the navigator's trackScreen along with the link's query parameter map and sort
 * parameter. It tracks the deep link first and always reports success; router and controller are
 * unused.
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

import java.util.List;

import io.reactivex.Single;

public class SearchDeepLinkHandler implements DeepLinkHandler {

    private final ShopNavigator navigator;

    SearchDeepLinkHandler(ShopNavigator navigator) {
        this.navigator = navigator;
    }

    @Override
    public boolean canHandle(Uri uri) {
        boolean isSearchLink = false;

        if (uri != null && !StringUtils.isNullOrEmpty(uri.toString())) {

            List<String> segments = uri.getPathSegments();

            // Two or more segments are needed because handle reads index 1 without checking. For
            // /search/boots the value passed is "boots", and /search alone is rejected.
            if (segments.size() > 1) {
                String firstSegment = segments.get(0);

                isSearchLink = "search".equals(firstSegment);

            }
        }

        return isSearchLink;
    }


    @Override
    public Single<Boolean> handle(Context context, Uri uri, Router router, Controller controller) {
        List<String> segments = uri.getPathSegments();

        SdkInitializer.trackDeeplink("search", FilterUtils.getQueryParamObjectMap(uri));

        navigator.withContext(context)
                .trackScreen(segments.get(1),
                        FilterUtils.getQueryParamMap(uri),
                        FilterUtils.getSortParam(uri));

        return Single.just(true);
    }
}
