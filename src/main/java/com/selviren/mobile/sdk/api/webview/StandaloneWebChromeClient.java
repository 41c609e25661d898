/*
 * Default no-op callbacks for a standalone web view: the progress, permission request, permission
 * cancel and file chooser hooks do nothing, and onShowFileChooser returns false. A subclass
 * overrides only the hooks it handles.
 */
package com.selviren.mobile.sdk.api.webview;

import android.net.Uri;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

public class StandaloneWebChromeClient {
    public void onProgressChanged(StandaloneWebView standaloneWebView, int progress) {
    }

    public void onPermissionRequest(StandaloneWebView standaloneWebView, PermissionRequest permissionRequest) {
    }

    public void onPermissionRequestCanceled(StandaloneWebView standaloneWebView, PermissionRequest permissionRequest) {
    }

    public boolean onShowFileChooser(StandaloneWebView standaloneWebView, ValueCallback<Uri[]> handler, WebChromeClient.FileChooserParams params) {
        return false;
    }
}
