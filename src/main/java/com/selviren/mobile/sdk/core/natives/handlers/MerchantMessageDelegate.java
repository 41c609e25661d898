/*
 * Routes web-view messages tagged with the merchant action type to the host app, and also sends
 * events the other way. handleMessage parses the parameters into a MerchantMessage and sends it
 * down either the event path or the error path. Both paths first notify the component's event
 * handler and then the event callback, using a view chosen by resolveView. createError and
 * resolveView both branch on the SdkInfo from the options controller, so the integration type
 * decides which view and which error subclass are used. sendEventToWebView packs a product event
 * into an outgoing message. The callback and the two controllers are held through
 * WeakValueDelegate, so each may read back as null.
 */
package com.selviren.mobile.sdk.core.natives.handlers;

import android.view.View;

import com.selviren.mobile.DebugManager;
import com.selviren.mobile.sdk.KlarnaMobileSDKError;
import com.selviren.mobile.sdk.api.KlarnaEventHandler;
import com.selviren.mobile.sdk.api.KlarnaProduct;
import com.selviren.mobile.sdk.api.KlarnaProductEvent;
import com.selviren.mobile.sdk.api.callback.KlarnaEventCallback;
import com.selviren.mobile.sdk.api.checkout.CheckoutError;
import com.selviren.mobile.sdk.api.component.KlarnaComponent;
import com.selviren.mobile.sdk.api.hybrid.HybridSdkError;
import com.selviren.mobile.sdk.api.payments.KlarnaPaymentsError;
import com.selviren.mobile.sdk.core.CommonSDKController;
import com.selviren.mobile.sdk.internal.SdkInfo;
import com.selviren.mobile.sdk.core.analytics.AnalyticsManager;
import com.selviren.mobile.sdk.core.checkout.CheckoutSDKController;
import com.selviren.mobile.sdk.core.communication.WebViewMessage;
import com.selviren.mobile.sdk.core.di.SdkComponent;
import com.selviren.mobile.sdk.core.io.store.assets.AssetsController;
import com.selviren.mobile.sdk.core.io.store.config.manager.ConfigManager;
import com.selviren.mobile.sdk.logging.LoggingKt;
import com.selviren.mobile.sdk.core.natives.MessageDelegate;
import com.selviren.mobile.sdk.core.natives.NativeFunctionsController;
import com.selviren.mobile.sdk.core.natives.apifeatures.ApiFeaturesManager;
import com.selviren.mobile.sdk.core.natives.experiment.ExperimentsManager;
import com.selviren.mobile.sdk.core.natives.info.MerchantMessage;
import com.selviren.mobile.sdk.core.natives.options.OptionsController;
import com.selviren.mobile.sdk.core.natives.permissions.PermissionsController;
import com.selviren.mobile.sdk.core.payments.PaymentSDKController;
import com.selviren.mobile.sdk.app.webview.GsonHelper;
import com.selviren.mobile.sdk.app.webview.WeakValueDelegate;
import com.selviren.mobile.sdk.core.webview.WebViewWrapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * MerchantMessageDelegate is derived from MessageDelegate and handles "actionToNative"
 * messages of action type "merchant", either a merchant event or an error message.
 */
public final class MerchantMessageDelegate implements SdkComponent, MessageDelegate {

    /**
     * Accepts every message whose action is actionToNative, whatever its actionType. The check
     * that it is a merchant message happens later in handleMessage, which logs and drops the rest.
     */
    @Override
    public boolean canHandle(@NotNull WebViewMessage message) {
        if (message.getAction().equals("actionToNative")) {
            return true;
        }
        return false;
    }

    @Override
    public void handleMessage(@NotNull WebViewMessage message, @NotNull NativeFunctionsController nativeFunctionsController) {
        // Three checks run in order, and each one logs and returns on failure: the actionType
        // parameter must exist, it must equal merchant, and the parameters must parse into a
        // MerchantMessage.
        Object actionTypeRaw = message.getParams().get("actionType");
        if (actionTypeRaw == null) {
            LoggingKt.loge(MerchantMessageDelegate.this, "MerchantMessageDelegate: Missing action param");
            return;
        }
        if (!Intrinsics.areEqual(actionTypeRaw, (Object) "merchant")) {
            LoggingKt.loge(MerchantMessageDelegate.this, "MerchantMessageDelegate: Invalid actionType. Action: " + message.getAction());
            return;
        }
        // A null result means the parameters lacked values the parser needs. Otherwise the error
        // flag picks the path: handleError receives the name as the error name, the body as the
        // message, and the fatal flag; all other messages take the event path.
        final MerchantMessage merchantMessage = MerchantMessage.Companion.fromMap(message.getParams());
        if (merchantMessage != null) {
            if (merchantMessage.isErrorValue()) {
                handleError(message, merchantMessage.getName(), merchantMessage.getBody(), merchantMessage.isFatalValue());
                // The error is dispatched before this debug line, so the log records the call even
                // when handleError did nothing.
                LoggingKt.logd(MerchantMessageDelegate.this, "Called onErrorOccurred(" + message + ", " + merchantMessage.getName() + ", " + merchantMessage.getBody() + ", " + merchantMessage.isFatalValue() + ")");
            } else {
                handleMerchantEvent(message, merchantMessage);
            }
        } else {
            LoggingKt.loge(MerchantMessageDelegate.this, "Failed to send merchant message. Error: Missing values.");
        }
    }

    /**
     * Handles event coming from the web view that is related to merchant
     */
    public final void handleMerchantEvent(@NotNull WebViewMessage message, @NotNull MerchantMessage merchantMessage) {
        // Send onEvent message to KlarnaComponent
        KlarnaComponent klarnaComponent = getKlarnaComponent();
        // The component's handler is notified before the view is resolved. It therefore still
        // receives the event when no view can be found and the method returns early below.
        if (klarnaComponent != null) {
            KlarnaEventHandler eventListener = klarnaComponent.getEventHandler();
            if (eventListener != null) {
                String action = merchantMessage.getName();
                WebViewWrapper wrapper = message.getWrapper();
                // Products come from the wrapper's target products when there is a wrapper and it
                // returns a set. If either is null, the component's own products are used instead.
                Set<KlarnaProduct> products = wrapper != null ? wrapper.getTargetProducts() : null;
                if (products == null) {
                    products = klarnaComponent.getProducts();
                }
                Map<String, Object> body = merchantMessage.getBodyMap();
                KlarnaProductEvent productEvent = new KlarnaProductEvent(action, products, body);
                eventListener.onProductEvent(klarnaComponent, productEvent);
                LoggingKt.logd(MerchantMessageDelegate.this, "Called KlarnaComponent.onEvent(" + merchantMessage.getName() + ", " + merchantMessage.getBodyMap() + ")");
            }
        }

        // Send the onEvent call back to merchant
        View view = resolveView(message);
        // Without a view the callback is not called. This logs the failure and stops, so the final
        // debug log is skipped.
        if (view == null) {
            LoggingKt.loge(MerchantMessageDelegate.this, "Failed to send 'onEvent' message. Error: Couldn't get a reference to the view.");
            return;
        }
        KlarnaEventCallback eventCallback = getEventCallback();
        if (eventCallback != null) {
            eventCallback.onEvent(view, merchantMessage.getName(), merchantMessage.getBodyMap());
        }
        // This debug line is written whenever a view was found, even when no event callback is
        // set.
        LoggingKt.logd(MerchantMessageDelegate.this, "Called onEvent(" + merchantMessage.getName() + ", " + merchantMessage.getBodyMap() + ")");
    }

    /**
     * Resolves the view that should be passed as a parameter of the callbacks [KlarnaEventCallback.onEvent] & [KlarnaEventCallback.onError]
     *
     * @param message The [WebViewMessage] received from the WebView containing the information about the message.
     *
     * @return The View that should be passed as a parameter depending on the integration type
     */
    private View resolveView(@NotNull WebViewMessage message) {
        // A missing options controller leaves sdkInfo null. The instanceof tests are false for
        // null and the equality check with the Osm instance also fails, so null falls to the final
        // branch and returns the wrapper's web view.
        OptionsController optionsController = getOptionsController();
        SdkInfo sdkInfo = optionsController != null ? optionsController.getSdkInfo() : null;

        // Mapping by integration type: NoneSdkInfo gives the checkout controller's view,
        // PaymentsSdkInfo gives the payment controller's view, and the Osm instance gives null.
        // UnsetSdkInfo and any unlisted type give the web view of the message's wrapper. Each
        // lookup also yields null when its controller or wrapper is missing.
        if (sdkInfo instanceof SdkInfo.NoneSdkInfo) {
            CheckoutSDKController checkoutController = getCheckoutSDKController();
            return checkoutController != null ? checkoutController.getCheckoutView() : null;
        } else if (sdkInfo instanceof SdkInfo.UnsetSdkInfo) {
            WebViewWrapper wrapper = message.getWrapper();
            return wrapper != null ? wrapper.getWebView() : null;
        } else if (Intrinsics.areEqual(sdkInfo, SdkInfo.OsmSdkInfo.INSTANCE)) {
            // No view is resolved for this integration type.
        } else if (sdkInfo instanceof SdkInfo.PaymentsSdkInfo) {
            PaymentSDKController paymentController = getPaymentSDKController();
            return paymentController != null ? paymentController.getView() : null;
        } else {
            WebViewWrapper wrapper = message.getWrapper();
            return wrapper != null ? wrapper.getWebView() : null;
        }
        return null;
    }

    /**
     * Create correct [KlarnaMobileSDKError] based on the SDK the application is Integrated with
     *
     * @param errorName The namespace of the Error
     * @param errorMessage The type of error
     * @param isFatal Whether the error is [true] or [false] fatal
     *
     * @return [CheckoutError], [HybridSdkError], [KlarnaPaymentsError] or a generic [KlarnaMobileSDKError] depending on the integration type
     */
    private KlarnaMobileSDKError createError(@NotNull WebViewMessage message, @NotNull String errorName, @NotNull String errorMessage, boolean isFatal) {
        // Uses the same SdkInfo branching as resolveView, so the error subclass matches the
        // integration type that picks the view for the same message.
        OptionsController optionsController = getOptionsController();
        SdkInfo sdkInfo = optionsController != null ? optionsController.getSdkInfo() : null;

        if (sdkInfo instanceof SdkInfo.NoneSdkInfo) {
            return new CheckoutError(errorName, errorMessage, isFatal);
        } else if (sdkInfo instanceof SdkInfo.UnsetSdkInfo) {
            return new HybridSdkError(errorName, errorMessage, isFatal);
        } else if (Intrinsics.areEqual(sdkInfo, SdkInfo.OsmSdkInfo.INSTANCE)) {
            // No error is created for this integration type.
            return null;
        } else if (sdkInfo instanceof SdkInfo.PaymentsSdkInfo) {
            return new KlarnaPaymentsError(errorName, errorMessage, isFatal, null, null);
        } else {
            // This fallback is also used when sdkInfo is null. It builds an anonymous subclass of
            // the base error type with the same three values.
            return new KlarnaMobileSDKError(errorName, errorMessage, isFatal) {
            };
        }
    }

    /**
     * Handles errors received from the WebView
     *
     * @param errorName The namespace of the Error
     * @param errorMessage The type of error
     * @param isFatal Whether the error is [true] or [false] fatal
     *
     * @see [CheckoutError].
     * @see [KlarnaPaymentsError].
     */
    public final void handleError(@NotNull WebViewMessage message, @NotNull String errorName, @NotNull String errorMessage, boolean isFatal) {
        // A null error is produced only for the Osm integration and makes the whole method do
        // nothing: neither the handler nor the callback is called, and nothing is logged.
        KlarnaMobileSDKError error = createError(message, errorName, errorMessage, isFatal);

        if (error != null) {
            // Send correct error to KlarnaComponent
            KlarnaComponent klarnaComponent = getKlarnaComponent();
            // As on the event path, the component handler is told first, so it gets the error even
            // if view resolution fails afterwards.
            if (klarnaComponent != null) {
                KlarnaEventHandler eventListener = klarnaComponent.getEventHandler();
                if (eventListener != null) {
                    eventListener.onError(klarnaComponent, error);
                    LoggingKt.logd(MerchantMessageDelegate.this, "Called KlarnaComponent.onErrorOccurred(" + error + ")");
                }
            }

            // Send the onErrorOccurred call back to merchant
            View view = resolveView(message);
            // When no view resolves, the callback is skipped and only the failure is logged.
            if (view == null) {
                LoggingKt.loge(MerchantMessageDelegate.this, "Failed to send 'onErrorOccurred' message. Error: Couldn't get a reference to the view.");
                return;
            }

            KlarnaEventCallback eventCallback = getEventCallback();
            if (eventCallback != null) {
                eventCallback.onError(view, error);
            }
            LoggingKt.logd(MerchantMessageDelegate.this, "Called onErrorOccurred(" + error + ")");
        }
    }

    /**
     * Property references passed to each WeakValueDelegate call: index 0 is parentComponent, 1 is
     * eventCallback, 2 is checkoutSDKController and 3 is paymentSDKController. Each getter and
     * setter uses its matching index, so reordering this array mixes up the properties.
     */
    static final KProperty[] properties = {
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(MerchantMessageDelegate.class, "parentComponent", "getParentComponent()Lcom/selviren/mobile/sdk/core/di/SdkComponent;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(MerchantMessageDelegate.class, "eventCallback", "getEventCallback$klarna_mobile_sdk_fullRelease()Lcom/selviren/mobile/sdk/api/callback/KlarnaEventCallback;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(MerchantMessageDelegate.class, "checkoutSDKController", "getCheckoutSDKController$klarna_mobile_sdk_fullRelease()Lcom/selviren/mobile/sdk/core/checkout/CheckoutSDKController;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(MerchantMessageDelegate.class, "paymentSDKController", "getPaymentSDKController$klarna_mobile_sdk_fullRelease()Lcom/selviren/mobile/sdk/core/payments/PaymentSDKController;", 0))
    };

    /**
     * Unlike the three delegates filled by the constructor, this one is created with no initial
     * value. getParentComponent reads whatever setParentComponent last stored.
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
     * These SdkComponent accessors all pass this to the interface's default implementations.
     * getOptionsController and getKlarnaComponent feed the branching and notification logic above.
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
     * Read on every event and error dispatch, so replacing it through setEventCallback affects the
     * next message handled.
     */
    private final WeakValueDelegate eventCallback;

    @Nullable
    public final KlarnaEventCallback getEventCallback() {
        return (KlarnaEventCallback) eventCallback.getValue((Object) this, properties[1]);
    }

    public final void setEventCallback(@Nullable KlarnaEventCallback eventCallback) {
        this.eventCallback.setValue((Object) this, properties[1], eventCallback);
    }

    /**
     * Consulted only by resolveView, for the NoneSdkInfo case.
     */
    private final WeakValueDelegate checkoutSDKController;

    @Nullable
    public final CheckoutSDKController getCheckoutSDKController() {
        return (CheckoutSDKController) checkoutSDKController.getValue((Object) this, properties[2]);
    }

    public final void setCheckoutSDKController(@Nullable CheckoutSDKController component) {
        checkoutSDKController.setValue((Object) this, properties[2], component);
    }

    /**
     * Consulted only by resolveView, for the PaymentsSdkInfo case.
     */
    private final WeakValueDelegate paymentSDKController;

    @Nullable
    public final PaymentSDKController getPaymentSDKController() {
        return (PaymentSDKController) paymentSDKController.getValue((Object) this, properties[3]);
    }

    public final void setPaymentSDKController(@Nullable PaymentSDKController paymentSDKController) {
        this.paymentSDKController.setValue((Object) this, properties[3], paymentSDKController);
    }

    /**
     * This creates a [WebViewMessage] event from a [KlarnaProductEvent]. This works by serializing the content of the [KlarnaProductEvent] object
     *
     * @param productEvent A [KlarnaProductEvent] containing an action (event name), [KlarnaProduct] & raw data ([Map<String, Object>]).
     * @param sdkComponent The controller that receives the message.
     */
    public final void sendEventToWebView(@NotNull KlarnaProductEvent productEvent, @NotNull CommonSDKController sdkComponent) {
        // A fresh message id is generated on each call, so every outgoing event is a new message
        // rather than a reply to an incoming one.
        final String messageId = WebViewMessage.Companion.generateMessageId();
        Iterable<KlarnaProduct> products = productEvent.getProduct();
        // Each product is turned into its toString form. The list is presized to the collection's
        // size, or to 10 when the iterable is not a Collection.
        Collection<String> productNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(products, 10));
        for (KlarnaProduct product : products) {
            productNames.add(product.toString());
        }
        // The map carries actionType set to merchant (the same value handleMessage checks on
        // incoming messages), the event name under name, and the params as JSON under body. The
        // product names go under componentType as a JSON array.
        Map<String, String> productEventMap = MapsKt.mapOf(TuplesKt.to("actionType", "merchant"), TuplesKt.to("componentType", GsonHelper.INSTANCE.toJsonOrNull(productNames)), TuplesKt.to("name", productEvent.getAction()), TuplesKt.to("body", GsonHelper.INSTANCE.toJsonOrNull(productEvent.getParams())));
        // The message is built as actionToWebView from Native with a wildcard recipient, then
        // passed to the given controller.
        WebViewMessage sendMessage = new WebViewMessage("actionToWebView", "Native", "*", messageId, productEventMap, null, 32, null);
        sdkComponent.handleWebViewMessage(sendMessage);
    }

    /**
     * Creates the delegate with weakly held references to its dependencies.
     *
     * @param eventCallback callback that receives events and errors for the merchant
     * @param checkoutController the [CheckoutSDKController] used to resolve the checkout view
     * @param paymentController the [PaymentSDKController] used to resolve the payments view
     *
     */
    public MerchantMessageDelegate(@Nullable KlarnaEventCallback eventCallback, @Nullable CheckoutSDKController checkoutController, @Nullable PaymentSDKController paymentController) {
        // Each dependency is wrapped at construction. The fields are final, so only the values
        // inside the delegates change later, through the setters.
        this.eventCallback = new WeakValueDelegate<>(eventCallback);
        checkoutSDKController = new WeakValueDelegate<>(checkoutController);
        paymentSDKController = new WeakValueDelegate<>(paymentController);
    }
}
