package com.selviren.mobile.sdk.app.webview;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.selviren.mobile.sdk.app.webview.util.WebViewJsUtils;
import com.selviren.mobile.sdk.core.natives.info.WebViewInterface;

import org.jetbrains.annotations.Nullable;

/**
 *
 *  Provide the WebView information about the host.
 *
 */
public final class WebViewInfo {
    public static final WebViewInfo instance = new WebViewInfo();

    private WebViewInfo() {
    }

    /**
     * Inject the information about the WebView into a WebView.
     *
     * The information is injected in global space,
     * so the WebContents can read the object to get insight on its host environment.
     *
     * If the information is not provided, the global property won't be defined in the WebView
     *
     * @param webView              WebView where to inject the global js property
     * @param jsonstringWebViewInfo json String to be injected
     */
    public final void injectWebViewInfo(@Nullable final WebView webView, @Nullable final String jsonstringWebViewInfo) {

        // Either argument being null makes this a no-op, so the global property is never defined
        // in the page.
        if (null == jsonstringWebViewInfo || null == webView) return;

        // The JSON string is concatenated as-is, so it must already be a valid JavaScript
        // expression. A mask of 2 makes the defaults helper pass a null callback.
        WebViewJsUtils.evaluateJavascriptWithDefaults(
                webView,
                "window.__KlarnaInAppSDKWebViewInfo=" + jsonstringWebViewInfo + ";",
                null,
                2,
                null
        );
    }

    /**
     * Checks if Android CookieManager is available.
     *
     */
    public final boolean isCookieManagerAvailable() {
        // Any Throwable from getInstance, errors included, is turned into false instead of
        // propagating.
        try {
            CookieManager.getInstance();
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Adds the JS bridge to retrieve the WebView info
     *
     * @param webView             WebView whereto add the JS bridge
     * @param jsonStringWebViewInfo information of the WebView to be passed to the WebView itself
     */
    public final void addInfoGetter(
            @Nullable final WebView webView,
            @Nullable final String jsonStringWebViewInfo
    ) {
        if (null != jsonStringWebViewInfo && null != webView) {
            // Page scripts reach this bridge under the given name. It is added only when both
            // arguments are non-null.
            webView.addJavascriptInterface(new WebViewInterface(jsonStringWebViewInfo), "__KlarnaInAppSDKInfoGetter");
        }
    }

    /**
     * Retrieve the version of the WebView package if available.
     *
     */
    public final String getWebViewVersion(@Nullable Context context) {
        // Returns null when the context is null or no package info is found.
        if (context != null) {
            PackageInfo currentWebViewPackage = androidx.o.b_2.a(context);
            if (currentWebViewPackage != null) {
                return currentWebViewPackage.versionName;
            }
        }

        return null;
    }
}
