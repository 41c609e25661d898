/*
 * Handles "wins" deep links, matched by the first query parameter name or, for links without a
 * query, by the first path segment. handle tracks the link, then checks the injected session
 * store. An authenticated user gets setChecked(true); otherwise openUrlWithRequestCode is called
 * with "deepLink" and a request code different from the registered handler's. The session store
 * must be injected before handle is called.
 */
package com.torvolio.android.base.deeplink;

import android.content.Context;
import android.net.Uri;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.torvolio.android.analytics.SdkInitializer;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.api.utils.FilterUtils;
import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.core.StringUtils;

import java.util.List;

import io.reactivex.Single;

//Class to track Wins deeplinks.

public class WinsDeepLinkHandler implements DeepLinkHandler {

    private final ShopNavigator navigator;

    /**
     * Package-private so that WinsDeepLinkInjector can assign it. It is null until then.
     */
    UserDataStore sessionManager;

    WinsDeepLinkHandler(ShopNavigator navigator) {
        this.navigator = navigator;
    }

    @Override
    public boolean canHandle(Uri uri) {

        return uri != null && !StringUtils.isNullOrEmpty(uri.toString()) && isWinsLink(uri);

    }

    @Override
    public Single<Boolean> handle(Context context, Uri uri, Router router, Controller controller) {

        SdkInitializer.trackDeeplink("wins", FilterUtils.getQueryParamObjectMap(uri));

        if(sessionManager.isAuthenticated()) {
            navigator.withContext(context).setChecked(true);
        }else{
            navigator.withContext(context).openUrlWithRequestCode("deepLink",9002);
        }

        return Single.just(true);
    }

    private boolean isWinsLink(Uri uri) {
        String strUri = uri.toString();

        if (StringUtils.isNotEmpty(strUri) && strUri != null && strUri.contains("?")) {
            if(FilterUtils.getFirstQueryParamName(uri).equals("wins"))
                return true;

        } else {
            List<String> segments = uri.getPathSegments();
            if (segments != null && segments.size() > 0 && "wins".equals(uri.getPathSegments().get(0)))
            return true;
        }
        return false;
    }

}
