/*
 * Serves key-value storage requests from the web view. canHandle accepts only the getData and
 * putData actions, and handleMessage routes each to a handler. The handler reads the key from the
 * message params, calls the controller's stored-data read or write, and replies with a
 * getDataResponse or putDataResponse message that reuses the request's sender and message id. A
 * request with no key is logged and gets no reply. The manager and controller getters defer to the
 * Component defaults, while the parent component lives in a holder addressed through
 * delegatedProperties.
 */
package com.selviren.mobile.sdk.core.natives.handlers;

import com.selviren.mobile.DebugManager;
import com.selviren.mobile.sdk.api.configuration.SdkConfiguration;
import com.selviren.mobile.sdk.component.analytics.AnalyticsManager;
import com.selviren.mobile.sdk.component.base.Component;
import com.selviren.mobile.sdk.component.io.data.assets.AssetsController;
import com.selviren.mobile.sdk.component.io.data.config.manager.ConfigManager;
import com.selviren.mobile.sdk.logging.LoggingKt;
import com.selviren.mobile.sdk.app.webview.WeakValueDelegate;
import com.selviren.mobile.sdk.core.communication.WebViewMessage;
import com.selviren.mobile.sdk.core.communication.params.CommunicationParamsKt;
import com.selviren.mobile.sdk.core.natives.MessageDelegate;
import com.selviren.mobile.sdk.core.natives.NativeFunctionsController;
import com.selviren.mobile.sdk.core.natives.apifeatures.ApiFeaturesManager;
import com.selviren.mobile.sdk.core.natives.experiment.ExperimentsManager;
import com.selviren.mobile.sdk.core.natives.options.OptionsController;
import com.selviren.mobile.sdk.core.natives.permissions.PermissionsController;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class PersistenceDelegate implements Component, MessageDelegate {

    /**
     * This single property reference is handed to the holder on every get and set of the parent
     * component, so index 0 must stay paired with getParentComponent and setParentComponent.
     */
    static final KProperty[] delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(PersistenceDelegate.class, "parentComponent", "getParentComponent()Lcom/selviren/mobile/sdk/core/di/SdkComponent;", 0))};
    /**
     * Starts with no value and is filled only through setParentComponent.
     */
    private final WeakValueDelegate parentComponentHolder = new WeakValueDelegate();

    /**
     * The params always carry the key but carry value only when it is non-null, so a missing
     * stored value shows up as an absent value field rather than an explicit null. The reply takes
     * the controller's target name and the request's sender and message id, so the web side can
     * match it to its request.
     */
    private final void sendKeyValueResponse(
        String key,
        String value,
        String action,
        WebViewMessage webViewMessage,
        NativeFunctionsController nativeFunctionsController) {

        Map params = MapsKt.mutableMapOf(TuplesKt.to("key", key));
        if (value != null) {
            params.put("value", value);
        }
        nativeFunctionsController.sendMessage(new WebViewMessage(action, nativeFunctionsController.getTargetName(), webViewMessage.getSender(), webViewMessage.getMessageId(), params, null, 32, null));
    }

    private final void handleGetData(WebViewMessage webViewMessage, NativeFunctionsController nativeFunctionsController) {
        // A null key means the params have no key field; that case is handled after the if block.
        String key = CommunicationParamsKt.getKey(webViewMessage.getParams());
        if (key != null) {
            // Whatever getStoredData returns is echoed back. For example, key "a" with nothing
            // stored yields getDataResponse with params {key=a} and no value.
            sendKeyValueResponse(key, nativeFunctionsController.getStoredData(key), "getDataResponse", webViewMessage, nativeFunctionsController);
            return;
        }

        // No reply is sent here, so a web-side caller waiting on the message id receives nothing.
        LoggingKt.loge(this, "PersistenceDelegate: getStoredData: Missing key field in message.");
    }

    private final void handlePutData(WebViewMessage webViewMessage, NativeFunctionsController nativeFunctionsController) {
        String key = CommunicationParamsKt.getKey(webViewMessage.getParams());
        if (key != null) {
            // The value in the message may be absent and is passed on as is. The reply carries
            // what putStoredData returns, not the value that was sent.
            sendKeyValueResponse(key, nativeFunctionsController.putStoredData(key, CommunicationParamsKt.getValue(webViewMessage.getParams())), "putDataResponse", webViewMessage, nativeFunctionsController);
            return;
        }

        LoggingKt.loge(this, "PersistenceDelegate: putStoredData: Missing key field in message.");
    }

    @Override
    public boolean canHandle(WebViewMessage webViewMessage) {
        Intrinsics.checkNotNullParameter(webViewMessage, "message");
        String action = webViewMessage.getAction();
        // Compiled string switch over "putData" and "getData"
        int hashCode = action.hashCode();
        // The hash test only narrows the candidates and equals decides the result. Any other
        // action returns false, even one whose hash happens to collide.
        if (hashCode != -219941031) {
            return hashCode == -75605984 && action.equals("getData");
        }

        return action.equals("putData");
    }

    @Override
    public void handleMessage(WebViewMessage webViewMessage, NativeFunctionsController nativeFunctionsController) {
        Intrinsics.checkNotNullParameter(webViewMessage, "message");
        Intrinsics.checkNotNullParameter(nativeFunctionsController, "nativeFunctionsController");
        String action = webViewMessage.getAction();
        // Compiled string switch over "putData" and "getData"
        int hashCode = action.hashCode();
        // Uses the same dispatch as canHandle, and an action matching neither branch is ignored
        // without a log line.
        if (hashCode != -219941031) {
            if (hashCode == -75605984 && action.equals("getData")) {
                handleGetData(webViewMessage, nativeFunctionsController);
            }

        } else if (action.equals("putData")) {
            handlePutData(webViewMessage, nativeFunctionsController);
        }

    }

    @Override
    public AnalyticsManager getAnalyticsManager() {
        return Component.DefaultImpls.getAnalyticsManager(this);
    }

    @Override
    public ApiFeaturesManager getApiFeaturesManager() {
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

    /**
     * Reads through the holder, passing delegatedProperties[0] as the property reference.
     */
    @Override
    public Component getParentComponent() {
        return (Component) parentComponentHolder.getValue(this, delegatedProperties[0]);
    }

    @Override
    public void setParentComponent(Component component) {
        parentComponentHolder.setValue(this, delegatedProperties[0], component);
    }
}
