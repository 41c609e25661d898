/*
 * Turns payment-response messages from a web view into state updates on the shared
 * PaymentSDKController, calls to registered PaymentViewCallback listeners, and analytics events.
 * handleMessage accepts only messages whose sender is "KlarnaPaymentsWrapper".
 * handlePaymentResponse then maps the "actionType" param to a ResponseType and dispatches to
 * exactly one per-step handler. Each success handler marks its step FINISHED, notifies every live
 * callback with the payment view, and sends a PAYMENT_ACTION_RESPONSE event. The error handler
 * acts only on public errors: it resets a parsed step to IDLE and sends an error event. Callbacks
 * are held as weak references in a list, and the parent component and payment view are stored
 * through delegate objects.
 */
package com.selviren.mobile.sdk.core.natives.handlers;

import android.webkit.WebView;

import com.google.gson.JsonSyntaxException;
import com.selviren.mobile.DebugManager;
import com.selviren.mobile.sdk.api.configuration.SdkConfiguration;
import com.selviren.mobile.sdk.api.payments.KlarnaPaymentView;
import com.selviren.mobile.sdk.api.payments.KlarnaPaymentsError;
import com.selviren.mobile.sdk.api.payments.PaymentViewCallback;
import com.selviren.mobile.sdk.view.KlarnaPaymentViewBase;
import com.selviren.mobile.sdk.core.communication.WebViewMessage;
import com.selviren.mobile.sdk.core.communication.params.CommunicationParamsKt;
import com.selviren.mobile.sdk.core.natives.MessageDelegate;
import com.selviren.mobile.sdk.core.natives.NativeFunctionsController;
import com.selviren.mobile.sdk.core.natives.apifeatures.ApiFeaturesManager;
import com.selviren.mobile.sdk.core.natives.experiment.ExperimentsManager;
import com.selviren.mobile.sdk.core.natives.options.OptionsController;
import com.selviren.mobile.sdk.core.natives.permissions.PermissionsController;
import com.selviren.mobile.sdk.component.lifecycle.ComponentStep;
import com.selviren.mobile.sdk.analytics.AnalyticsEvents;
import com.selviren.mobile.sdk.internal.analytics.AnalyticsManager;
import com.selviren.mobile.sdk.internal.analytics.model.AnalyticsEventBuilder;
import com.selviren.mobile.sdk.payload.PaymentActionPayload;
import com.selviren.mobile.sdk.internal.controller.PaymentSDKController;
import com.selviren.mobile.sdk.internal.controller.PaymentViewState;
import com.selviren.mobile.sdk.component.base.Component;
import com.selviren.mobile.sdk.component.base.ComponentLogger;
import com.selviren.mobile.sdk.logging.LoggingKt;
import com.selviren.mobile.sdk.internal.resources.controllers.assets.AssetsController;
import com.selviren.mobile.sdk.internal.resources.controllers.config.manager.ConfigManager;
import com.selviren.mobile.sdk.app.webview.GsonHelper;
import com.selviren.mobile.sdk.app.webview.WeakValueDelegate;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class PaymentMessageHandler implements Component, MessageDelegate {
    /**
     * Property metadata for the two delegated properties. Index 0 is used with parentComponentRef
     * and index 1 with paymentViewRef in the getters and setters at the end of the class, so the
     * array order must match those calls.
     */
    static final KProperty[] $$delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(PaymentMessageHandler.class, "parentComponent", "getParentComponent()Lcom/selviren/mobile/sdk/core/di/SdkComponent;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(PaymentMessageHandler.class, "paymentView", "getPaymentView()Lcom/selviren/mobile/sdk/bridge/PaymentViewAbstraction;", 0))};
    /**
     * Shared controller whose step state, loaded flag and showForm flag the handlers write; it
     * also supplies the payment view captured in the constructor.
     */
    private final PaymentSDKController controller;
    /**
     * Registered listeners in insertion order. Cleared references are never pruned, so every
     * notification loop calls get() and skips a null result.
     */
    private List<CallbackReference> callbacks;
    private final WeakValueDelegate parentComponentRef = new WeakValueDelegate();
    private final WeakValueDelegate paymentViewRef;

    /**
     * Each constant name is an accepted action type. valueOf in handlePaymentResponse needs its
     * argument to match a name exactly and case-sensitively; any other value is logged and the
     * message is dropped.
     */
    public enum ResponseType {
        InitializeResponse,
        LoadResponse,
        LoadPaymentReviewResponse,
        AuthorizeResponse,
        ReauthorizeResponse,
        FinalizeResponse,
        ErrorResponse
    }

    /**
     * A WeakReference does not by itself keep its callback reachable, so registering here does not
     * hold a listener in memory.
     */
    private final class CallbackReference extends WeakReference<PaymentViewCallback> {
        public CallbackReference(PaymentViewCallback paymentViewCallback) {
            super(paymentViewCallback);
        }

        // Two references are equal when their referents have the same hash code (a cleared referent counts as 0).
        @Override
        public boolean equals(Object obj) {
            // Any WeakReference can compare equal, not only a CallbackReference. Two references to
            // one callback are equal, and two cleared references are also equal because both sides
            // count as 0.
            if (obj instanceof WeakReference) {
                Object referent = get();
                Object otherReferent = ((WeakReference) obj).get();
                return (referent != null ? referent.hashCode() : 0) == (otherReferent != null ? otherReferent.hashCode() : 0);
            }
            return false;
        }

        /**
         * Every instance returns the same value, so a hash-based lookup always falls through to
         * equals. This keeps hashCode consistent with equals even after a referent is cleared and
         * its effective hash becomes 0.
         */
        @Override
        public int hashCode() {
            return CallbackReference.class.hashCode();
        }
    }

    /**
     * The payment view is copied from the controller only once, here; a view created later has to
     * be passed in through setPaymentView.
     */
    public PaymentMessageHandler(PaymentSDKController paymentSDKController) {
        this.controller = paymentSDKController;
        this.callbacks = new ArrayList();
        this.paymentViewRef = new WeakValueDelegate();
        setPaymentView(paymentSDKController.getPaymentView());
    }

    /**
     * Returns null both when "invalidFields" is absent and when its value cannot be read, logging
     * each case, so callers cannot tell the two apart. Gson parses the raw value as a JSON string
     * array; for example, "[\"email\",\"phone\"]" yields a two-element array before the list is
     * built.
     */
    private final List<String> parseInvalidFields(Map<String, String> map) {
        String invalidFieldsRaw = (String) map.get("invalidFields");
        List<String> list = null;
        if (invalidFieldsRaw == null) {
            LoggingKt.loge(this, "InvalidFields missing in payload");
            return null;
        }
        // JsonSyntaxException covers malformed JSON, and the Throwable branch covers any other
        // failure in the block; both leave list null.
        try {
            Object fromJson = GsonHelper.ConfigurationSerializer.getGson().fromJson(invalidFieldsRaw, String[].class);
            list = kotlin.a.e_2.h((String[]) fromJson);
        } catch (JsonSyntaxException e) {
            LoggingKt.loge(this, "Failed to convert invalidFields in payload to array of strings. invalidFields: " + invalidFieldsRaw + ". Error: " + e.getMessage());
        } catch (Throwable throwable) {
            LoggingKt.loge(this, "Failed to read invalidFields in payload. invalidFields: " + invalidFieldsRaw + ". Error: " + throwable.getMessage());
        }
        return list;
    }

    /**
     * Builds and sends one PAYMENT_ACTION_RESPONSE event for a step. Callers pass null for fields
     * that do not apply; for example, Initialize passes null for all four values.
     */
    private final void sendResponse(ComponentStep componentStep, String authToken, Boolean showForm, Boolean approved, Boolean finalizeRequired) {
        ComponentLogger.sendEvent$default(this, ComponentLogger.createEvent(this, AnalyticsEvents.AnalyticsEventType.PAYMENT_ACTION_RESPONSE).setPayload(PaymentActionPayload.Companion.create$default(PaymentActionPayload.Companion, componentStep, null, null, null, null, null, authToken, showForm, approved, finalizeRequired, 62, null)), null, 2, null);
    }

    /**
     * The FINISHED state and the loaded flag are written before any callback runs. Live callbacks
     * are then notified through onPaymentViewClosed.
     */
    private final void handleLoad(WebViewMessage webViewMessage, KlarnaPaymentViewBase klarnaPaymentViewBase) {
        this.controller.updateState(ComponentStep.Load, PaymentViewState.FINISHED);
        this.controller.setLoaded(true);
        Iterator it = this.callbacks.iterator();
        while (it.hasNext()) {
            PaymentViewCallback paymentViewCallback = (PaymentViewCallback) ((CallbackReference) it.next()).get();
            if (paymentViewCallback != null) {
                paymentViewCallback.onPaymentViewClosed(klarnaPaymentViewBase.getPaymentView());
            }
        }
        // The showForm value sent to analytics is read straight from the message params. It does
        // not depend on what applyShowFormParam did to the controller.
        boolean showForm = CommunicationParamsKt.getShowForm(webViewMessage.getParams());
        sendResponse(ComponentStep.Load, null, Boolean.valueOf(showForm), null, null);
    }

    /**
     * Uses no message params: marks Initialize FINISHED, notifies callbacks through
     * onPaymentViewReady, then sends the response event with every optional field null.
     */
    private final void handleInitialize(KlarnaPaymentViewBase klarnaPaymentViewBase) {
        this.controller.updateState(ComponentStep.Initialize, PaymentViewState.FINISHED);
        Iterator it = this.callbacks.iterator();
        while (it.hasNext()) {
            PaymentViewCallback paymentViewCallback = (PaymentViewCallback) ((CallbackReference) it.next()).get();
            if (paymentViewCallback != null) {
                paymentViewCallback.onPaymentViewReady(klarnaPaymentViewBase.getPaymentView());
            }
        }
        sendResponse(ComponentStep.Initialize, null, null, null, null);
    }

    /**
     * Runs its checks in order: payment view present, "actionType" present, actionType a known
     * ResponseType. A failure logs and returns before any state change, so a rejected message has
     * no effect beyond the log line.
     */
    private final void handlePaymentResponse(WebViewMessage webViewMessage) {
        KlarnaPaymentViewBase paymentView = getPaymentView();
        if (paymentView == null) {
            LoggingKt.loge(this, "Failed to handle payment response message. Error: Payment view is missing");
            return;
        }
        String actionType = (String) webViewMessage.getParams().get("actionType");
        if (actionType == null) {
            LoggingKt.loge(this, "Failed to handle payment response message. Error: Missing action param");
            return;
        }
        ResponseType responseType;
        try {
            responseType = ResponseType.valueOf(kotlin.l.n.f(actionType));
        } catch (IllegalArgumentException e) {
            LoggingKt.loge(this, "Failed to handle payment response message. Error: Failed to parse action type. Action: " + actionType + ". Error: " + e.getMessage());
            return;
        }
        // Runs before the switch, so for every response type, including ErrorResponse, the
        // controller's showForm can be turned off before the handler and its callbacks run.
        applyShowFormParam(webViewMessage);
        switch (responseType) {
            case InitializeResponse:
                handleInitialize(paymentView);
                break;
            case LoadResponse:
                handleLoad(webViewMessage, paymentView);
                break;
            case LoadPaymentReviewResponse:
                handleLoadPaymentReview(webViewMessage, paymentView);
                break;
            case AuthorizeResponse:
                handleAuthorize(webViewMessage, paymentView);
                break;
            case ReauthorizeResponse:
                handleReauthorize(webViewMessage, paymentView);
                break;
            case FinalizeResponse:
                handleFinalize(webViewMessage, paymentView);
                break;
            case ErrorResponse:
                handleError(webViewMessage, paymentView);
                break;
            default:
                break;
        }
    }

    /**
     * Works like handleLoad, but notifies onPaymentViewVisibilityChanged with the showForm flag.
     * showForm is read once for the callbacks and again from the same params for the event, so
     * both get the same value.
     */
    private final void handleLoadPaymentReview(WebViewMessage webViewMessage, KlarnaPaymentViewBase klarnaPaymentViewBase) {
        this.controller.updateState(ComponentStep.LoadPaymentReview, PaymentViewState.FINISHED);
        boolean showForm = CommunicationParamsKt.getShowForm(webViewMessage.getParams());
        this.controller.setLoaded(true);
        Iterator it = this.callbacks.iterator();
        while (it.hasNext()) {
            PaymentViewCallback paymentViewCallback = (PaymentViewCallback) ((CallbackReference) it.next()).get();
            if (paymentViewCallback != null) {
                paymentViewCallback.onPaymentViewVisibilityChanged(klarnaPaymentViewBase.getPaymentView(), showForm);
            }
        }
        Boolean valueOf = Boolean.valueOf(CommunicationParamsKt.getShowForm(webViewMessage.getParams()));
        sendResponse(ComponentStep.LoadPaymentReview, null, valueOf, null, null);
    }

    /**
     * Can only set showForm to false, never to true. For example, "false" or "no" sets false,
     * while "TRUE" or a missing param leaves the controller unchanged. Because any Throwable is
     * caught here, a bad param is logged and dispatch still continues.
     */
    private final void applyShowFormParam(WebViewMessage webViewMessage) {
        try {
            String showFormRaw = (String) webViewMessage.getParams().get("showForm");
            if (showFormRaw != null && !Boolean.parseBoolean(showFormRaw)) {
                this.controller.setShowForm(false);
            }
        } catch (Throwable throwable) {
            LoggingKt.loge(this, "Couldn't read the \"showForm\" parameter from message: " + webViewMessage + ". Error: " + throwable.getMessage());
        }
    }

    /**
     * Boolean.parseBoolean is true only for "true", ignoring case, so a missing "approved" or
     * "finalizeRequired", or a value such as "1", gives false. authToken may be null and is passed
     * to callbacks and analytics unchanged.
     */
    private final void handleAuthorize(WebViewMessage webViewMessage, KlarnaPaymentViewBase klarnaPaymentViewBase) {
        this.controller.updateState(ComponentStep.Authorize, PaymentViewState.FINISHED);
        String approvedRaw = (String) webViewMessage.getParams().get("approved");
        boolean approved = approvedRaw != null ? Boolean.parseBoolean(approvedRaw) : false;
        String authToken = (String) webViewMessage.getParams().get("authToken");
        String finalizeRequiredRaw = (String) webViewMessage.getParams().get("finalizeRequired");
        boolean finalizeRequired = finalizeRequiredRaw != null ? Boolean.parseBoolean(finalizeRequiredRaw) : false;
        Iterator it = this.callbacks.iterator();
        while (it.hasNext()) {
            PaymentViewCallback paymentViewCallback = (PaymentViewCallback) ((CallbackReference) it.next()).get();
            if (paymentViewCallback != null) {
                // finalizeRequired is the only flag boxed for the callback here; the event then
                // carries all four values: token, showForm, approved and finalizeRequired.
                paymentViewCallback.onPaymentViewResult(klarnaPaymentViewBase.getPaymentView(), approved, authToken, Boolean.valueOf(finalizeRequired));
            }
        }
        sendResponse(ComponentStep.Authorize, authToken, Boolean.valueOf(CommunicationParamsKt.getShowForm(webViewMessage.getParams())), Boolean.valueOf(approved), Boolean.valueOf(finalizeRequired));
    }

    /**
     * Reads approved and authToken but not finalizeRequired, notifies callbacks through
     * onPaymentViewFailure, and sends null for finalizeRequired in the event.
     */
    private final void handleReauthorize(WebViewMessage webViewMessage, KlarnaPaymentViewBase klarnaPaymentViewBase) {
        this.controller.updateState(ComponentStep.Reauthorize, PaymentViewState.FINISHED);
        String approvedRaw = (String) webViewMessage.getParams().get("approved");
        boolean approved = approvedRaw != null ? Boolean.parseBoolean(approvedRaw) : false;
        String authToken = (String) webViewMessage.getParams().get("authToken");
        Iterator it = this.callbacks.iterator();
        while (it.hasNext()) {
            PaymentViewCallback paymentViewCallback = (PaymentViewCallback) ((CallbackReference) it.next()).get();
            if (paymentViewCallback != null) {
                paymentViewCallback.onPaymentViewFailure(klarnaPaymentViewBase.getPaymentView(), approved, authToken);
            }
        }
        boolean showForm = CommunicationParamsKt.getShowForm(webViewMessage.getParams());
        sendResponse(ComponentStep.Reauthorize, authToken, Boolean.valueOf(showForm), Boolean.valueOf(approved), null);
    }

    /**
     * Reads the same fields as handleReauthorize but notifies callbacks through
     * onPaymentViewAction instead.
     */
    private final void handleFinalize(WebViewMessage webViewMessage, KlarnaPaymentViewBase klarnaPaymentViewBase) {
        this.controller.updateState(ComponentStep.Finalize, PaymentViewState.FINISHED);
        String approvedRaw = (String) webViewMessage.getParams().get("approved");
        boolean approved = approvedRaw != null ? Boolean.parseBoolean(approvedRaw) : false;
        String authToken = (String) webViewMessage.getParams().get("authToken");
        Iterator it = this.callbacks.iterator();
        while (it.hasNext()) {
            PaymentViewCallback paymentViewCallback = (PaymentViewCallback) ((CallbackReference) it.next()).get();
            if (paymentViewCallback != null) {
                paymentViewCallback.onPaymentViewAction(klarnaPaymentViewBase.getPaymentView(), approved, authToken);
            }
        }
        boolean showForm = CommunicationParamsKt.getShowForm(webViewMessage.getParams());
        sendResponse(ComponentStep.Finalize, authToken, Boolean.valueOf(showForm), Boolean.valueOf(approved), null);
    }

    /**
     * Unlike the success handlers, this handler never marks a step FINISHED; the step can only be
     * reset to IDLE, and only when the action parses.
     */
    private final void handleError(WebViewMessage webViewMessage, KlarnaPaymentViewBase klarnaPaymentViewBase) {
        String isPublicRaw = (String) webViewMessage.getParams().get("isPublic");
        boolean isPublic = isPublicRaw != null && Boolean.parseBoolean(isPublicRaw);
        ComponentStep componentStep = null;
        // A missing or non-"true" "isPublic" ends handling here: no state change, no callback and
        // no analytics event, only a log line.
        if (!isPublic) {
            LoggingKt.loge(this, "handleError: " + ("Received non-public error from wrapper, message: " + webViewMessage));
            return;
        }
        // Missing params fall back to defaults: error name "unknown", message "" and isFatal
        // false.
        String errorName = (String) webViewMessage.getParams().get("error");
        if (errorName == null) {
            errorName = "unknown";
        }
        String errorMessage = (String) webViewMessage.getParams().get("message");
        if (errorMessage == null) {
            errorMessage = "";
        }
        String isFatalRaw = (String) webViewMessage.getParams().get("isFatal");
        boolean isFatal = isFatalRaw != null ? Boolean.parseBoolean(isFatalRaw) : false;
        // If fromString throws, the failure is logged and no step is set. The raw action string is
        // still put into KlarnaPaymentsError, while the analytics event receives a null step.
        String action = (String) webViewMessage.getParams().get("action");
        if (action != null) {
            try {
                componentStep = ComponentStep.Companion.fromString(action);
            } catch (Throwable throwable) {
                LoggingKt.loge(this, "Failed to read \"action\" parameter from payment error response message: " + webViewMessage + ". Error: " + throwable.getMessage());
                componentStep = null;
            }
        }
        // The IDLE reset happens only for a parsed step, and it happens before callbacks are
        // notified.
        if (componentStep != null) {
            this.controller.updateState(componentStep, PaymentViewState.IDLE);
        }
        // invalidFields can be null, as parseInvalidFields explains, and is passed on as is to
        // both the error object and the analytics event.
        List<String> invalidFields = parseInvalidFields(webViewMessage.getParams());
        LoggingKt.loge(this, "handleError: " + ("Received public error from wrapper, message: " + webViewMessage));
        KlarnaPaymentsError klarnaPaymentsError = new KlarnaPaymentsError(errorName, errorMessage, isFatal, action, invalidFields);
        Iterator it = this.callbacks.iterator();
        while (it.hasNext()) {
            PaymentViewCallback paymentViewCallback = (PaymentViewCallback) ((CallbackReference) it.next()).get();
            if (paymentViewCallback != null) {
                paymentViewCallback.onPaymentViewError(klarnaPaymentViewBase.getPaymentView(), klarnaPaymentsError);
            }
        }
        AnalyticsEventBuilder.Builder errorEvent = ComponentLogger.createErrorEvent(this, klarnaPaymentsError.getName(), klarnaPaymentsError.getMessage()).setError(componentStep, klarnaPaymentsError.getInvalidFields(), Boolean.valueOf(klarnaPaymentsError.isFatal()), Boolean.valueOf(true));
        // The web view for the event is looked up through the current payment view, its
        // KlarnaPaymentView and that view's own controller, not through this.controller. Any null
        // link gives a null web view, and the event is still built and sent.
        KlarnaPaymentViewBase currentPaymentView = getPaymentView();
        KlarnaPaymentView paymentView;
        PaymentSDKController paymentSDKController;
        WebView webView;
        if (currentPaymentView != null && (paymentView = currentPaymentView.getPaymentView()) != null
                && (paymentSDKController = paymentView.getPaymentSDKController$klarna_mobile_sdk_fullRelease()) != null) {
            webView = paymentSDKController.getWebView();
        } else {
            webView = null;
        }
        ComponentLogger.sendEvent$default(this, errorEvent.build(webView), null, 2, null);
    }

    /**
     * contains relies on CallbackReference.equals, so registering a callback whose hashCode
     * matches an existing live entry adds nothing. A null callback has an effective hash of 0, so
     * it matches any cleared entry already in the list.
     */
    public final void addCallback(PaymentViewCallback paymentViewCallback) {
        if (!this.callbacks.contains(new CallbackReference(paymentViewCallback))) {
            this.callbacks.add(new CallbackReference(paymentViewCallback));
        }
    }

    /**
     * Objects.equals treats a null sender as a mismatch, so such messages, like those from any
     * other sender, are ignored without a log.
     */
    @Override
    public void handleMessage(WebViewMessage webViewMessage, NativeFunctionsController nativeFunctionsController) {
        if (Objects.equals(webViewMessage.getSender(), "KlarnaPaymentsWrapper")) {
            handlePaymentResponse(webViewMessage);
        }
    }

    /**
     * Returns true only when the action equals "actionToComponent" or "actionToNative", because
     * each branch also requires equals. A null action throws NullPointerException at hashCode.
     */
    @Override
    public boolean canHandle(WebViewMessage webViewMessage) {
        String action = webViewMessage.getAction();
        int hashCode = action.hashCode();
        if (hashCode != -1851879736) {
            if (hashCode == -885877588 && action.equals("actionToComponent")) {
                return true;
            }
        } else if (action.equals("actionToNative")) {
            return true;
        }
        return false;
    }

    /**
     * Removes the first entry that equals a fresh reference, which means an entry whose referent
     * has the same hashCode. An unregistered callback leaves the list unchanged.
     */
    public final void removeCallback(PaymentViewCallback paymentViewCallback) {
        this.callbacks.remove(new CallbackReference(paymentViewCallback));
    }

    /**
     * This getter and the other Component service getters below all forward to
     * Component.ComponentFallbacks, passing this handler.
     */
    @Override
    public AnalyticsManager getAnalyticsManager() {
        return Component.ComponentFallbacks.getAnalyticsManager(this);
    }

    @Override
    public ApiFeaturesManager getApiFeaturesManager() {
        return Component.ComponentFallbacks.getApiFeaturesManager(this);
    }

    @Override
    public AssetsController getAssetsController() {
        return Component.ComponentFallbacks.getAssetsController(this);
    }

    @Override
    public ConfigManager getConfigManager() {
        return Component.ComponentFallbacks.getConfigManager(this);
    }

    @Override
    public DebugManager getDebugManager() {
        return Component.ComponentFallbacks.getDebugManager(this);
    }

    @Override
    public ExperimentsManager getExperimentsManager() {
        return Component.ComponentFallbacks.getExperimentsManager(this);
    }

    @Override
    public SdkConfiguration getKlarnaComponent() {
        return Component.ComponentFallbacks.getKlarnaComponent(this);
    }

    @Override
    public OptionsController getOptionsController() {
        return Component.ComponentFallbacks.getOptionsController(this);
    }

    @Override
    public PermissionsController getPermissionsController() {
        return Component.ComponentFallbacks.getPermissionsController(this);
    }

    /**
     * Reads through paymentViewRef with metadata index 1. handlePaymentResponse checks the result
     * for null before dispatching.
     */
    public final KlarnaPaymentViewBase getPaymentView() {
        return (KlarnaPaymentViewBase) this.paymentViewRef.getValue(this, $$delegatedProperties[1]);
    }

    /**
     * Replaces the view that handlers pass to callbacks and that handleError uses to find the web
     * view for its event.
     */
    public final void setPaymentView(KlarnaPaymentViewBase klarnaPaymentViewBase) {
        this.paymentViewRef.setValue(this, $$delegatedProperties[1], klarnaPaymentViewBase);
    }

    /**
     * Reads through parentComponentRef with metadata index 0; setParentComponent below writes
     * through the same delegate and index.
     */
    @Override
    public Component getParentComponent() {
        return (Component) this.parentComponentRef.getValue(this, $$delegatedProperties[0]);
    }

    @Override
    public void setParentComponent(Component component) {
        this.parentComponentRef.setValue(this, $$delegatedProperties[0], component);
    }
}
