/*
 * Connects host calls to the post-purchase web view wrapper in both directions. On the way out,
 * initialize, authorize and render each log an analytics event with their inputs, build a request
 * message and hand it to the controller held in controllerHolder, or log an error when that
 * controller is gone. On the way in, canHandle accepts any action named after a
 * PostPurchaseResponseType constant, and handleMessage drops messages from any other sender.
 * handleResponse then turns each response into a callback on the controller plus an analytics
 * event, and sends error messages through handleError. Handling a response needs both the
 * controller and its SDK instance; without them the message is only logged.
 */
package com.selviren.mobile.sdk.core.natives.handlers;

import com.selviren.mobile.DebugManager;
import com.selviren.mobile.sdk.api.configuration.SdkConfiguration;
import com.selviren.mobile.sdk.api.postpurchase.PostPurchaseCallback;
import com.selviren.mobile.sdk.api.postpurchase.PostPurchaseError;
import com.selviren.mobile.sdk.api.postpurchase.PostPurchaseSdk;
import com.selviren.mobile.sdk.api.postpurchase.StateChange;
import com.selviren.mobile.sdk.component.analytics.AnalyticsEvent;
import com.selviren.mobile.sdk.component.analytics.AnalyticsManager;
import com.selviren.mobile.sdk.postpurchase.payload.PostPurchaseAuthorizePayload;
import com.selviren.mobile.sdk.postpurchase.payload.PostPurchaseErrorResponsePayload;
import com.selviren.mobile.sdk.postpurchase.payload.PostPurchaseInitializePayload;
import com.selviren.mobile.sdk.postpurchase.payload.PostPurchaseRenderPayload;
import com.selviren.mobile.sdk.postpurchase.payload.PostPurchaseRenderResponsePayload;
import com.selviren.mobile.sdk.component.base.Component;
import com.selviren.mobile.sdk.component.base.ComponentLogger;
import com.selviren.mobile.sdk.component.io.data.assets.AssetsController;
import com.selviren.mobile.sdk.component.io.data.config.manager.ConfigManager;
import com.selviren.mobile.sdk.logging.LoggingKt;
import com.selviren.mobile.sdk.postpurchase.PostPurchaseComponent;
import com.selviren.mobile.sdk.postpurchase.PostPurchaseMessageType;
import com.selviren.mobile.sdk.postpurchase.PostPurchaseMessages;
import com.selviren.mobile.sdk.postpurchase.PostPurchaseResponseType;
import com.selviren.mobile.sdk.app.webview.WeakValueDelegate;
import com.selviren.mobile.sdk.core.communication.WebViewMessage;
import com.selviren.mobile.sdk.core.natives.MessageDelegate;
import com.selviren.mobile.sdk.core.natives.NativeFunctionsController;
import com.selviren.mobile.sdk.core.natives.apifeatures.ApiFeaturesManager;
import com.selviren.mobile.sdk.core.natives.experiment.ExperimentsManager;
import com.selviren.mobile.sdk.core.natives.options.OptionsController;
import com.selviren.mobile.sdk.core.natives.permissions.PermissionsController;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class PostPurchaseDelegate implements Component, MessageDelegate {

    /**
     * Index 0 backs the parent component and index 1 the controller, and the getters read these
     * entries by position, so the order must not change.
     */
    static final KProperty[] delegatedProperties = {
        Reflection.mutableProperty1(new MutablePropertyReference1Impl(PostPurchaseDelegate.class, "parentComponent", "getParentComponent()Lcom/selviren/mobile/sdk/core/di/SdkComponent;", 0)),
        Reflection.property1(new PropertyReference1Impl(PostPurchaseDelegate.class, "controller", "getController()Lcom/selviren/mobile/sdk/core/postpurchase/PostPurchaseSDKController;", 0))
    };
    private final WeakValueDelegate parentComponentHolder;
    private final WeakValueDelegate controllerHolder;

    /**
     * The controller goes into its holder once, here, and nothing in the class replaces it; the
     * parent holder starts empty.
     */
    public PostPurchaseDelegate(PostPurchaseComponent postPurchaseComponent) {
        Intrinsics.checkNotNullParameter(postPurchaseComponent, "postPurchaseSDKController");
        this.parentComponentHolder = new WeakValueDelegate();
        this.controllerHolder = new WeakValueDelegate(postPurchaseComponent);
    }

    /**
     * Records the error only as an analytics event with isPublic in its payload; neither the web
     * view nor the callback hears of it here.
     */
    private final void sendErrorResponse(PostPurchaseError postPurchaseError, boolean isPublic) {
        ComponentLogger.logEvent$default(
            this,
            ComponentLogger.createEvent(
                this,
                AnalyticsEvent.AnalyticsEventType.POSTPURCHASE_ERROR_RESPONSE).addPayload(PostPurchaseErrorResponsePayload.Companion.create(postPurchaseError, isPublic)),
            null,
            2,
            null);
    }

    private final void sendRenderResponse(StateChange stateChange) {
        ComponentLogger.logEvent$default(
            this,
            ComponentLogger.createEvent(
                this,
                AnalyticsEvent.AnalyticsEventType.POSTPURCHASE_RENDER_RESPONSE).addPayload(PostPurchaseRenderResponsePayload.Companion.create(stateChange)),
            null,
            2,
            null);
    }

    private final void sendInitializeResponse() {
        ComponentLogger.logEvent$default(
            this,
            ComponentLogger.createEvent(
                this,
                AnalyticsEvent.AnalyticsEventType.POSTPURCHASE_INITIALIZE_RESPONSE),
            null,
            2,
            null);
    }

    /**
     * The SDK instance is fetched once before dispatch and passed to every callback. A missing
     * controller or SDK ends handling here for every response type, so the four branches below are
     * skipped, handleError included.
     */
    private final void handleResponse(WebViewMessage webViewMessage) {
        StateChange stateChange = null;

        PostPurchaseComponent controller2 = getController2();
        PostPurchaseSdk sdk = controller2 != null ? controller2.getPostPurchaseSdk() : null;
        if (sdk == null) {
            LoggingKt.loge(this, "Klarna Post-Purchase SDK instance is missing");
            return;
        }

        // Actions are compared with enum constant names; an action matching none of these branches
        // does nothing.
        String action = webViewMessage.getAction();
        if (Intrinsics.areEqual((Object) action, (Object) PostPurchaseResponseType.PostPurchaseInitializeResponse.name())) {
            PostPurchaseComponent controller = getController2();
            if (controller != null) {
                PostPurchaseCallback callback = controller.getCallback();
                if (callback != null) {
                    // The callback runs before the analytics event, and the event is logged even
                    // when the controller or its callback is null.
                    callback.onInitialized(sdk);
                }
            }
            sendInitializeResponse();
        } else if (Intrinsics.areEqual((Object) action, (Object) PostPurchaseResponseType.PostPurchaseAuthorizationRequestResponse.name())) {
            PostPurchaseComponent controller = getController2();
            if (controller != null) {
                PostPurchaseCallback callback = controller.getCallback();
                if (callback != null) {
                    // The authorization response follows the same order: callback first, then the
                    // analytics event.
                    callback.onAuthorizationRequested(sdk);
                }
            }
            sendAuthorizeResponse();
        } else if (Intrinsics.areEqual((Object) action, (Object) PostPurchaseResponseType.PostPurchaseRenderOperationResponse.name())) {
            try {
                // The cast and valueOf can both throw, and the catch below logs either failure.
                // For example, renderOperationResult "FOO", which names no StateChange constant,
                // makes valueOf throw and leaves stateChange null.
                String result = (String) webViewMessage.getParams().get("renderOperationResult");
                StateChange parsed;
                if (result != null && (parsed = StateChange.valueOf(result)) != null) {
                    stateChange = parsed;
                } else {
                    LoggingKt.loge(this, "Couldn't find the result value for " + webViewMessage.getAction() + ".");
                }
            } catch (Throwable throwable) {
                LoggingKt.loge(this, "Failed to parse the result value for " + webViewMessage.getAction() + ". Error: " + throwable.getMessage());
            }
            // stateChange is non-null only when the result was present and parsed. Otherwise a
            // render error is logged to analytics as public and reported through onError instead
            // of onRenderedOperation.
            if (stateChange != null) {
                PostPurchaseComponent controller = getController2();
                if (controller != null) {
                    PostPurchaseCallback callback = controller.getCallback();
                    if (callback != null) {
                        callback.onRenderedOperation(sdk, stateChange);
                    }
                }
                sendRenderResponse(stateChange);
            } else {
                // The last argument is the fatal flag, so this render failure is reported as
                // non-fatal with status ERROR.
                PostPurchaseError error = new PostPurchaseError("KlarnaPostPurchaseErrorRender",
                        "Failed to get a response for the render operation.", "ERROR", false);
                sendErrorResponse(error, true);
                PostPurchaseComponent controller = getController2();
                if (controller != null) {
                    PostPurchaseCallback callback = controller.getCallback();
                    if (callback != null) {
                        callback.onError(sdk, error);
                    }
                }
            }
        } else if (Intrinsics.areEqual((Object) action, (Object) PostPurchaseResponseType.PostPurchaseError.name())) {
            handleError(webViewMessage);
        }
    }

    private final void sendAuthorizeResponse() {
        ComponentLogger.logEvent$default(
            this,
            ComponentLogger.createEvent(
                this,
                AnalyticsEvent.AnalyticsEventType.POSTPURCHASE_AUTHORIZE_RESPONSE),
            null,
            2,
            null);
    }

    private final void handleError(WebViewMessage webViewMessage) {
        PostPurchaseComponent controller2 = getController2();
        PostPurchaseMessageType messageType = null;
        PostPurchaseSdk sdk = controller2 != null ? controller2.getPostPurchaseSdk() : null;
        if (sdk == null) {
            LoggingKt.loge(this, "Klarna Post-Purchase SDK instance is missing");
            return;
        }
        // The flags arrive as strings, and only text that Boolean.parseBoolean reads as true
        // (case-insensitive "true") sets them. An absent value, "1" or "yes" all count as false.
        String isPublicValue = (String) webViewMessage.getParams().get("isPublic");
        boolean isFatal = false;
        boolean isPublic;
        if (isPublicValue != null && Boolean.parseBoolean(isPublicValue)) {
            isPublic = true;
        } else {
            isPublic = false;
        }
        String isFatalValue = (String) webViewMessage.getParams().get("isFatal");
        if (isFatalValue != null && Boolean.parseBoolean(isFatalValue)) {
            isFatal = true;
        }
        // A missing message falls back to the generic unavailable text.
        String errorMessage = (String) webViewMessage.getParams().get("message");
        if (errorMessage == null) {
            errorMessage = "Klarna Post Purchase SDK is not available at this moment. Please try again later.";
        }
        String status = (String) webViewMessage.getParams().get("status");
        // An actionType that fromName does not recognise, whether it returns null or throws,
        // leaves messageType null, which leads to the unknown error name.
        String actionType = (String) webViewMessage.getParams().get("actionType");
        if (actionType != null) {
            try {
                messageType = PostPurchaseMessageType.Companion.fromName(actionType);
            } catch (Throwable ignored) {}
        }
        String errorName;
        // Names the error after the request type that failed. For example, an actionType resolving
        // to PostPurchaseRenderOperation gives the render error name, and any other type gives the
        // unknown name.
        if (messageType != null) {
            switch (messageType) {
                case PostPurchaseCreate:
                    errorName = "KlarnaPostPurchaseErrorCreate";
                    break;
                case PostPurchaseInitialize:
                    errorName = "KlarnaPostPurchaseErrorInitialize";
                    break;
                case PostPurchaseAuthorizationRequest:
                    errorName = "KlarnaPostPurchaseErrorAuthorize";
                    break;
                case PostPurchaseRenderOperation:
                    errorName = "KlarnaPostPurchaseErrorRender";
                    break;
                default:
                    errorName = "KlarnaPostPurchaseErrorUnknown";
                    break;
            }
        } else {
            errorName = "KlarnaPostPurchaseErrorUnknown";
        }
        PostPurchaseError error = new PostPurchaseError(errorName, errorMessage, status, isFatal);
        // The analytics event receives the error unmodified, real message included, whatever its
        // visibility.
        sendErrorResponse(error, isPublic);
        // The callback hears only about errors that are public or fatal; the rest reach analytics
        // and the log alone. For example, isPublic false with isFatal true calls onError with a
        // copy whose message is the generic text.
        if (isPublic || isFatal) {
            PostPurchaseComponent controller = getController2();
            if (controller != null) {
                PostPurchaseCallback callback = controller.getCallback();
                if (callback != null) {
                    // Non-public errors reach the callback with only the generic message replaced
                    callback.onError(sdk,
                            !isPublic
                            ? PostPurchaseError.copy$default(error, null,
                            "Klarna Post Purchase SDK is not available at this moment. Please try again later.", null,
                            false, 13, null) : error);
                }
            }
        }
        // Runs for every error that passed the SDK check, whether or not the callback was invoked.
        LoggingKt.loge(this, "Received error from post purchase wrapper, message: " + webViewMessage);
    }

    @Override
    public void handleMessage(WebViewMessage webViewMessage, NativeFunctionsController nativeFunctionsController) {
        Intrinsics.checkNotNullParameter(webViewMessage, "message");
        Intrinsics.checkNotNullParameter(nativeFunctionsController, "nativeFunctionsController");
        // Only messages sent by the post-purchase wrapper are handled
        if (!Intrinsics.areEqual((Object) webViewMessage.getSender(), (Object) "KlarnaPostPurchaseWrapper")) {
            return;
        }
        // Responses from the wrapper are not checked again here; handleResponse ignores any action
        // it does not match.
        handleResponse(webViewMessage);
    }

    /**
     * The request is logged before it is sent, so the analytics event is recorded even when the
     * controller is gone and nothing is sent. locale and purchaseCountry must be non-null;
     * extraOption may be null. The outcome arrives later as a response that handleResponse passes
     * to onInitialized.
     */
    public final void initialize(String locale, String purchaseCountry, String extraOption) {
        Intrinsics.checkNotNullParameter(locale, "locale");
        Intrinsics.checkNotNullParameter(purchaseCountry, "purchaseCountry");
        ComponentLogger.logEvent$default(
            this,
            ComponentLogger.createEvent(
                this,
                AnalyticsEvent.AnalyticsEventType.POSTPURCHASE_INITIALIZE).addPayload(PostPurchaseInitializePayload.Companion.create(locale, purchaseCountry, extraOption)),
            null,
            2,
            null);
        WebViewMessage message = PostPurchaseMessages.Companion.createInitializeMessage(locale, purchaseCountry, extraOption);
        PostPurchaseComponent controller2 = getController2();
        if (controller2 != null) {
            controller2.sendMessage(message);
        } else {
            LoggingKt.loge(this, "PostPurchaseSDKController instance is lost.");
        }
    }

    /**
     * Follows the same log-then-send order as initialize. clientId, scope and redirectUri are
     * required, and the four options may be null. The matching response triggers
     * onAuthorizationRequested.
     */
    public final void authorize(String clientId, String scope, String redirectUri, String firstOption, String secondOption, String thirdOption, String fourthOption) {
        Intrinsics.checkNotNullParameter(clientId, "clientId");
        Intrinsics.checkNotNullParameter(scope, "scope");
        Intrinsics.checkNotNullParameter(redirectUri, "redirectUri");
        ComponentLogger.logEvent$default(
            this,
            ComponentLogger.createEvent(
                this,
                AnalyticsEvent.AnalyticsEventType.POSTPURCHASE_AUTHORIZE).addPayload(PostPurchaseAuthorizePayload.Companion.create(clientId, scope, redirectUri, firstOption, secondOption, thirdOption, fourthOption)),
            null,
            2,
            null);
        WebViewMessage message = PostPurchaseMessages.Companion.createAuthorizeMessage(clientId, scope, redirectUri, firstOption, secondOption, thirdOption, fourthOption);
        PostPurchaseComponent controller2 = getController2();
        if (controller2 != null) {
            controller2.sendMessage(message);
        } else {
            LoggingKt.loge(this, "PostPurchaseSDKController instance is lost.");
        }
    }

    /**
     * Follows the same order again, and only operationToken is required. The render result comes
     * back as a response carrying renderOperationResult, which handleResponse parses into a
     * StateChange.
     */
    public final void render(String operationToken, String firstOption, String secondOption) {
        Intrinsics.checkNotNullParameter(operationToken, "operationToken");
        ComponentLogger.logEvent$default(
            this,
            ComponentLogger.createEvent(
                this,
                AnalyticsEvent.AnalyticsEventType.POSTPURCHASE_RENDER).addPayload(PostPurchaseRenderPayload.Companion.create(operationToken, firstOption, secondOption)),
            null,
            2,
            null);
        WebViewMessage message = PostPurchaseMessages.Companion.createRenderMessage(operationToken, firstOption, secondOption);
        PostPurchaseComponent controller2 = getController2();
        if (controller2 != null) {
            controller2.sendMessage(message);
        } else {
            LoggingKt.loge(this, "PostPurchaseSDKController instance is lost.");
        }
    }

    @Override
    public boolean canHandle(WebViewMessage webViewMessage) {
        Intrinsics.checkNotNullParameter(webViewMessage, "message");
        // Compares the action with every PostPurchaseResponseType name and returns true on the
        // first match. Any exception during the scan yields false instead of propagating. The
        // sender is not checked here; handleMessage does that.
        boolean canHandle = false;
        try {
            PostPurchaseResponseType[] values = PostPurchaseResponseType.values();
            for (PostPurchaseResponseType postPurchaseResponseType : values) {
                if (Intrinsics.areEqual((Object) postPurchaseResponseType.name(), (Object) webViewMessage.getAction())) {
                    return true;
                }
            }
            return canHandle;
        } catch (Throwable th) {}
        return canHandle;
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

    @Override
    public Component getParentComponent() {
        return (Component) this.parentComponentHolder.getValue(this, delegatedProperties[0]);
    }

    @Override
    public void setParentComponent(Component component) {
        this.parentComponentHolder.setValue(this, delegatedProperties[0], component);
    }

    /**
     * Reads the controller through delegatedProperties[1]. Callers fetch it again at each use and
     * check it for null each time.
     */
    private PostPurchaseComponent getController2() {
        return (PostPurchaseComponent) this.controllerHolder.getValue(this, delegatedProperties[1]);
    }
}
