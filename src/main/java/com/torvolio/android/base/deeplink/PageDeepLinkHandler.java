/*
 * Accepts any non-empty link that NavTab.matchesUri recognises and opens the tab that
 * NavTab.fromUri derives from it. Before navigating, it sends a tracking event with all query
 * parameters attached, then reports success.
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
import com.torvolio.android.core.StringUtils;

import io.reactivex.Single;

public class PageDeepLinkHandler implements DeepLinkHandler {

    private final ShopNavigator navigator;

    PageDeepLinkHandler(ShopNavigator navigator) {
        this.navigator = navigator;
    }

    @Override
    public boolean canHandle(Uri uri) {
        return uri != null && !StringUtils.isNullOrEmpty(uri.toString()) && NavTab.matchesUri(uri);
    }

    @Override
    public Single<Boolean> handle(Context context, Uri uri, Router router, Controller controller) {
        // The event name is the first query parameter's name, unlike the fixed names the other
        // handlers use.
        SdkInitializer.trackDeeplink(FilterUtils.getFirstQueryParamName(uri), FilterUtils.getQueryParamObjectMap(uri));
        navigator.withContext(context).navigateTo(NavTab.fromUri(uri));
        return Single.just(true);
    }
}
