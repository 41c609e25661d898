/*
 * Backs a standalone web view with a component node whose services all come from
 * SdkComponentDefaults applied to itself. The parent, the merchant client and the view are held in
 * WeakValueDelegate properties. The inner StandaloneChromeClient receives the web view's chrome
 * events and passes each one to the merchant client when one is set. It logs permission events to
 * analytics and stores the latest load progress, then lets the SdkWebChromeClient base handle the
 * event. getProgress reads that stored value. sessionTokens is a mutable set handed out directly
 * to callers.
 */
package com.selviren.mobile.sdk.standalonewebview;

import android.net.Uri;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.selviren.mobile.DebugManager;
import com.selviren.mobile.sdk.api.component.KlarnaComponent;
import com.selviren.mobile.sdk.api.standalonewebview.KlarnaStandaloneWebView;
import com.selviren.mobile.sdk.api.standalonewebview.KlarnaStandaloneWebViewClient;
import com.selviren.mobile.sdk.core.natives.apifeatures.ApiFeaturesManager;
import com.selviren.mobile.sdk.core.natives.experiment.ExperimentsManager;
import com.selviren.mobile.sdk.core.natives.options.OptionsController;
import com.selviren.mobile.sdk.core.natives.permissions.PermissionsController;
import com.selviren.mobile.sdk.core.webview.clients.SdkWebChromeClient;
import com.selviren.mobile.sdk.internal.analytics.AnalyticsEvent.AnalyticsEventType;
import com.selviren.mobile.sdk.internal.analytics.AnalyticsManager;
import com.selviren.mobile.sdk.internal.analytics.model.AnalyticsLog.AnalyticsEventBuilder;
import com.selviren.mobile.sdk.standalone.payload.StandaloneWebViewClientCalledPayload;
import com.selviren.mobile.sdk.component.base.ComponentLogger;
import com.selviren.mobile.sdk.internal.di.SdkComponent;
import com.selviren.mobile.sdk.internal.resources.managers.assets.AssetsController;
import com.selviren.mobile.sdk.internal.resources.managers.config.base.ConfigManager;
import com.selviren.mobile.sdk.app.webview.WeakValueDelegate;

import java.util.HashSet;
import java.util.Set;

import kotlin.f.b.r;
import kotlin.f.b.x;
import kotlin.f.b.z;
import kotlin.j.i;

public final class StandaloneWebViewComponent implements SdkComponent {
    // Metadata of the delegated properties, indexed as used by the accessors below.
    static final i[] properties = {z.a(new r(StandaloneWebViewComponent.class, "parentComponent", "getParentComponent()Lcom/selviren/mobile/sdk/core/di/SdkComponent;", 0)), z.a(new x(StandaloneWebViewComponent.class, "standaloneWebView", "getStandaloneWebView$klarna_mobile_sdk_fullRelease()Lcom/selviren/mobile/sdk/api/standalonewebview/KlarnaStandaloneWebView;", 0)), z.a(new r(StandaloneWebViewComponent.class, "merchantClient", "getMerchantClient$klarna_mobile_sdk_fullRelease()Lcom/selviren/mobile/sdk/api/standalonewebview/KlarnaStandaloneWebViewClient;", 0)), z.a(new x(StandaloneWebViewComponent.class, "commonSDKController", "getCommonSDKController$klarna_mobile_sdk_fullRelease()Lcom/selviren/mobile/sdk/core/CommonSDKController;", 0))};
    /**
     * Created together with the component, so a single chrome client and its progress value live
     * as long as this component. Its constructor binds it to this instance.
     */
    private StandaloneChromeClient webChromeClient = new StandaloneChromeClient();
    /**
     * getSessionTokens returns this set itself, so callers that add or remove entries change the
     * component's state. HashSet drops duplicates and has no defined iteration order.
     */
    private Set<Object> sessionTokens = new HashSet<>();
    private WeakValueDelegate standaloneWebViewProperty;
    private WeakValueDelegate parentComponentProperty = new WeakValueDelegate();
    private WeakValueDelegate merchantClientProperty = new WeakValueDelegate();

    public StandaloneWebViewComponent(KlarnaStandaloneWebView standaloneWebView) {
        // The view is fixed here; there is no setter for it.
        this.standaloneWebViewProperty = new WeakValueDelegate(standaloneWebView);
    }

    public final Set<Object> getSessionTokens() {
        return this.sessionTokens;
    }

    /**
     * Returns the last value passed to onProgressChanged, or 0 (the int default) before any
     * progress event.
     */
    public final int getProgress() {
        return this.webChromeClient.getProgress();
    }

    /**
     * Each service getter below resolves through SdkComponentDefaults with this component, instead
     * of holding its own reference.
     */
    @Override
    public AnalyticsManager getAnalyticsManager() {
        return SdkComponent.SdkComponentDefaults.getAnalyticsManager(this);
    }

    @Override
    public ApiFeaturesManager getApiFeaturesManager() {
        return SdkComponent.SdkComponentDefaults.getApiFeaturesManager(this);
    }

    @Override
    public AssetsController getAssetsController() {
        return SdkComponent.SdkComponentDefaults.getAssetsController(this);
    }

    @Override
    public ConfigManager getConfigManager() {
        return SdkComponent.SdkComponentDefaults.getConfigManager(this);
    }

    @Override
    public DebugManager getDebugManager() {
        return SdkComponent.SdkComponentDefaults.getDebugManager(this);
    }

    @Override
    public ExperimentsManager getExperimentsManager() {
        return SdkComponent.SdkComponentDefaults.getExperimentsManager(this);
    }

    @Override
    public KlarnaComponent getKlarnaComponent() {
        return SdkComponent.SdkComponentDefaults.getKlarnaComponent(this);
    }

    @Override
    public OptionsController getOptionsController() {
        return SdkComponent.SdkComponentDefaults.getOptionsController(this);
    }

    @Override
    public PermissionsController getPermissionsController() {
        return SdkComponent.SdkComponentDefaults.getPermissionsController(this);
    }

    public final KlarnaStandaloneWebView getStandaloneWebView() {
        return (KlarnaStandaloneWebView) this.standaloneWebViewProperty.getValue(this, properties[1]);
    }

    /**
     * A new client takes effect from the next chrome event, because every handler reads
     * getMerchantClient again each time.
     */
    public final void setMerchantClient(KlarnaStandaloneWebViewClient merchantClient) {
        this.merchantClientProperty.setValue(this, properties[2], merchantClient);
    }

    public final KlarnaStandaloneWebViewClient getMerchantClient() {
        return (KlarnaStandaloneWebViewClient) this.merchantClientProperty.getValue(this, properties[2]);
    }

    /**
     * Unchecked cast, so the delegate must hold an SdkComponent or null.
     */
    @Override
    public SdkComponent getParentComponent() {
        return (SdkComponent) this.parentComponentProperty.getValue(this, properties[0]);
    }

    @Override
    public void setParentComponent(SdkComponent component) {
        this.parentComponentProperty.setValue(this, properties[0], component);
    }

    // Forwards chrome client events to the merchant's client and records them in analytics.
    public final class StandaloneChromeClient extends SdkWebChromeClient {
        /**
         * Points at the enclosing component; the handlers reach the merchant client and the view
         * through it.
         */
        StandaloneWebViewComponent owner;
        /**
         * Written only by onProgressChanged.
         */
        private int progress;

        public final int getProgress() {
            return this.progress;
        }

        @Override
        public void onPermissionRequest(PermissionRequest permissionRequest) {
            // The merchant sees the event first. The analytics log and the base handler run
            // whether or not a merchant client is set.
            KlarnaStandaloneWebViewClient merchantClient = this.owner.getMerchantClient();
            if (merchantClient != null) {
                merchantClient.onPermissionRequest(this.owner.getStandaloneWebView(), permissionRequest);
            }
            AnalyticsEventBuilder eventBuilder = ComponentLogger.createEvent(this, AnalyticsEventType.STANDALONE_WEB_VIEW_CLIENT_CALLED);
            // String.valueOf turns a null request or a null origin into the text "null", so the
            // payload always receives a non-null origin string.
            String origin = String.valueOf(permissionRequest != null ? permissionRequest.getOrigin() : null);
            String[] resources;
            String joinedResources;
            // The resource array is passed to e_2.a with "," as separator. If the request or its
            // resources are null, the payload gets null in that slot.
            if (permissionRequest != null && (resources = permissionRequest.getResources()) != null) {
                joinedResources = kotlin.a.e_2.a(resources, ",", null, null, 0, null, null, 62, null);
            } else {
                joinedResources = null;
            }
            // The payload holds the handler name, the origin, null in the third slot, and the
            // resources value.
            ComponentLogger.logEvent(this, eventBuilder.withPayload(new StandaloneWebViewClientCalledPayload("onPermissionRequest", origin, null, joinedResources)), null, 2, null);
            // The base handler runs last, after both the merchant and the analytics log.
            super.onPermissionRequest(permissionRequest);
        }

        @Override
        public void onPermissionRequestCanceled(PermissionRequest permissionRequest) {
            KlarnaStandaloneWebViewClient merchantClient = this.owner.getMerchantClient();
            if (merchantClient != null) {
                merchantClient.onPermissionRequestCanceled(this.owner.getStandaloneWebView(), permissionRequest);
            }
            AnalyticsEventBuilder eventBuilder = ComponentLogger.createEvent(this, AnalyticsEventType.STANDALONE_WEB_VIEW_CLIENT_CALLED);
            // Same payload shape as onPermissionRequest, tagged with the canceled handler's name.
            String origin = String.valueOf(permissionRequest != null ? permissionRequest.getOrigin() : null);
            String[] resources;
            String joinedResources;
            if (permissionRequest != null && (resources = permissionRequest.getResources()) != null) {
                joinedResources = kotlin.a.e_2.a(resources, ",", null, null, 0, null, null, 62, null);
            } else {
                joinedResources = null;
            }
            ComponentLogger.logEvent(this, eventBuilder.withPayload(new StandaloneWebViewClientCalledPayload("onPermissionRequestCanceled", origin, null, joinedResources)), null, 2, null);
            super.onPermissionRequestCanceled(permissionRequest);
        }

        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            // Progress is stored before the merchant is notified, so a merchant that reads
            // getProgress inside its callback already sees the new value. Progress events are not
            // logged to analytics.
            this.progress = newProgress;
            KlarnaStandaloneWebViewClient merchantClient = this.owner.getMerchantClient();
            if (merchantClient != null) {
                merchantClient.onProgressChanged(this.owner.getStandaloneWebView(), newProgress);
            }
            super.onProgressChanged(webView, newProgress);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            KlarnaStandaloneWebViewClient merchantClient = this.owner.getMerchantClient();
            boolean handledByMerchant = merchantClient != null ? merchantClient.onShowFileChooser(this.owner.getStandaloneWebView(), valueCallback, fileChooserParams) : false;
            // The non-short-circuit | makes the base handler run even when the merchant already
            // handled the chooser. The result is true if either side returned true; for example,
            // merchant true and base false give true.
            return super.onShowFileChooser(webView, valueCallback, fileChooserParams) | handledByMerchant;
        }

        protected StandaloneChromeClient() {
            super(null);
            // owner is assigned only after super returns, so any code in the base constructor that
            // calls back into these handlers would find owner null.
            this.owner = StandaloneWebViewComponent.this;
        }
    }
}
