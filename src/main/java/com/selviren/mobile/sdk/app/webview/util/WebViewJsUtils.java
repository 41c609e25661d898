package com.selviren.mobile.sdk.app.webview.util;

import android.os.Build;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.selviren.mobile.sdk.logging.LoggingKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.f.b.l;
import kotlin.l.n;

public final class WebViewJsUtils {

    public static final boolean isBlank(@NotNull WebView $this$isBlank) {
        l.d($this$isBlank, "$this$isBlank");
        String url = $this$isBlank.getUrl();
        // A WebView counts as blank when it has no URL or the URL check on it holds.
        return url == null || (n.a(url));
    }

    /**
     * Bit 2 of i discards valueCallback in favour of null. object is never read.
     */
    public static void evaluateJavascriptWithDefaults(WebView $this$evaluateJavascriptWithDefaults, String script, ValueCallback valueCallback, int i, Object object) {
        evaluateJavascriptCompat($this$evaluateJavascriptWithDefaults, script, (i & 2) != 0 ? null : valueCallback);
    }

    /**
     * Wraps the {@code WebView.evaluateJavascript} method that is available
     * only on api 19 and onward by {@code WebView.loadUrl}.
     *
     * @param script the Javascript we wish to evaluate.
     * @param valueCallback will be called with the result of the script. Its only
     *                      available on API19 and above.
     */
    public static final void evaluateJavascriptCompat(
            @NotNull WebView $this$evaluateJavascriptCompat,
            @NotNull String script,
            @Nullable ValueCallback<String> valueCallback
    ) {
        l.d($this$evaluateJavascriptCompat, "$this$evaluateJavascriptCompat");
        l.d(script, "script");
        // Below KITKAT the script runs through loadUrl with the javascript: scheme, and
        // valueCallback is never invoked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            LoggingKt.logd($this$evaluateJavascriptCompat, "WebView.evaluateJavascript(script, valueCallback)");
            $this$evaluateJavascriptCompat.evaluateJavascript(script, valueCallback);
        } else {
            // When the check for the javascript: prefix holds, the script is loaded unchanged;
            // otherwise the scheme is prepended.
            if (n.b(script, "javascript:", false, 2, null)) {
                LoggingKt.logd($this$evaluateJavascriptCompat, "WebView.loadUrl(\"script\")");
                $this$evaluateJavascriptCompat.loadUrl(script);
            } else {
                LoggingKt.logd($this$evaluateJavascriptCompat, "WebView.loadUrl(\"javascript:script\")");
                $this$evaluateJavascriptCompat.loadUrl("javascript:" + script);
            }
        }
    }

}
