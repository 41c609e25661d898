/*
 * Turns componentStatus messages from web content into analytics events. canHandle accepts only
 * that action, and handleMessage then logs a COMPONENT_STATUS event whose payload wraps the
 * message's params. No reply is sent to the web side.
 */
package com.selviren.mobile.sdk.core.natives.handlers;

import com.selviren.mobile.DebugManager;
import com.selviren.mobile.sdk.api.configuration.SdkConfiguration;
import com.selviren.mobile.sdk.app.analytics.AnalyticsEvent;
import com.selviren.mobile.sdk.app.analytics.AnalyticsManager;
import com.selviren.mobile.sdk.app.analytics.model.payload.ComponentStatusPayload;
import com.selviren.mobile.sdk.component.base.Component;
import com.selviren.mobile.sdk.component.base.ComponentLogger;
import com.selviren.mobile.sdk.app.resources.controllers.assets.AssetsController;
import com.selviren.mobile.sdk.app.resources.controllers.config.manager.ConfigManager;
import com.selviren.mobile.sdk.app.webview.WeakValueDelegate;
import com.selviren.mobile.sdk.core.communication.WebViewMessage;
import com.selviren.mobile.sdk.core.natives.MessageDelegate;
import com.selviren.mobile.sdk.core.natives.NativeFunctionsController;
import com.selviren.mobile.sdk.core.natives.apifeatures.ApiFeaturesManager;
import com.selviren.mobile.sdk.core.natives.experiment.ExperimentsManager;
import com.selviren.mobile.sdk.core.natives.options.OptionsController;
import com.selviren.mobile.sdk.core.natives.permissions.PermissionsController;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class ComponentStatusDelegate implements Component, MessageDelegate {
    /**
     * Property reference passed to the getValue and setValue calls of parentComponentRef.
     */
    static final KProperty[] propertyDelegates = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(ComponentStatusDelegate.class, "parentComponent", "getParentComponent()Lcom/selviren/mobile/sdk/core/di/SdkComponent;", 0))};
    /**
     * Created with no value, and the parent is supplied later through setParentComponent.
     */
    private final WeakValueDelegate parentComponentRef = new WeakValueDelegate<>();

    @Override
    public void handleMessage(WebViewMessage webViewMessage, NativeFunctionsController nativeFunctionsController) {
        // There is no action check here, so any message passed in is logged as a component status,
        // and callers must filter messages with canHandle first. The trailing null, 2, null
        // follows the same mask pattern as copy$default, which leaves the second parameter at its
        // default.
        ComponentLogger.logEvent$default(this, ComponentLogger.createEvent(this, AnalyticsEvent.AnalyticsEventType.COMPONENT_STATUS).addPayload(new ComponentStatusPayload(webViewMessage.getParams())), null, 2, null);
    }

    @Override
    public boolean canHandle(WebViewMessage webViewMessage) {
        String action = webViewMessage.getAction();
        // The hash comparison is a quick pre-check, and equals on componentStatus makes the final
        // decision, so both tests must pass.
        return action.hashCode() == -813340849 && action.equals("componentStatus");
    }

    @Override
    public AnalyticsManager getAnalyticsManager() {
        // Each Component accessor defers to ComponentFallbacks, passing this delegate as the
        // component.
        return ComponentFallbacks.getAnalyticsManager(this);
    }

    @Override
    public SdkConfiguration getKlarnaComponent() {
        return ComponentFallbacks.getKlarnaComponent(this);
    }

    @Override
    public AssetsController getAssetsController() {
        return ComponentFallbacks.getAssetsController(this);
    }

    @Override
    public OptionsController getOptionsController() {
        return ComponentFallbacks.getOptionsController(this);
    }

    @Override
    public PermissionsController getPermissionsController() {
        return ComponentFallbacks.getPermissionsController(this);
    }

    @Override
    public DebugManager getDebugManager() {
        return ComponentFallbacks.getDebugManager(this);
    }

    @Override
    public ConfigManager getConfigManager() {
        return ComponentFallbacks.getConfigManager(this);
    }

    @Override
    public ExperimentsManager getExperimentsManager() {
        return ComponentFallbacks.getExperimentsManager(this);
    }

    @Override
    public Component getParentComponent() {
        // Returns whatever setParentComponent last stored, read through the delegate.
        return (Component) this.parentComponentRef.getValue(this, propertyDelegates[0]);
    }

    @Override
    public void setParentComponent(Component component) {
        this.parentComponentRef.setValue(this, propertyDelegates[0], component);
    }

    @Override
    public ApiFeaturesManager getApiFeaturesManager() {
        // Required by the Component contract, and nothing else in this delegate calls it.
        return ComponentFallbacks.getApiFeaturesManager(this);
    }
}
