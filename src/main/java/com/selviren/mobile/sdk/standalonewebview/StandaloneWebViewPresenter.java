/*
 * Fronts a standalone web view for callers. URL, title, content height, background color and
 * download listener go through a held WebView. Progress, merchant client and session tokens come
 * from the StandaloneWebViewComponent. Return-URL checks and resets go to standaloneController. As
 * a PermissionHandler, it finds the hosting Activity by unwrapping the host component's context,
 * asks PermissionManager.instance for the permissions, and adapts the result back to a
 * PermissionCallback. Service getters return its own fields, and the parent link uses the
 * ParentAwareComponent defaults.
 */
package com.selviren.mobile.sdk.standalonewebview;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.webkit.DownloadListener;
import android.webkit.WebView;

import com.selviren.mobile.DebugManager;
import com.selviren.mobile.sdk.api.component.KlarnaComponent;
import com.selviren.mobile.sdk.api.standalonewebview.KlarnaStandaloneWebView;
import com.selviren.mobile.sdk.api.standalonewebview.KlarnaStandaloneWebViewClient;
import com.selviren.mobile.sdk.core.natives.apifeatures.ApiFeaturesManager;
import com.selviren.mobile.sdk.core.natives.experiment.ExperimentsManager;
import com.selviren.mobile.sdk.core.natives.options.OptionsController;
import com.selviren.mobile.sdk.core.natives.permissions.PermissionCallback;
import com.selviren.mobile.sdk.core.natives.permissions.PermissionHandler;
import com.selviren.mobile.sdk.core.natives.permissions.PermissionsController;
import com.selviren.mobile.sdk.internal.KlarnaSdkComponent;
import com.selviren.mobile.sdk.internal.analytics.AnalyticsEvent.AnalyticsEventType;
import com.selviren.mobile.sdk.internal.analytics.AnalyticsManager;
import com.selviren.mobile.sdk.component.base.ComponentLogger;
import com.selviren.mobile.sdk.component.base.ParentAwareComponent;
import com.selviren.mobile.sdk.internal.di.SdkComponent;
import com.selviren.mobile.sdk.internal.resources.managers.assets.AssetsController;
import com.selviren.mobile.sdk.internal.resources.managers.config.base.ConfigManager;
import com.selviren.mobile.sdk.app.webview.WeakValueDelegate;
import com.selviren.mobile.sdk.app.webview.util.PermissionManager;

import java.util.Collection;
import java.util.List;

import kotlin.a.m;
import kotlin.f.b.l;
import kotlin.f.b.x;
import kotlin.f.b.z;
import kotlin.j.i;

public final class StandaloneWebViewPresenter implements ParentAwareComponent, PermissionHandler {
    // Metadata of the delegated property read by getKlarnaComponent().
    static final i[] properties = {z.a(new x(StandaloneWebViewPresenter.class, "klarnaComponent", "getKlarnaComponent()Lcom/selviren/mobile/sdk/api/component/KlarnaComponent;", 0))};
    private AnalyticsManager analyticsManager;
    private AssetsController assetsController;
    private ConfigManager configManager;
    private DebugManager debugManager;
    private ExperimentsManager experimentsManager;
    private ApiFeaturesManager apiFeaturesManager;
    /**
     * Serves clearWebViews for reset and checkReturnUrl for getReturnUrlError.
     */
    private KlarnaSdkComponent standaloneController;
    /**
     * Source of progress, the merchant client and the session tokens.
     */
    private StandaloneWebViewComponent standaloneWebView;
    private WeakValueDelegate klarnaComponentProperty;
    private PermissionsController permissionsController;
    private OptionsController optionsController;
    /**
     * Each WebView accessor below checks this for null and then returns null or 0, or does
     * nothing.
     */
    private WebView webView;

    public StandaloneWebViewPresenter(KlarnaComponent klarnaComponent) {
        // The host component is what getContext inspects, so a host of another type leaves this
        // presenter without a context.
        this.klarnaComponentProperty = new WeakValueDelegate(klarnaComponent);
    }

    // Passes the outcome of a permission request on to the waiting callback.
    static final class PermissionResultCallback extends kotlin.f.b.m implements kotlin.f.a.r {
        final String[] permissions;
        final PermissionCallback resultCallback;

        @Override
        public Object a(Object arg1, Object arg2, Object arg3, Object arg4) {
            // Unboxes the arguments in order: a Boolean, a Number taken as int, and two
            // collections. Any other argument types throw ClassCastException here.
            invoke(((Boolean) arg1).booleanValue(), ((Number) arg2).intValue(), (Collection<String>) (Collection) arg3, (Collection<String>) (Collection) arg4);
            return kotlin.r.a;
        }

        /**
         * Only granted reaches resultCallback; the int and both collections go through l.d and are
         * otherwise dropped. Example: (true, 5, [], []) calls onResult(true).
         */
        public final void invoke(boolean granted, int i, Collection<String> collection, Collection<String> collection2) {
            l.d(collection, "<anonymous parameter 2>");
            l.d(collection2, "<anonymous parameter 3>");
            this.resultCallback.onResult(granted);
        }

        PermissionResultCallback(String[] permissions, PermissionCallback resultCallback) {
            super(4);
            this.permissions = permissions;
            this.resultCallback = resultCallback;
        }
    }

    // Walks the context wrappers up to the hosting activity, stopping when a wrapper wraps itself.
    private final Activity findActivity() {
        Context context = getContext();
        // A null context, which also comes from a host that is not a standalone web view, yields
        // null.
        if (context != null) {
            // Each pass returns the context if it is an Activity and otherwise steps to its base
            // context. A context that is not a ContextWrapper ends the loop and yields null.
            while (context instanceof ContextWrapper) {
                if (context instanceof Activity) {
                    return (Activity) context;
                }
                ContextWrapper contextWrapper = (ContextWrapper) context;
                // Stops when l.a reports the context equal to its own base context, which would
                // otherwise loop forever.
                if (!(!l.a((Object) context, (Object) contextWrapper.getBaseContext()))) {
                    break;
                }
                context = contextWrapper.getBaseContext();
                l.b(context, "context.baseContext");
            }
        }
        return null;
    }

    public final KlarnaStandaloneWebViewClient getMerchantClient() {
        return this.standaloneWebView.getMerchantClient();
    }

    @Override
    public void requestPermissions(String[] permissions, PermissionCallback resultCallback) {
        l.d(permissions, "permissions");
        l.d(resultCallback, "resultCallback");
        Activity activity = findActivity();
        // When no Activity is found, nothing is requested and resultCallback is never called.
        if (activity != null) {
            // The adapter passes only the granted flag on to resultCallback.
            PermissionManager.instance.requestPermissions(activity, permissions, new PermissionResultCallback(permissions, resultCallback));
        }
    }

    public final String getCurrentUrl() {
        WebView webView = this.webView;
        if (webView != null) {
            return webView.getUrl();
        }
        return null;
    }

    public final String getCurrentTitle() {
        WebView webView = this.webView;
        if (webView != null) {
            return webView.getTitle();
        }
        return null;
    }

    public final int getProgress() {
        // The value last recorded by the component's chrome client, 0 before any progress event.
        return this.standaloneWebView.getProgress();
    }

    public final int getContentHeight() {
        WebView webView = this.webView;
        if (webView != null) {
            // Returns 0 both when no WebView is held and when the content has no height, so the
            // value alone cannot tell the two apart.
            return webView.getContentHeight();
        }
        return 0;
    }

    public final List<Object> getCallbacks() {
        // The list is built from the session-token set through m.j; because the set is a HashSet,
        // no element order can be relied on.
        return m.j(this.standaloneWebView.getSessionTokens());
    }

    public final void reset() {
        // Only standaloneController is cleared; nothing on this presenter changes.
        this.standaloneController.clearWebViews();
    }

    @Override
    public AnalyticsManager getAnalyticsManager() {
        return this.analyticsManager;
    }

    @Override
    public ApiFeaturesManager getApiFeaturesManager() {
        return this.apiFeaturesManager;
    }

    @Override
    public AssetsController getAssetsController() {
        return this.assetsController;
    }

    @Override
    public ConfigManager getConfigManager() {
        return this.configManager;
    }

    @Override
    public Context getContext() {
        // A context is returned only when the host component is a KlarnaStandaloneWebView. Any
        // other type, or a null host, gives null, and that makes findActivity and
        // hasActivityContext fail.
        KlarnaComponent klarnaComponent = getKlarnaComponent();
        if (!(klarnaComponent instanceof KlarnaStandaloneWebView)) {
            klarnaComponent = null;
        }
        KlarnaStandaloneWebView standaloneView = (KlarnaStandaloneWebView) klarnaComponent;
        if (standaloneView != null) {
            return standaloneView.getContext();
        }
        return null;
    }

    @Override
    public DebugManager getDebugManager() {
        return this.debugManager;
    }

    @Override
    public ExperimentsManager getExperimentsManager() {
        return this.experimentsManager;
    }

    @Override
    public OptionsController getOptionsController() {
        return this.optionsController;
    }

    @Override
    public SdkComponent getParentComponent() {
        return ParentAwareComponent.ParentAwareComponentDefaults.getParentComponent(this);
    }

    @Override
    public PermissionsController getPermissionsController() {
        return this.permissionsController;
    }

    @Override
    public boolean hasActivityContext() {
        // True only if a context exists and unwrapping it reaches an Activity. findActivity calls
        // getContext again, so the host is read twice.
        return (getContext() == null || findActivity() == null) ? false : true;
    }

    @Override
    public void setParentComponent(SdkComponent component) {
        ParentAwareComponent.ParentAwareComponentDefaults.setParentComponent(this, component);
    }

    public final Throwable getReturnUrlError(String returnURL) {
        l.d(returnURL, "returnURL");
        // The Throwable from checkReturnUrl is returned to the caller, not thrown.
        return this.standaloneController.checkReturnUrl(returnURL);
    }

    public final void setClient(KlarnaStandaloneWebViewClient merchantClient) {
        // The client is stored on the component before the event is logged.
        // STANDALONE_WEB_VIEW_CLIENT_SET is logged even when merchantClient is null.
        this.standaloneWebView.setMerchantClient(merchantClient);
        ComponentLogger.logEvent(this, ComponentLogger.createEvent(this, AnalyticsEventType.STANDALONE_WEB_VIEW_CLIENT_SET), null, 2, null);
    }

    public final void setBackgroundColor(int color) {
        WebView webView = this.webView;
        // Has no effect before a WebView is held, and the color is not kept for later.
        if (webView != null) {
            webView.setBackgroundColor(color);
        }
    }

    public final void setDownloadListener(DownloadListener downloadListener) {
        l.d(downloadListener, "listener");
        WebView webView = this.webView;
        // Same rule as setBackgroundColor: without a WebView the listener is not attached and is
        // not remembered.
        if (webView != null) {
            webView.setDownloadListener(downloadListener);
        }
    }

    @Override
    public KlarnaComponent getKlarnaComponent() {
        // Unchecked cast, so the delegate must hold a KlarnaComponent or null.
        return (KlarnaComponent) this.klarnaComponentProperty.getValue(this, properties[0]);
    }
}
