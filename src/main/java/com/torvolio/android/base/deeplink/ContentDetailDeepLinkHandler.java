/*
 * Handles links whose first path segment is "contentdetail" and that have a second segment, which
 * it passes to the navigator's showAlert. It records no tracking event, ignores router and
 * controller, and always reports success.
 */
package com.torvolio.android.base.deeplink;

import android.content.Context;
import android.net.Uri;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.core.StringUtils;

import java.util.List;

import io.reactivex.Single;

public final class ContentDetailDeepLinkHandler implements DeepLinkHandler {

    private final ShopNavigator navigator;

    public ContentDetailDeepLinkHandler(
            ShopNavigator launcher
    ) {

        this.navigator = launcher;
    }


    @Override
    public boolean canHandle(Uri uri) {

        boolean isCategoryLink = false;

        if (uri != null && !StringUtils.isNullOrEmpty(uri.toString())) {

            List<String> segments = uri.getPathSegments();

            // More than one segment is required so that segments.get(1) in handle stays in range.
            // /contentdetail alone is rejected, while /contentdetail/abc passes abc on.
            if (segments.size() > 1) {
                String firstSegment = segments.get(0);
                isCategoryLink = "contentdetail".equals(firstSegment);
            }
        }

        return isCategoryLink;
    }

    @Override
    public Single<Boolean> handle(Context context, Uri uri, Router router, Controller controller) {
        List<String> segments = uri.getPathSegments();

        navigator.withContext(context).showAlert(segments.get(1));
        return Single.just(true);
    }
}
