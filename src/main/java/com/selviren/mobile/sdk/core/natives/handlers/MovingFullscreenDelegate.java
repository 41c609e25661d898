/*
 * Handles web-view messages that move, replace or restore the web view for fullscreen, and
 * optionally height changes. Height changes are applied directly through the native functions
 * controller. Fullscreen messages must pass three checks on that controller in a fixed order, and
 * the first failed check gets a failure response. Messages that pass are dispatched by the
 * controller's current fullscreen state to a handler, which may set or clear the fullscreen sender
 * before forwarding. sendFullscreenResponse maps each fullscreen action to its matching response
 * action.
 */
package com.selviren.mobile.sdk.core.natives.handlers;

import com.selviren.mobile.DebugManager;
import com.selviren.mobile.sdk.api.component.KlarnaComponent;
import com.selviren.mobile.sdk.core.analytics.AnalyticsManager;
import com.selviren.mobile.sdk.core.communication.WebViewMessage;
import com.selviren.mobile.sdk.core.communication.params.CommunicationParamsKt;
import com.selviren.mobile.sdk.core.di.SdkComponent;
import com.selviren.mobile.sdk.core.io.store.assets.AssetsController;
import com.selviren.mobile.sdk.core.io.store.config.manager.ConfigManager;
import com.selviren.mobile.sdk.logging.LoggingKt;
import com.selviren.mobile.sdk.core.natives.MessageDelegate;
import com.selviren.mobile.sdk.core.natives.NativeFunctionsController;
import com.selviren.mobile.sdk.core.natives.apifeatures.ApiFeaturesManager;
import com.selviren.mobile.sdk.core.natives.experiment.ExperimentsManager;
import com.selviren.mobile.sdk.core.natives.fullscreen.FullscreenState;
import com.selviren.mobile.sdk.core.natives.options.OptionsController;
import com.selviren.mobile.sdk.core.natives.permissions.PermissionsController;
import com.selviren.mobile.sdk.app.webview.WeakValueDelegate;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * MovingFullscreenDelegate handles moving fullscreen messages and, when enabled, height change messages from the WebView.
 */
public class MovingFullscreenDelegate implements SdkComponent, MessageDelegate {

    /**
     * Whether "heightChanged" messages are handled by this delegate
     */
    private final boolean heightChangeEnabled;

    /**
     * The flag is fixed for the object's lifetime and gates heightChanged in both canHandle and
     * handleMessage.
     */
    public MovingFullscreenDelegate(boolean heightChangeEnabled) {
        this.heightChangeEnabled = heightChangeEnabled;
    }

    /**
     * validates and handles incoming messages
     *
     * @param message - the incoming message
     * @param nativeFunctionsController - [NativeFunctionsController] instance.
     */
    @Override
    public void handleMessage(@NotNull WebViewMessage message, @NotNull NativeFunctionsController nativeFunctionsController) {
        // Height changes skip every fullscreen check and send no response; a missing height is
        // only logged. With the flag off, a heightChanged message that still reaches this method
        // falls through to the checks below. Any failure response is then dropped, because
        // sendFullscreenResponse has no mapping for that action.
        if (heightChangeEnabled && Intrinsics.areEqual((Object) message.getAction(), (Object) "heightChanged")) {
            Number height = CommunicationParamsKt.getHeight(message.getParams());
            if (height != null) {
                nativeFunctionsController.changeHeight(height.floatValue());
            } else {
                LoggingKt.loge(MovingFullscreenDelegate.this, "MovingFullscreenDelegate: Failed to change height. Error: Missing height value");
            }
            return;
        }

        // The checks run in this order and stop at the first failure: a message queue controller
        // must exist, the message must come from the creator, and its action must be valid for the
        // current fullscreen state. Each failure logs and answers with success false.
        if (!nativeFunctionsController.hasMessageQueueController()) {
            LoggingKt.loge(MovingFullscreenDelegate.this, "MovingFullscreenDelegate: Missing message queue controller for fullscreen.");
            sendFullscreenResponse(false, message, nativeFunctionsController);
            return;
        }
        if (!nativeFunctionsController.isSentByCreator(message)) {
            LoggingKt.loge(MovingFullscreenDelegate.this, "MovingFullscreenDelegate: Moving fullscreen message was sent from a different component than the creator.");
            sendFullscreenResponse(false, message, nativeFunctionsController);
            return;
        }
        if (!nativeFunctionsController.isValidForState(message)) {
            LoggingKt.loge(MovingFullscreenDelegate.this, "MovingFullscreenDelegate: Invalid moving fullscreen message with action " + message.getAction() + " was sent when fullscreen is in state " + nativeFunctionsController.getFullscreenState() + ".");
            sendFullscreenResponse(false, message, nativeFunctionsController);
            return;
        }

        // Only messages that passed all checks reach this dispatch. It picks a handler from the
        // controller's current state, not from the message's action.
        FullscreenState state = nativeFunctionsController.getFullscreenState();
        switch (state) {
            case Gone:
                handleGone(message, nativeFunctionsController);
                break;
            case PresentingFullscreen:
                handlePresentingFullscreen(message, nativeFunctionsController);
                break;
            case ReplacedWebView:
                handleReplacedWebView(message, nativeFunctionsController);
                break;
            case ReplacedOverlay:
                handleReplacedOverlay(message, nativeFunctionsController);
                break;
        }
    }

    /**
     * Sends a response back to the webview of the moving fullscreen action
     *
     * @param success - whether the action was successful or not
     * @param message - the incoming message related to the moving fullscreen
     * @param nativeFunctionsController - [NativeFunctionsController] instance.
     */
    public void sendFullscreenResponse(boolean success, @NotNull WebViewMessage message, @NotNull NativeFunctionsController nativeFunctionsController) {
        // Example: a rejected fullscreenMoveWebView gets a fullscreenMoveWebViewResponse with
        // success as the string false. The response is sent from the controller's target name back
        // to the original sender and reuses the original message id. Any other action,
        // heightChanged included, produces no response at all.
        String action = message.getAction();
        String responseAction;
        switch (action) {
            case "fullscreenReplaceOverlay":
                responseAction = "fullscreenReplaceOverlayResponse";
                break;
            case "fullscreenReplaceWebView":
                responseAction = "fullscreenReplaceWebViewResponse";
                break;
            case "fullscreenRestoreWebView":
                responseAction = "fullscreenRestoreWebViewResponse";
                break;
            case "fullscreenMoveWebView":
                responseAction = "fullscreenMoveWebViewResponse";
                break;
            default:
                responseAction = null;
        }

        // Within this class the method is called only with false, after a failed check.
        if (responseAction != null) {
            nativeFunctionsController.sendResponse(new WebViewMessage(
                    responseAction,
                    nativeFunctionsController.getTargetName(),
                    message.getSender(),
                    message.getMessageId(),
                    MapsKt.mapOf(TuplesKt.to("success", String.valueOf(success))),
                    null,
                    32, null
            ));
        }
    }

    /**
     * Getter for `heightChangeEnabled` boolean value initialised in the constructor.
     *
     * @return boolean
     */
    public final boolean getHeightChangeEnabled() {
        return heightChangeEnabled;
    }

    /**
     * Validates messages based on supported Actions.
     *
     * @param message - the incoming message related to the moving fullscreen
     *
     * @return [boolean] that states if the message is handleable by the delegate class
     */
    @Override
    public boolean canHandle(@NotNull WebViewMessage message) {
        // The four fullscreen actions are always accepted. heightChanged is accepted only when the
        // constructor flag is set, and anything else is refused.
        switch (message.getAction()) {
            case "fullscreenMoveWebView":
            case "fullscreenReplaceWebView":
            case "fullscreenReplaceOverlay":
            case "fullscreenRestoreWebView":
                return true;
            case "heightChanged":
                return heightChangeEnabled;
            default:
                return false;
        }
    }

    /**
     * Only the Gone and ReplacedOverlay handlers touch the fullscreen sender. Gone records the
     * incoming sender and ReplacedOverlay clears it to null, both before forwarding the message to
     * the controller.
     */
    public void handleGone(@NotNull WebViewMessage message, @NotNull NativeFunctionsController nativeFunctionsController) {
        nativeFunctionsController.setFullscreenSender(message.getSender());
        nativeFunctionsController.handleFullscreenMessage(message);
    }

    /**
     * ReplacedWebView and PresentingFullscreen forward the message unchanged and keep whatever
     * sender was recorded earlier.
     */
    public void handleReplacedWebView(@NotNull WebViewMessage message, @NotNull NativeFunctionsController nativeFunctionsController) {
        nativeFunctionsController.handleFullscreenMessage(message);
    }

    public void handlePresentingFullscreen(@NotNull WebViewMessage message, @NotNull NativeFunctionsController nativeFunctionsController) {
        nativeFunctionsController.handleFullscreenMessage(message);
    }

    public void handleReplacedOverlay(@NotNull WebViewMessage message, @NotNull NativeFunctionsController nativeFunctionsController) {
        nativeFunctionsController.setFullscreenSender((String) null);
        nativeFunctionsController.handleFullscreenMessage(message);
    }

    /**
     * Holds the parent component stored through setParentComponent and read back through
     * getParentComponent.
     */
    @NotNull
    private final WeakValueDelegate parentComponent = new WeakValueDelegate<>();

    @Nullable
    @Override
    public SdkComponent getParentComponent() {
        return (SdkComponent) parentComponent.getValue((Object) this, properties[0]);
    }

    @Override
    public void setParentComponent(@Nullable SdkComponent component) {
        parentComponent.setValue((Object) this, properties[0], component);
    }

    /**
     * Each accessor hands this to the SdkComponent default implementation rather than keeping its
     * own reference.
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
     * A single property reference at index 0, used by both parentComponent accessors. Another
     * delegated property would need its own entry here.
     */
    static final KProperty[] properties = {
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(MovingFullscreenDelegate.class, "parentComponent", "getParentComponent()Lcom/selviren/mobile/sdk/core/di/SdkComponent;", 0))
    };
}
