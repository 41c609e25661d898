package com.torvolio.android.base.deeplink;

import android.content.Context;
import android.net.Uri;

import com.a.a.d_2;
import com.a.a.h;
import com.torvolio.android.analytics.SdkInitializer;
import com.torvolio.android.api.utils.FilterUtils;
import com.torvolio.android.base.navigation.NavTab;
import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.core.StringUtils;

import io.reactivex.r;

public class PageDeepLinkHandler implements DeepLinkHandler {

    private final ShopNavigator navigator;

    PageDeepLinkHandler(ShopNavigator navigator) {
        this.navigator = navigator;
    }

    @Override
    public boolean canHandle(Uri uri) {
        // Matching and the target tab both come from NavTab, so matchesUri and fromUri must agree
        // on the same uri.
        return uri != null && !StringUtils.isNullOrEmpty(uri.toString()) && NavTab.matchesUri(uri);
    }

    @Override
    public r<Boolean> handle(Context context, Uri uri, h router, d_2 controller) {
        // The analytics name is the first query parameter's name, not a fixed string as in the
        // other handlers.
        SdkInitializer.trackDeeplink(FilterUtils.getFirstQueryParamName(uri), FilterUtils.getQueryParamObjectMap(uri));
        navigator.withContext(context).navigateTo(NavTab.fromUri(uri));
        return r.a(true);
    }
}
