/*
 * Handles one bridge action that opens a URL in a Custom Tab instead of inside the WebView.
 * handleMessage reads the URL and sends an analytics show event. openInternalBrowser then walks
 * from the WebView's context to its Activity and asks the controller to check for and open Custom
 * Tabs. Every handled message gets exactly one response with success "true" or "false" sent to its
 * sender. Failure paths go through reportError, which logs the problem and sends an error
 * analytics event carrying the URL.
 */
package com.selviren.mobile.sdk.core.natives.handlers;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.webkit.WebView;

import com.selviren.mobile.DebugManager;
import com.selviren.mobile.sdk.api.component.KlarnaComponent;
import com.selviren.mobile.sdk.common.analytics.AnalyticsEvent;
import com.selviren.mobile.sdk.common.analytics.AnalyticsManager;
import com.selviren.mobile.sdk.common.analytics.model.payload.EventPayload;
import com.selviren.mobile.sdk.common.di.SdkComponent;
import com.selviren.mobile.sdk.common.di.SdkComponentExtensionsKt;
import com.selviren.mobile.sdk.logging.LoggingKt;
import com.selviren.mobile.sdk.common.resources.managers.assets.AssetsController;
import com.selviren.mobile.sdk.common.resources.managers.config.manager.ConfigManager;
import com.selviren.mobile.sdk.app.webview.WeakValueDelegate;
import com.selviren.mobile.sdk.core.communication.WebViewMessage;
import com.selviren.mobile.sdk.core.communication.params.CommunicationParamsKt;
import com.selviren.mobile.sdk.core.natives.MessageDelegate;
import com.selviren.mobile.sdk.core.natives.NativeFunctionsController;
import com.selviren.mobile.sdk.core.natives.apifeatures.ApiFeaturesManager;
import com.selviren.mobile.sdk.core.natives.experiment.ExperimentsManager;
import com.selviren.mobile.sdk.core.natives.options.OptionsController;
import com.selviren.mobile.sdk.core.natives.permissions.PermissionsController;
import com.selviren.mobile.sdk.core.webview.WebViewWrapper;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * A class for handling messages that show the sandboxed internal browser.
 */
public final class SandboxedBrowserHandler implements SdkComponent, MessageDelegate {

    // Property metadata for the weakly held parent component.
    static final KProperty[] delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(
            SandboxedBrowserHandler.class, "parentComponent",
            "getParentComponent()Lcom/selviren/mobile/sdk/core/di/SdkComponent;", 0))};
    /**
     * Backing store for parentComponent, read and written by the accessors below with
     * delegatedProperties[0] as the property key.
     */
    private final WeakValueDelegate parentComponentDelegate = new WeakValueDelegate<>();

    /**
     * This method handles the message depending on the action from the Message.
     *
     * @param message                   The message.
     * @param nativeFunctionsController The native functions controller.
     */
    @Override
    public void handleMessage(final WebViewMessage message, final NativeFunctionsController nativeFunctionsController) {
        String action = message.getAction();
        // Only one action is handled; any other action falls out of the switch with no response.
        switch (action) {
            case "showSandboxedInternalBrowser": {
                final String url = CommunicationParamsKt.getUrl(message.getParams());
                if (url != null) {
                    // The show event is sent before the attempt, so it is recorded even when
                    // opening the browser fails afterwards.
                    SdkComponentExtensionsKt.sendEvent$default(this,
                            SdkComponentExtensionsKt.analyticsEvent(this, AnalyticsEvent.Type.SANDBOXED_INTERNAL_BROWSER_SHOW)
                                    .withPayload(EventPayload.Companion.fromUrl(url)), null, 2, null);
                    // On success, the "true" response is sent here and the break skips the "false"
                    // response further down.
                    if (openInternalBrowser(message, nativeFunctionsController, url)) {
                        WebViewMessage response = new WebViewMessage(
                                "showSandboxedInternalBrowserResponse",
                                nativeFunctionsController.getTargetName(),
                                message.getSender(),
                                message.getMessageId(),
                                MapsKt.mapOf(
                                        new kotlin.Pair<String, String>("success", "true")
                                ),
                                null,
                                32,
                                null
                        );
                        nativeFunctionsController.sendMessage(response);
                        // Without this break, the "false" response below would also be sent,
                        // giving two contradicting replies.
                        break;
                    }
                } else {
                    // Missing URL path: the error is logged and reported with a null URL payload,
                    // and then execution falls through to the "false" response.
                    String errorMessage = "SandboxInternalBrowserDelegate: Failed to get URL from params in message for action: " + message
                            .getAction();
                    LoggingKt.loge(this, errorMessage);
                    reportError("failedToResolveSandboxedInternalBrowserUrl", errorMessage, null);
                }

                // Reached when the URL is missing or when openInternalBrowser returned false.
                WebViewMessage response = new WebViewMessage(
                        "showSandboxedInternalBrowserResponse",
                        nativeFunctionsController.getTargetName(),
                        message.getSender(),
                        message.getMessageId(),
                        MapsKt.mapOf(
                                new kotlin.Pair<String, String>("success", "false")
                        ),
                        null,
                        32,
                        null
                );
                nativeFunctionsController.sendMessage(response);
                break;
            }
        }

    }

    /**
     * Opens a Custom Tab for the provided URL.
     *
     * @param message                   The message.
     * @param nativeFunctionsController The native functions controller.
     * @param url                       The URL which should be opened.
     */
    private boolean openInternalBrowser(WebViewMessage message, NativeFunctionsController nativeFunctionsController, String url) {
        // Any Throwable during the lookup or while opening is caught and reported, so the method
        // returns false instead of propagating it.
        try {
            WebViewWrapper wrapper = message.getWrapper();
            if (wrapper != null) {
                WebView webView = wrapper.getWebView();
                if (webView != null) {
                    Activity activity = null;
                    Context context = webView.getContext();
                    // Unwrap the context until an Activity is found
                    while (true) {
                        // Each pass either stops at an Activity, steps to the base context of a
                        // wrapper whose base differs from itself, or stops with activity null.
                        // Stopping when a wrapper is its own base prevents an endless loop.
                        // Example: a ContextWrapper around an Activity moves to the Activity, and
                        // the second pass matches. A null base leads to a null context, which
                        // fails instanceof and ends the loop.
                        if (context instanceof ContextWrapper) {
                            if (context instanceof Activity) {
                                activity = (Activity) context;
                                break;
                            } else if (!context.equals(((ContextWrapper) context).getBaseContext())) {
                                Context baseContext = ((ContextWrapper) context).getBaseContext();
                                context = baseContext;
                                continue;
                            }
                        }
                        break;
                    }
                    if (activity != null) {
                        // The controller's openCustomTabs result is returned as is. A false result
                        // there produces no error event from this method.
                        if (nativeFunctionsController.isCustomTabsAvailable(activity)) {
                            return nativeFunctionsController.openCustomTabs(activity, url);
                        } else {
                            reportError("failedToShowSandboxedInternalBrowser", "SandboxInternalBrowserDelegate : Custom tabs are not available via any package", url);
                        }
                    } else {
                        reportError("failedToShowSandboxedInternalBrowser", "SandboxInternalBrowserDelegate : Activity could not be found for opening custom tabs", url);
                    }
                } else {
                    reportError("failedToShowSandboxedInternalBrowser", "SandboxInternalBrowserDelegate : WebView could not be found for opening custom tabs", url);
                }
            } else {
                reportError("failedToShowSandboxedInternalBrowser", "SandboxInternalBrowserDelegate : WebView Wrapper could not be found for opening custom tabs", url);
            }
        } catch (Throwable e) {
            reportError("failedToShowSandboxedInternalBrowser", "SandboxInternalBrowserDelegate : Failed to open custom tabs intent for URL: " + url + ". Error: " + e.getMessage(), url);
        }
        // Every failure path reaches this line after reporting its own error.
        return false;
    }

    /**
     * Logs the message, then sends an error analytics event with the given category and message,
     * using the URL as payload. The URL is null on the missing-URL path.
     */
    private void reportError(String category, String message, String url) {
        LoggingKt.loge(this, message);
        SdkComponentExtensionsKt.sendEvent$default(this,
                SdkComponentExtensionsKt.errorEvent(
                        this,
                        category,
                        message
                ).withPayload(EventPayload.Companion.fromUrl(url)),
                null,
                2,
                null
        );
    }

    /**
     * True only for "showSandboxedInternalBrowser", the single action that handleMessage responds
     * to.
     */
    @Override
    public boolean canHandle(final WebViewMessage message) {
        String action = message.getAction();
        switch (action) {
            case "showSandboxedInternalBrowser": {
                return true;
            }
            default:
                return false;
        }
    }

    /**
     * This getter and the ones below it forward to the SdkComponent default implementations and
     * add no logic of their own.
     */
    @Override
    public AnalyticsManager getAnalyticsManager() {
        return SdkComponent.DefaultImpls.getAnalyticsManager(this);
    }

    @Override
    public ApiFeaturesManager getApiFeaturesManager() {
        return SdkComponent.DefaultImpls.getApiFeaturesManager(this);
    }

    @Override
    public AssetsController getAssetsController() {
        return SdkComponent.DefaultImpls.getAssetsController(this);
    }

    @Override
    public ConfigManager getConfigManager() {
        return SdkComponent.DefaultImpls.getConfigManager(this);
    }

    @Override
    public DebugManager getDebugManager() {
        return SdkComponent.DefaultImpls.getDebugManager(this);
    }

    @Override
    public ExperimentsManager getExperimentsManager() {
        return SdkComponent.DefaultImpls.getExperimentsManager(this);
    }

    @Override
    public KlarnaComponent getKlarnaComponent() {
        return SdkComponent.DefaultImpls.getKlarnaComponent(this);
    }

    @Override
    public OptionsController getOptionsController() {
        return SdkComponent.DefaultImpls.getOptionsController(this);
    }

    @Override
    public PermissionsController getPermissionsController() {
        return SdkComponent.DefaultImpls.getPermissionsController(this);
    }

    /**
     * Reads the parent through the delegate; the cast relies on setParentComponent only storing
     * SdkComponent values.
     */
    @Override
    public SdkComponent getParentComponent() {
        return (SdkComponent) parentComponentDelegate.getValue(this, delegatedProperties[0]);
    }

    /**
     * Writes the parent through the same delegate and property key that getParentComponent reads.
     */
    @Override
    public void setParentComponent(SdkComponent parentComponent) {
        parentComponentDelegate.setValue(this, delegatedProperties[0], parentComponent);
    }

}
