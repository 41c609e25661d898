// Stand-in for the Drekkar WebView event bridge, which no registry here serves: named events posted to
// the page as JSON through evaluateJavascript, and events the page raises through the JavaScript
// interface dispatched to the handlers registered for their name.
package com.coshx.drekkar;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public final class EventBus {
    static final String INTERFACE_NAME = "DrekkarBridge";

    public interface Callback {
        void onEvent(String eventName, Object data);
    }

    private final WebView webView;
    private final Map<String, Callback> handlers = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();

    EventBus(WebView webView) {
        this.webView = webView;
    }

    public synchronized void register(String eventName, Callback callback) {
        handlers.put(eventName, callback);
    }

    public synchronized void unregister() {
        handlers.clear();
        webView.removeJavascriptInterface(INTERFACE_NAME);
    }

    public void post(String eventName, Object data) {
        String script = "window.drekkar && window.drekkar.trigger(" + gson.toJson(eventName) + ", "
                + gson.toJson(data) + ");";
        mainHandler.post(() -> webView.evaluateJavascript(script, null));
    }

    /** Called by the page: {@code DrekkarBridge.raise(name, jsonData)}. */
    @JavascriptInterface
    public void raise(String eventName, String jsonData) {
        Callback callback;
        synchronized (this) {
            callback = handlers.get(eventName);
        }
        if (callback != null) {
            Object data = jsonData == null ? null : gson.fromJson(jsonData, Object.class);
            mainHandler.post(() -> callback.onEvent(eventName, data));
        }
    }
}
