// Stand-in for the Drekkar WebView event bridge, which no registry here serves: binds an EventBus to a
// WebView through a JavaScript interface and hands it to the caller once the page has loaded.
package com.coshx.drekkar;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class Drekkar {

    public interface WhenReady {
        void onReady(EventBus eventBus);
    }

    private Drekkar() {
    }

    public static void getDefault(Context context, WebView webView, WhenReady whenReady) {
        EventBus eventBus = new EventBus(webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(eventBus, EventBus.INTERFACE_NAME);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                whenReady.onReady(eventBus);
            }
        });
    }
}
