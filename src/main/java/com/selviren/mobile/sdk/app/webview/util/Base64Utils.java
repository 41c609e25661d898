/*
 * Converts strings to and from Base64 without line breaks. Any failure is logged and swallowed, so
 * callers get a fallback value instead of an exception.
 */
package com.selviren.mobile.sdk.app.webview.util;

import com.selviren.mobile.sdk.logging.LoggingKt;

import org.jetbrains.annotations.NotNull;

import java.nio.charset.Charset;

import kotlin.f.b.l;

public final class Base64Utils {

    public static final String encode(@NotNull String $this$encode) {
        l.d($this$encode, "$this$encode");
        String result;
        try {
            byte[] bytes = $this$encode.getBytes(kotlin.l.d_2.b);
            l.b(bytes, "(this as java.lang.String).getBytes(charset)");
            // Flag 2 is NO_WRAP, so the output is one line with no trailing newline.
            result = android.util.Base64.encodeToString(bytes, 2);
            l.b(result, "android.util.Base64.enco…roid.util.Base64.NO_WRAP)");
        } catch (Throwable t) {
            LoggingKt.loge($this$encode, "Failed to encode string \"" + $this$encode + "\" with exception: " + t.getMessage());
            // On failure encode yields an empty string while decode yields null, so callers must
            // check the two results differently.
            result = "";
        }

        return result;
    }

    public static final String decode(@NotNull String $this$decode) {
        l.d($this$decode, "$this$decode");
        String result = null;

        try {
            // Malformed input throws here and ends in the catch, leaving result null.
            byte[] decoded = android.util.Base64.decode($this$decode, 2);
            if (decoded != null) {
                Charset defaultCharset = Charset.defaultCharset();
                l.b(defaultCharset, "Charset.defaultCharset()");
                // Decoded bytes are read with the platform default charset.
                result = new String(decoded, defaultCharset);
            }
        } catch (Throwable t) {
            LoggingKt.loge($this$decode, "Failed to decode string \"" + $this$decode + "\" with exception: " + t.getMessage());
        }

        return result;
    }

}
