/*
 * Answers getApiFeatures requests from web content by getting the API features manager through the
 * component lookup and asking it to send its list back through the NativeFunctionsController.
 * canHandle and handleMessage apply the same action test, so a message for any other action passed
 * to handleMessage is ignored. When no manager is found, it only logs an error and sends no reply.
 */
package com.selviren.mobile.sdk.core.natives.handlers;

import com.selviren.mobile.DebugManager;
import com.selviren.mobile.sdk.api.configuration.SdkConfiguration;
import com.selviren.mobile.sdk.app.analytics.AnalyticsManager;
import com.selviren.mobile.sdk.component.base.Component;
import com.selviren.mobile.sdk.logging.LoggingKt;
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

public final class ApiFeaturesDelegate implements Component, MessageDelegate {
    /**
     * Property reference passed to the getValue and setValue calls of parentComponentRef.
     */
    static final KProperty[] propertyDelegates = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(ApiFeaturesDelegate.class, "parentComponent", "getParentComponent()Lcom/selviren/mobile/sdk/core/di/SdkComponent;", 0))};
    /**
     * Created with no value, unlike ApiFeaturesManager, which receives its parent in the
     * constructor. Here the parent arrives through setParentComponent.
     */
    private final WeakValueDelegate parentComponentRef = new WeakValueDelegate<>();

    @Override
    public void handleMessage(WebViewMessage webViewMessage, NativeFunctionsController nativeFunctionsController) {
        String action = webViewMessage.getAction();
        // The integer comparison is a quick pre-check on the action's hash code, and equals makes
        // the final decision, so both tests must pass.
        if (action.hashCode() == -415740095 && action.equals("getApiFeatures")) {
            ApiFeaturesManager apiFeaturesManager = getApiFeaturesManager();
            // The lookup can return no manager, so the result is checked for null. In that case
            // the web side gets no response.
            if (apiFeaturesManager != null) {
                apiFeaturesManager.sendApiFeatures(webViewMessage, nativeFunctionsController);
            } else {
                LoggingKt.loge(this, "ApiFeaturesDelegate: Failed to get API features. Error: Missing API features manager");
            }
        }
    }

    @Override
    public boolean canHandle(WebViewMessage webViewMessage) {
        String action = webViewMessage.getAction();
        // Same two-step test as in handleMessage, returning true only for getApiFeatures.
        return action.hashCode() == -415740095 && action.equals("getApiFeatures");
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
        // handleMessage uses this to find the manager that owns the feature list.
        return ComponentFallbacks.getApiFeaturesManager(this);
    }
}
