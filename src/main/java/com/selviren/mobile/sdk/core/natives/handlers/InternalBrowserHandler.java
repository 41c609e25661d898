/*
 * Handles three browser actions from web content: showing the internal browser, hiding it, and
 * showing a 3-D Secure browser. handleMessage dispatches on the action and runs the matching
 * private method against the NativeFunctionsController. It then records an open or close analytics
 * event named "3ds" or "internal-v" plus the highest enabled "internal-browser" feature version.
 * The controller's source value records which sender opened the browser: show sets it, a show from
 * a different sender while one is open is refused, and hide acts only for that same sender.
 * canHandle accepts exactly the three actions that handleMessage dispatches.
 */
package com.selviren.mobile.sdk.core.natives.handlers;

import com.selviren.mobile.DebugManager;
import com.selviren.mobile.sdk.api.configuration.SdkConfiguration;
import com.selviren.mobile.sdk.core.communication.WebViewMessage;
import com.selviren.mobile.sdk.core.communication.params.CommunicationParamsKt;
import com.selviren.mobile.sdk.core.natives.MessageDelegate;
import com.selviren.mobile.sdk.core.natives.NativeFunctionsController;
import com.selviren.mobile.sdk.core.natives.apifeatures.ApiFeaturesManager;
import com.selviren.mobile.sdk.core.natives.experiment.ExperimentsManager;
import com.selviren.mobile.sdk.core.natives.options.OptionsController;
import com.selviren.mobile.sdk.core.natives.permissions.PermissionsController;
import com.selviren.mobile.sdk.internal.analytics.AnalyticsEvent;
import com.selviren.mobile.sdk.internal.analytics.AnalyticsManager;
import com.selviren.mobile.sdk.payload.InternalBrowserPayload;
import com.selviren.mobile.sdk.component.base.Component;
import com.selviren.mobile.sdk.component.base.ComponentLogger;
import com.selviren.mobile.sdk.logging.LoggingKt;
import com.selviren.mobile.sdk.internal.network.controllers.assets.AssetsController;
import com.selviren.mobile.sdk.internal.network.controllers.config.manager.ConfigManager;
import com.selviren.mobile.sdk.app.webview.WeakValueDelegate;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * Delegate to communicate with the native side of implemented web content.
 */
public final class InternalBrowserHandler implements Component, MessageDelegate {

    /**
     * The delegate is created empty and no constructor sets it, so the parent stays unset until
     * setParentComponent is called.
     */
    private final WeakValueDelegate parentComponentRef = new WeakValueDelegate<>();

    /**
     * @internal
     * Shows the internal browser with the url given by the message params
     */
    private final void showInternalBrowser(WebViewMessage message, NativeFunctionsController nativeFunctionsController) {
        // While a browser is open, every new show attempt is reported as an analytics event and an
        // error log, whichever sender made it.
        if (nativeFunctionsController.isBrowserShowing()) {
            String previousSourceType = nativeFunctionsController.getSource();
            String reason = "Tried to show a internal browser while another one is already showing. Previous source " + previousSourceType + " new source " + message.getSender();
            ComponentLogger.sendEvent$default(this, ComponentLogger.createEvent(this, "tryingToOpenInAppBrowserTwice", reason).withMessage(message), null, 2, null);
            LoggingKt.loge(this, "InternalBrowserDelegate showBrowser: " + reason);
            // A different sender gets a response with success "false" and nothing is shown. The
            // same sender falls through and the browser is shown again for it.
            if (!Intrinsics.areEqual(previousSourceType, message.getSender())) {
                LoggingKt.loge(this, "InternalBrowserDelegate showBrowser: Wrong source, " + message.getSender() + " != " + previousSourceType);
                nativeFunctionsController.sendMessage(new WebViewMessage(message.getAction() + "Response", nativeFunctionsController.getTargetName(), message.getSender(), message.getMessageId(), kotlin.collections.MapsKt.mapOf(kotlin.TuplesKt.to("success", "false")), null, 32, null));
                return;
            }
        }

        // Without a URL in the params, only an error is logged: no response is sent and the
        // recorded source stays unchanged.
        String url = CommunicationParamsKt.getUrl(message.getParams());
        if (url != null) {
            // The source is recorded before showing, so a later hide from this same sender passes
            // the check in hideInternalBrowser.
            nativeFunctionsController.setSource(message.getSender());
            nativeFunctionsController.showBrowser(message);
            nativeFunctionsController.sendMessage(new WebViewMessage(message.getAction() + "Response", nativeFunctionsController.getTargetName(), message.getSender(), message.getMessageId(), kotlin.collections.MapsKt.mapOf(kotlin.TuplesKt.to("success", "true")), null, 32, null));
        } else {
            LoggingKt.loge(this, "InternalBrowserDelegate showBrowser: Failed to get url from params in message");
        }

    }

    /**
     * @internal
     * Hides the internal browser
     */
    private final void hideInternalBrowser(WebViewMessage message, NativeFunctionsController nativeFunctionsController) {
        // Only the sender recorded as source can close the browser; a successful hide sends no
        // response from this handler.
        if (Intrinsics.areEqual(nativeFunctionsController.getSource(), message.getSender())) {
            nativeFunctionsController.hideBrowser();
        } else {
            // The refusal names the controller's sender name as its origin and carries success
            // "false" and source "component".
            nativeFunctionsController.sendMessage(new WebViewMessage(message.getAction() + "Response", nativeFunctionsController.getSenderName(), message.getSender(), message.getMessageId(), kotlin.collections.MapsKt.mapOf(kotlin.TuplesKt.to("success", "false"), kotlin.TuplesKt.to("source", "component")), null, 32, null));
        }

    }

    /**
     * @internal
     * Shows the internal browser for 3-D Secure when the "3ds-browser" feature is enabled
     */
    private final void open3DSecureBrowser(WebViewMessage message, NativeFunctionsController nativeFunctionsController) {
        ApiFeaturesManager apiFeaturesManager = this.getApiFeaturesManager();
        // With no ApiFeaturesManager, or with the "3ds-browser" check failing, nothing is shown.
        // This path never sets the source and never sends a response.
        if (apiFeaturesManager != null && apiFeaturesManager.isFeatureEnabled("3ds-browser", 1)) {
            nativeFunctionsController.showBrowser(message);
        }
    }

    @Override
    public void handleMessage(WebViewMessage message, NativeFunctionsController nativeFunctionsController) {
        AnalyticsEvent.AnalyticsEventType eventType;
        InternalBrowserPayload internalBrowserPayload;
        String browserName;
        String action = message.getAction();
        // The action is matched by hashCode first and then by equals, so a different string with
        // the same hash fails equals and breaks out to the error log below.
        switch(action.hashCode()) {
            case -1893646098:
                if (action.equals("showInternalBrowser")) {
                    // The open event is logged after showInternalBrowser returns, even when that
                    // call refused the request or found no URL.
                    this.showInternalBrowser(message, nativeFunctionsController);
                    ApiFeaturesManager apiFeaturesManager = this.getApiFeaturesManager();
                    // The version starts at 1 and is replaced only by a non-null highest enabled
                    // version; for example, a highest version of 2 gives "internal-v2", while a
                    // missing manager or null version gives "internal-v1".
                    int version = 1;
                    if (apiFeaturesManager != null) {
                        Integer highestVersion = apiFeaturesManager.getHighestEnabledVersion("internal-browser");
                        if (highestVersion != null) {
                            version = highestVersion;
                        }
                    }

                    eventType = AnalyticsEvent.AnalyticsEventType.OPEN_INTERNAL_BROWSER;
                    internalBrowserPayload = InternalBrowserPayload.Factory.create$default(InternalBrowserPayload.factory, "internal-v" + version, null, 2, null);
                    ComponentLogger.sendEvent$default(this, ComponentLogger.createEvent(this, eventType).withPayload(internalBrowserPayload).withMessage(message), null, 2, null);
                    return;
                }
                break;
            case 701680649:
                if (action.equals("hideInternalBrowser")) {
                    // The close event is logged whether or not the hide was carried out.
                    this.hideInternalBrowser(message, nativeFunctionsController);
                    ApiFeaturesManager apiFeaturesManager = this.getApiFeaturesManager();
                    int version = 1;
                    if (apiFeaturesManager != null) {
                        Integer highestVersion = apiFeaturesManager.getHighestEnabledVersion("internal-browser");
                        if (highestVersion != null) {
                            version = highestVersion;
                        }
                    }

                    // In this branch the action is "hideInternalBrowser", so the name resolves to
                    // "internal-v" plus the version.
                    browserName = Intrinsics.areEqual(message.getAction(), "show3DSecure") ? "3ds" : "internal-v" + version;
                    eventType = AnalyticsEvent.AnalyticsEventType.CLOSE_INTERNAL_BROWSER;
                    internalBrowserPayload = InternalBrowserPayload.factory.create(browserName, "other");
                    ComponentLogger.sendEvent$default(this, ComponentLogger.createEvent(this, eventType).withPayload(internalBrowserPayload).withMessage(message), null, 2, null);
                    return;
                }
                break;
            case 465666885:
                if (action.equals("show3DSecure")) {
                    // The "3ds" open event is logged even when the feature check kept the browser
                    // from being shown.
                    this.open3DSecureBrowser(message, nativeFunctionsController);
                    eventType = AnalyticsEvent.AnalyticsEventType.OPEN_INTERNAL_BROWSER;
                    internalBrowserPayload = InternalBrowserPayload.Factory.create$default(InternalBrowserPayload.factory, "3ds", null, 2, null);
                    ComponentLogger.sendEvent$default(this, ComponentLogger.createEvent(this, eventType).withPayload(internalBrowserPayload).withMessage(message), null, 2, null);
                    return;
                }
        }

        // Reached by any action that matched none of the three cases, including one whose hash
        // matched but whose text differed.
        LoggingKt.loge(this, "InternalBrowserDelegate handleMessage: Failed to handle message, got unexpected message action " + message.getAction());
    }

    @Override
    public boolean canHandle(WebViewMessage message) {
        // Uses the same hash-then-equals matching as handleMessage, so these two methods agree on
        // which actions are handled.
        String action = message.getAction();
        boolean handled;
        switch(action.hashCode()) {
            case -1893646098:
                handled = action.equals("showInternalBrowser");
                break;
            case 465666885:
                handled = action.equals("show3DSecure");
                break;
            case 701680649:
                handled = action.equals("hideInternalBrowser");
                break;
            default:
                handled = false;
        }

        return handled;
    }

    @Override
    public AnalyticsManager getAnalyticsManager() {
        return Component.DefaultImpls.getAnalyticsManager(this);
    }

    @Override
    public ApiFeaturesManager getApiFeaturesManager() {
        // handleMessage and open3DSecureBrowser use this getter and treat a null result as version
        // 1 or as a disabled feature.
        return Component.DefaultImpls.getApiFeaturesManager(this);
    }

    @Override
    public AssetsController getAssetsController() {
        return Component.DefaultImpls.getAssetsController(this);
    }

    @Override
    public ConfigManager getConfigManager() {
        return Component.DefaultImpls.getConfigManager(this);
    }

    @Override
    public DebugManager getDebugManager() {
        return Component.DefaultImpls.getDebugManager(this);
    }

    @Override
    public ExperimentsManager getExperimentsManager() {
        return Component.DefaultImpls.getExperimentsManager(this);
    }

    @Override
    public SdkConfiguration getKlarnaComponent() {
        return Component.DefaultImpls.getKlarnaComponent(this);
    }

    @Override
    public OptionsController getOptionsController() {
        return Component.DefaultImpls.getOptionsController(this);
    }

    @Override
    public PermissionsController getPermissionsController() {
        return Component.DefaultImpls.getPermissionsController(this);
    }

    @Override
    public Component getParentComponent() {
        // Reads the parent through the delegate, using the property reference stored at index 0.
        return (Component) this.parentComponentRef.getValue(this, $$delegatedProperties[0]);
    }

    @Override
    public void setParentComponent(Component component) {
        this.parentComponentRef.setValue(this, $$delegatedProperties[0], component);
    }

    /**
     * Holds one property reference, for parentComponent, that the delegate's getValue and setValue
     * receive.
     */
    static final KProperty[] $$delegatedProperties = new KProperty[]{Reflection.mutableProperty1(new MutablePropertyReference1Impl(InternalBrowserHandler.class, "parentComponent", "getParentComponent()Lcom/selviren/mobile/sdk/core/di/SdkComponent;", 0))};
}
