/*
 * Routes fullscreen-related bridge messages from a WebView to the native functions controller.
 * canHandle accepts the same five actions that handleMessage dispatches, so a caller can check a
 * message first and then pass it, with a controller, to handleMessage. Each action reads its
 * params from the message, then logs and drops missing values or gives them a default, and calls
 * one controller method. Show and hide also send a response to the message's sender with a
 * "success" flag, and record or clear the fullscreen sender on the controller. The parent
 * component is stored in a WeakValueDelegate, and the other SdkComponent getters forward to the
 * interface's default implementations.
 */
package com.selviren.mobile.sdk.core.natives.handlers;

import com.selviren.mobile.DebugManager;
import com.selviren.mobile.sdk.api.component.KlarnaComponent;
import com.selviren.mobile.sdk.common.analytics.AnalyticsManager;
import com.selviren.mobile.sdk.common.di.SdkComponent;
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
import com.selviren.mobile.sdk.core.natives.fullscreen.FullscreenConfiguration;
import com.selviren.mobile.sdk.core.natives.options.OptionsController;
import com.selviren.mobile.sdk.core.natives.permissions.PermissionsController;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * A class for handling native functions regarding the fullscreen components.
 */
public final class FullscreenHandler implements SdkComponent, MessageDelegate {

    // Property metadata for the weakly held parent component.
    static final KProperty[] delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(
            FullscreenHandler.class, "parentComponent",
            "getParentComponent()Lcom/selviren/mobile/sdk/core/di/SdkComponent;", 0))};
    /**
     * Backing store for parentComponent; getParentComponent and setParentComponent read and write
     * it with delegatedProperties[0] as the property key.
     */
    private final WeakValueDelegate parentComponentDelegate = new WeakValueDelegate<>();

    /**
     * This method handles the message depending on the action from the Message.
     *
     * @param message                   The message.
     * @param nativeFunctionsController The native functions controller
     */
    @Override
    public void handleMessage(final WebViewMessage message, final NativeFunctionsController nativeFunctionsController) {
        String action = message.getAction();
        // Actions outside this switch are ignored without a response or log. The set of cases
        // matches canHandle, so an added action needs a case in both. A null action throws
        // NullPointerException, since Java's string switch calls hashCode on the value.
        switch (action) {
            case "fullscreenLoadUrl": {
                loadUrl(message, nativeFunctionsController);
                break;
            }
            case "fullscreenLoadHtml": {
                loadHtml(message, nativeFunctionsController);
                break;
            }
            case "fullscreenShow": {
                showFullscreen(message, nativeFunctionsController);
                break;
            }
            case "fullscreenHide": {
                hideFullscreen(message, nativeFunctionsController);
                break;
            }
            // Although it lacks the fullscreen prefix, "heightChanged" is routed here and resizes
            // the fullscreen component.
            case "heightChanged": {
                resizeFullscreen(message, nativeFunctionsController);
                break;
            }
        }

    }

    /**
     * This method will load a new URL into the WebView.
     *
     * @param message                   The message.
     * @param nativeFunctionsController The native functions controller.
     */
    private void loadUrl(final WebViewMessage message, final NativeFunctionsController nativeFunctionsController) {
        // A missing url only logs an error; nothing is loaded and no response message is sent
        // back.
        final String url = CommunicationParamsKt.getUrl(message.getParams());

        if (url != null) {
            nativeFunctionsController.loadUrl(url);
        } else {
            LoggingKt.loge(this, "loadUrlIntoWebView: Failed to read url from params in message");
        }
    }

    /**
     * This method will load raw HTML into the WebView.
     *
     * @param message                   The message.
     * @param nativeFunctionsController The native functions controller.
     */
    private void loadHtml(WebViewMessage message, NativeFunctionsController nativeFunctionsController) {
        String html = CommunicationParamsKt.getHtml(message.getParams());
        String url = CommunicationParamsKt.getUrl(message.getParams());

        // Both values are required. If either is null, one shared error is logged and nothing is
        // loaded; the url is handed over together with the HTML.
        if (html != null && url != null) {
            nativeFunctionsController.loadHtml(html, url);
        } else {
            LoggingKt.loge(this, "loadHtmlIntoWebView: Failed to read html and/or url from params in message");
        }
    }

    /**
     * This method will show a fullscreen component.
     *
     * @param message                   The message.
     * @param nativeFunctionsController The native functions controller.
     */
    private void showFullscreen(WebViewMessage message, NativeFunctionsController nativeFunctionsController) {
        String placement = CommunicationParamsKt.getPlacement(message.getParams());
        // A missing placement is logged but not fatal: an empty string is used and the show
        // request still goes ahead.
        if (placement == null) {
            LoggingKt.loge(this, "showFullscreen: Failed to read placement value from message");
            placement = "";
        }

        // initialHeight, canScroll and canDismiss stay null when absent and reach the
        // configuration as null; only the background gets a default.
        Float initialHeight = CommunicationParamsKt.getInitialHeight(message.getParams());
        String background = CommunicationParamsKt.getBackground(message.getParams());
        // For example, no background param gives "darken", while a supplied value such as
        // "transparent" passes through unchanged.
        String backgroundColor = background == null ? "darken" : background;
        Boolean canScroll = CommunicationParamsKt.getCanScroll(message.getParams());
        Boolean canDismiss = CommunicationParamsKt.getCanDismiss(message.getParams());

        FullscreenConfiguration configuration = new FullscreenConfiguration(placement, initialHeight, backgroundColor, canScroll, canDismiss);
        // This single boolean decides both the "success" value in the response and whether the
        // sender is recorded below.
        boolean success = nativeFunctionsController.showFullscreen(configuration);

        // The response is addressed to the original sender and reuses the request's message id, so
        // the caller can match it to its request. The controller's target name is the source, and
        // success true becomes the string "true".
        WebViewMessage response = new WebViewMessage("fullscreenShowResponse",
                nativeFunctionsController.getTargetName(),
                message.getSender(),
                message.getMessageId(),
                MapsKt.mapOf(new Pair<String, String>("success", success ? "true" : "false")),
                null,
                32,
                null);

        // Only a successful show records the sender. A failed show leaves any earlier fullscreen
        // sender in place. The sender is stored before the response is sent.
        if (success) {
            nativeFunctionsController.setFullscreenSender(message.getSender());
        }
        nativeFunctionsController.sendMessage(response);
    }

    /**
     * This method will hide the fullscreen component.
     *
     * @param message                   The message.
     * @param nativeFunctionsController The native functions controller.
     */
    private void hideFullscreen(WebViewMessage message, NativeFunctionsController nativeFunctionsController) {
        // Mirrors showFullscreen: the controller's result drives both the response flag and
        // whether the recorded sender is cleared.
        boolean success = nativeFunctionsController.hideFullscreen();
        WebViewMessage response = new WebViewMessage("fullscreenHideResponse",
                nativeFunctionsController.getTargetName(),
                message.getSender(),
                message.getMessageId(),
                MapsKt.mapOf(new Pair<String, String>("success", success ? "true" : "false")),
                null,
                32,
                null);

        // The sender is cleared only when hiding succeeded. After a failed hide, the previously
        // recorded fullscreen sender stays set.
        if (success) {
            nativeFunctionsController.setFullscreenSender(null);
        }
        nativeFunctionsController.sendMessage(response);
    }

    /**
     * This method will update the fullscreen height from the height param in the message.
     *
     * @param message                   The message.
     * @param nativeFunctionsController The native functions controller.
     */
    private void resizeFullscreen(WebViewMessage message, NativeFunctionsController nativeFunctionsController) {
        // A null height returns early after logging, with no response. Otherwise the boxed Float
        // is unboxed and passed to the controller.
        Float height = CommunicationParamsKt.getHeight(message.getParams());
        if (height == null) {
            LoggingKt.loge(this, "resizeFullscreen: Incorrect or missing height param in message.");
            return;
        }
        nativeFunctionsController.setFullscreenHeight(height.floatValue());
    }

    /**
     * This method checks if the current MessageDelegate can handle the message based on the action from the Message.
     *
     * @param message The message.
     */
    @Override
    public boolean canHandle(WebViewMessage message) {
        // Must list exactly the actions handled in handleMessage; any other action, including an
        // unknown one, returns false.
        String action = message.getAction();
        switch (action) {
            case "fullscreenLoadUrl": {
                return true;
            }
            case "fullscreenLoadHtml": {
                return true;
            }
            case "fullscreenShow": {
                return true;
            }
            case "fullscreenHide": {
                return true;
            }
            case "heightChanged": {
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
     * Reads the parent through the delegate; the cast assumes only SdkComponent values are stored,
     * which setParentComponent ensures.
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
