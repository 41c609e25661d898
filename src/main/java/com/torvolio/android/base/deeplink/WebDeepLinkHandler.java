package com.torvolio.android.base.deeplink;

import android.content.Context;
import android.net.Uri;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.core.StringUtils;

import io.reactivex.Single;

/**
 * Fallback DeepLinkHandler for http and https links.
 * This is used as a catchall if no other handler is able to handle the link.
 */
public class WebDeepLinkHandler implements DeepLinkHandler {

    /**
     * The dispatcher uses this only after all other handlers declined, so any otherwise unhandled
     * http or https link ends here.
     */
    private final ShopNavigator navigator;

    WebDeepLinkHandler(ShopNavigator navigator) {
        this.navigator = navigator;
    }

    @Override
    public boolean canHandle(Uri uri) {
        // Scheme comparison ignores case, so "HTTPS" also matches.
        return uri != null && !StringUtils.isNullOrEmpty(uri.toString())
                && ("http".equalsIgnoreCase(uri.getScheme())
                || "https".equalsIgnoreCase(uri.getScheme()));
    }

    @Override
    public Single<Boolean> handle(Context context, Uri uri, Router router, Controller controller) {
        // The whole uri string is passed, including any query and fragment.
        navigator.withContext(context).updateTitle(uri.toString(), "");
        return Single.just(true);
    }
}
