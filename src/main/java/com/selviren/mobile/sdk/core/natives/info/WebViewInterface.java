/*
 * Exposes one fixed info string to JavaScript in an Android WebView through the
 * @JavascriptInterface method getWebViewInfo; getInfo returns the same string to Java callers.
 */
package com.selviren.mobile.sdk.core.natives.info;

import android.webkit.JavascriptInterface;

public final class WebViewInterface {

    private final String webViewInfo;

    public final String getInfo() {
        return this.webViewInfo;
    }

    public WebViewInterface(String webViewInfo) {
        this.webViewInfo = webViewInfo;
    }

    @JavascriptInterface
    public final String getWebViewInfo() {
        return this.webViewInfo;
    }
}
