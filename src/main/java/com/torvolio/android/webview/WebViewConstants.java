/*
 * Integer constants for the web view package: a padding value, a request code and a mode.
 */
package com.torvolio.android.webview;

public class WebViewConstants {
    public static final int DEFAULT_PADDING = 240;
    public static final int REQUEST_CODE = 609;
    public static final int DEFAULT_MODE = 0;
}
