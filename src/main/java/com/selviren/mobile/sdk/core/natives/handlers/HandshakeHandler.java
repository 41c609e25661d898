/*
 * Answers the web content's "handshake" message with one "handshakeResponse" that describes the
 * native SDK, the merchant app, the device, the list of native feature names, the theme and a
 * product-options JSON string. handleMessage gathers these values and calls buildProductOptions.
 * That method uses the SDK info type, or else the message sender, to choose between the
 * merchant-flag helper and the init-data helper. The parent component is held in a
 * WeakValueDelegate and is reached through getParentComponent and setParentComponent. The
 * Component getters resolve through Component.DefaultImpls with this instance.
 */
package com.selviren.mobile.sdk.core.natives.handlers;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.selviren.mobile.DebugManager;
import com.selviren.mobile.sdk.api.KlarnaTheme;
import com.selviren.mobile.sdk.api.configuration.SdkConfiguration;
import com.selviren.mobile.sdk.api.options.CheckoutOptions;
import com.selviren.mobile.sdk.api.options.PaymentOptions;
import com.selviren.mobile.sdk.api.options.ProductOptions;
import com.selviren.mobile.sdk.core.communication.WebViewMessage;
import com.selviren.mobile.sdk.core.natives.MessageDelegate;
import com.selviren.mobile.sdk.core.natives.NativeFunctionsController;
import com.selviren.mobile.sdk.core.natives.apifeatures.ApiFeaturesManager;
import com.selviren.mobile.sdk.core.natives.experiment.ExperimentsManager;
import com.selviren.mobile.sdk.core.natives.options.OptionsController;
import com.selviren.mobile.sdk.core.natives.permissions.PermissionsController;
import com.selviren.mobile.sdk.internal.SdkInfo;
import com.selviren.mobile.sdk.internal.analytics.AnalyticsEvent;
import com.selviren.mobile.sdk.internal.analytics.AnalyticsManager;
import com.selviren.mobile.sdk.payload.ExtendedDeviceInfoPayload;
import com.selviren.mobile.sdk.component.base.Component;
import com.selviren.mobile.sdk.component.base.ComponentLogger;
import com.selviren.mobile.sdk.internal.network.controllers.assets.AssetsController;
import com.selviren.mobile.sdk.internal.network.controllers.config.manager.ConfigManager;
import com.selviren.mobile.sdk.app.webview.DeviceInfo;
import com.selviren.mobile.sdk.app.webview.GsonHelper;
import com.selviren.mobile.sdk.app.webview.WeakValueDelegate;

import java.util.Iterator;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.json.JSONArray;

/**
 * Delegate to communicate with the native side of implemented web content.
 */
public final class HandshakeHandler implements Component, MessageDelegate {

    /**
     * The parent is read and written only through getParentComponent and setParentComponent, which
     * pass the property reference stored in $$delegatedProperties.
     */
    private final WeakValueDelegate parentComponentRef;

    /**
     * Wraps the given parent, which may be null, in a new delegate; the no-argument constructor
     * reaches this constructor with null.
     */
    public HandshakeHandler(Component parentComponent) {
        this.parentComponentRef = new WeakValueDelegate<>(parentComponent);
    }

    /**
     * Builds a JSON object, complete with `key: value` descriptions of the `Boolean` types of the provided data object
     *
     * @param json, writable JSONObject to be filled with data
     * @param checkoutOptions, valued to fill in the json object
     */
    private final void addMerchantFlags(JsonObject json, CheckoutOptions checkoutOptions) {
        // When checkoutOptions is null, both keys are still written, each holding a JSON null, so
        // the product options always carry both flag names in this case.
        json.addProperty("merchantHandlesEPM", checkoutOptions != null ? Boolean.valueOf(checkoutOptions.getMerchantHandlesEPM()) : null);
        json.addProperty("merchantHandlesValidationErrors", checkoutOptions != null ? Boolean.valueOf(checkoutOptions.getMerchantHandlesValidationErrors()) : null);
    }

    /**
     * Adds the Klarna init data to the JSON object, as an object when it parses to one and as a string otherwise
     *
     * @param json, writable JSONObject to be filled with data
     * @param paymentOptions, payment options holding the init data
     */
    private final void addKlarnaInitData(JsonObject json, PaymentOptions paymentOptions) {
        // A null PaymentOptions and a null init-data string lead to the same else branch, which
        // writes the key with a JSON null.
        String initData = paymentOptions != null ? paymentOptions.getInitData() : null;
        if (initData != null) {
            JsonElement initDataParsed = GsonHelper.ConfigurationSerializer.parse(initData);
            // Only a parse result that is a JsonObject is nested as an object. Any other result,
            // including null, makes the else branch send the original text as a JSON string, so an
            // object text such as {"a":1} is nested while other text is passed through unchanged.
            JsonObject initDataEl = initDataParsed instanceof JsonObject ? (JsonObject)initDataParsed : null;
            if (initDataEl != null) {
                json.add("klarnaInitData", initDataEl);
            } else {
                json.addProperty("klarnaInitData", initData);
            }
        } else {
            json.add("klarnaInitData", (JsonElement)null);
        }
    }

    /**
     * Builds the product options JSON shared with the web SDK, based on the SDK type or the message sender
     *
     * @param message, WebViewMessage, contains the sender param of the message that instantiated the handshake callback
     * @param nativeFunctionsController, NativeFunctionsController, to access optional merchant flags
     */
    private final String buildProductOptions(WebViewMessage message, NativeFunctionsController nativeFunctionsController) {
        // A null OptionsController or null product options is passed down as null, so the helper
        // then writes its keys with JSON null values.
        ProductOptions productOptions = nativeFunctionsController.getOptionsController() != null ? nativeFunctionsController.getOptionsController().getProductOptions() : null;
        JsonObject json = new JsonObject();
        // The SDK info comes from this component's own OptionsController first. It falls back to
        // the controller's OptionsController only when the first OptionsController or its SDK info
        // is null, and the result can still be null.
        final SdkInfo sdkInfo = this.getOptionsController() != null && this.getOptionsController().getSdkInfo() != null ? this.getOptionsController().getSdkInfo() : nativeFunctionsController.getOptionsController() != null ? nativeFunctionsController.getOptionsController().getSdkInfo() : null;
        // A recognized SDK type decides the content regardless of the sender: NoneSdkInfo gets the
        // merchant flags, and PaymentsSdkInfo gets the init data.
        if (sdkInfo instanceof SdkInfo.NoneSdkInfo) {
            addMerchantFlags(json, productOptions != null ? productOptions.getCheckoutOptions() : null);
        } else if (sdkInfo instanceof SdkInfo.PaymentsSdkInfo) {
            addKlarnaInitData(json, productOptions != null ? productOptions.getPaymentOptions() : null);
        } else {
            // With a null or other SDK info, the sender decides: the two payments sender names get
            // the init data, "KCO" gets the merchant flags, and any other sender leaves the object
            // empty, which serializes as {}.
            if (Intrinsics.areEqual(message.getSender(), "KlarnaPaymentsWrapper") || Intrinsics.areEqual(message.getSender(), "KlarnaPayments")) {
                addKlarnaInitData(json, productOptions != null ? productOptions.getPaymentOptions() : null);
            }
            if (Intrinsics.areEqual(message.getSender(), "KCO")) {
                addMerchantFlags(json, productOptions != null ? productOptions.getCheckoutOptions() : null);
            }
        }
        // For example, with a null SDK info, sender "KCO" and checkout options whose two flags are
        // true, the result is {"merchantHandlesEPM":true,"merchantHandlesValidationErrors":true}.
        String jsonString = json.toString();
        return jsonString;
    }

    /**
     * Answers the handshake from the WebView with the native, merchant app, device and product details,
     * including the features supported by the [NativeFunctionsController]
     * @param message, the message generated by the handshake event from the WebView
     * @param nativeFunctionsController, the NativeFunctionsController for the current WebView
     */
    @Override
    public void handleMessage(WebViewMessage message, NativeFunctionsController nativeFunctionsController) {
        // Experiments are initialized before the response is built, with both optional arguments
        // left at their defaults; this step is skipped when no ExperimentsManager is available.
        ExperimentsManager experimentsManager = this.getExperimentsManager();
        if (experimentsManager != null) {
            ExperimentsManager.initialize$default(experimentsManager, null, null, 3, null);
        }
        // Feature names are copied in iteration order into a JSONArray, which goes into the params
        // as its JSON text, for example ["a","b"].
        JSONArray nativeFeatures = new JSONArray();
        Iterator<String> iterator = NativeFunctionsController.Companion.getFeatureNames().iterator();
        while (iterator.hasNext()) {
            nativeFeatures.put(iterator.next());
        }
        // nativeName is null when the OptionsController, its SDK info or the name is null. The
        // build number is turned into a string with String.valueOf, and features and
        // productOptions are JSON text. theme falls back to the default theme value when the
        // configuration or its theme is null.
        Map params = MapsKt.mapOf(new Pair[]{kotlin.TuplesKt.to("nativeName", nativeFunctionsController.getOptionsController() != null && nativeFunctionsController.getOptionsController().getSdkInfo() != null && nativeFunctionsController.getOptionsController().getSdkInfo().getName() != null ? nativeFunctionsController.getOptionsController().getSdkInfo().getName().toString() : null), kotlin.TuplesKt.to("nativeVersion", DeviceInfo.reader.getNativeVersion()), kotlin.TuplesKt.to("nativeBuildNumber", String.valueOf(DeviceInfo.reader.getNativeBuildNumber())), kotlin.TuplesKt.to("merchantAppName", DeviceInfo.reader.getMerchantAppName()), kotlin.TuplesKt.to("merchantAppID", DeviceInfo.reader.getMerchantAppId()), kotlin.TuplesKt.to("merchantAppVersion", DeviceInfo.reader.getMerchantAppVersion()), kotlin.TuplesKt.to("merchantAppBuildNumber", DeviceInfo.reader.getMerchantAppBuildNumber()), kotlin.TuplesKt.to("merchantReturnURL", nativeFunctionsController.getMerchantReturnUrl()), kotlin.TuplesKt.to("osName", DeviceInfo.reader.getOsName()), kotlin.TuplesKt.to("osVersion", DeviceInfo.reader.getOsVersion()), kotlin.TuplesKt.to("deviceName", DeviceInfo.reader.getDeviceName()), kotlin.TuplesKt.to("locale", DeviceInfo.reader.getLocale(this)), kotlin.TuplesKt.to("features", nativeFeatures.toString()), kotlin.TuplesKt.to("productOptions", this.buildProductOptions(message, nativeFunctionsController)), kotlin.TuplesKt.to("theme", nativeFunctionsController.getKlarnaComponent() != null && nativeFunctionsController.getKlarnaComponent().getTheme() != null ? nativeFunctionsController.getKlarnaComponent().getTheme().getValue() : KlarnaTheme.Companion.getDefault().getValue())});
        // The reply travels from the controller's target name back to the original sender and
        // carries the request's message id.
        nativeFunctionsController.sendMessage(new WebViewMessage("handshakeResponse", nativeFunctionsController.getTargetName(), message.getSender(), message.getMessageId(), params, null, 32, null));
        // The device-data analytics event is sent only after the response, and only when the
        // sender is the payments wrapper and the controller allows that sender.
        if (Intrinsics.areEqual(message.getSender(), "KlarnaPaymentsWrapper") && nativeFunctionsController.isSenderAllowed(message.getSender())) {
            ComponentLogger.sendEvent$default(this, ComponentLogger.createEvent(this, AnalyticsEvent.AnalyticsEventType.DEVICE_DATA_SENT).withPayload(ExtendedDeviceInfoPayload.factory.create()), null, 2, null);
        }

    }

    /**
     * Like the other Component getters below, this one hands this instance to
     * Component.DefaultImpls; the handler keeps no field of its own for it.
     */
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

    /**
     * handleMessage calls this getter and skips experiment initialization when the result is null.
     */
    @Override
    public ExperimentsManager getExperimentsManager() {
        return Component.DefaultImpls.getExperimentsManager(this);
    }

    @Override
    public SdkConfiguration getKlarnaComponent() {
        return Component.DefaultImpls.getKlarnaComponent(this);
    }

    /**
     * buildProductOptions reads this getter before the controller's OptionsController when it
     * picks the SDK info.
     */
    @Override
    public OptionsController getOptionsController() {
        return Component.DefaultImpls.getOptionsController(this);
    }

    @Override
    public PermissionsController getPermissionsController() {
        return Component.DefaultImpls.getPermissionsController(this);
    }

    @Override
    public boolean canHandle(WebViewMessage message) {
        // Only the "handshake" action is routed here; Intrinsics.areEqual compares with null
        // safety, so a null action yields false.
        return Intrinsics.areEqual(message.getAction(), "handshake");
    }

    @Override
    public Component getParentComponent() {
        // Reads the parent through the delegate, using the single stored property reference.
        return (Component) this.parentComponentRef.getValue(this, $$delegatedProperties[0]);
    }

    @Override
    public void setParentComponent(Component component) {
        this.parentComponentRef.setValue(this, $$delegatedProperties[0], component);
    }

    /**
     * Holds one property reference, at index 0, for the parentComponent property; the delegate's
     * getValue and setValue receive it.
     */
    static final KProperty[] $$delegatedProperties = new KProperty[]{Reflection.mutableProperty1(new MutablePropertyReference1Impl(HandshakeHandler.class, "parentComponent", "getParentComponent()Lcom/selviren/mobile/sdk/core/di/SdkComponent;", 0))};

    /**
     * When bit 0 of mask is set, null is passed instead of the given parent; for example, mask 1
     * always produces a handler with no parent.
     */
    public HandshakeHandler(Component parentComponent, int mask, DefaultConstructorMarker $constructor_marker) {
        this((mask & 1) != 0 ? null : parentComponent);
    }

    /**
     * Builds a handler with no parent by passing mask 1 to the masked constructor.
     */
    public HandshakeHandler() {
        this(null, 1, null);
    }
}
