/*
 * Delivers merchantEvent messages from a WebView to three kinds of receivers: listeners registered
 * through addListener, an optional KlarnaEventCallback given at construction, and the
 * KlarnaEventListener2 from the SDK configuration. Listeners get the raw event body string. The
 * callback and the configuration handler get the body parsed into a Map, or an empty map when
 * parsing fails. The handler's event also carries target products, taken from the message's
 * WebView wrapper or else from the configuration. ListenerEntry deduplicates listeners by hash
 * code, and the callback and parent component are held in WeakValueDelegate instances.
 */
package com.selviren.mobile.sdk.core.natives.handlers;

import android.webkit.WebView;

import com.selviren.mobile.DebugManager;
import com.selviren.mobile.sdk.api.KlarnaEvent;
import com.selviren.mobile.sdk.api.KlarnaEventListener;
import com.selviren.mobile.sdk.api.KlarnaEventListener2;
import com.selviren.mobile.sdk.api.KlarnaProduct;
import com.selviren.mobile.sdk.api.KlarnaProductEvent;
import com.selviren.mobile.sdk.api.callback.KlarnaEventCallback;
import com.selviren.mobile.sdk.api.configuration.SdkConfiguration;
import com.selviren.mobile.sdk.analytics.AnalyticsManager2;
import com.selviren.mobile.sdk.core.communication.WebViewMessage;
import com.selviren.mobile.sdk.core.communication.params.CommunicationParamsKt;
import com.selviren.mobile.sdk.core.di.SdkComponent;
import com.selviren.mobile.sdk.logging.LoggingKt;
import com.selviren.mobile.sdk.core.natives.MessageDelegate;
import com.selviren.mobile.sdk.core.natives.NativeFunctionsController;
import com.selviren.mobile.sdk.core.natives.apifeatures.ApiFeaturesManager;
import com.selviren.mobile.sdk.core.natives.experiment.ExperimentsManager;
import com.selviren.mobile.sdk.core.natives.options.OptionsController;
import com.selviren.mobile.sdk.core.natives.permissions.PermissionsController;
import com.selviren.mobile.sdk.core.resources.controllers.assets.AssetsController;
import com.selviren.mobile.sdk.core.resources.controllers.config.manager.ConfigManager;
import com.selviren.mobile.sdk.app.webview.GsonHelper;
import com.selviren.mobile.sdk.app.webview.WeakValueDelegate;
import com.selviren.mobile.sdk.core.webview.WebViewWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class MerchantEventHandler implements SdkComponent, MessageDelegate {
    
    private final WeakValueDelegate parentComponentDelegate = new WeakValueDelegate<>();
    /**
     * Holds the optional KlarnaEventCallback from the constructor and is read only through
     * getEventCallback with entry 1 of $$delegatedProperties; nothing here writes it after
     * construction.
     */
    private final WeakValueDelegate eventCallbackDelegate;
    /**
     * Registered listeners in insertion order, which is also notification order; addListener keeps
     * at most one entry per listener hash code.
     */
    private final List<MerchantEventHandler.ListenerEntry> listeners;
    
    /**
     * Returns null when the handler was built without a callback, which makes
     * sendMerchantEventToCallback return without doing anything.
     */
    private final KlarnaEventCallback getEventCallback() {
        return (KlarnaEventCallback) eventCallbackDelegate.getValue(this, ($$delegatedProperties[1]));
    }
    
    /**
     * Index 0 describes the mutable parentComponent and index 1 the read-only eventCallback; the
     * accessors rely on these positions.
     */
    static final KProperty[] $$delegatedProperties = new KProperty[] { Reflection.mutableProperty1(new MutablePropertyReference1Impl(MerchantEventHandler.class, "parentComponent", "getParentComponent()Lcom/selviren/mobile/sdk/core/di/SdkComponent;", 0)), Reflection.property1(new PropertyReference1Impl(MerchantEventHandler.class, "eventCallback", "getEventCallback()Lcom/selviren/mobile/sdk/api/callback/KlarnaEventCallback;", 0))};
    
    /**
     * Wraps the raw body string, unparsed, in one KlarnaEvent shared by every listener, and skips
     * entries whose listener is null. A missing body is logged even when no listeners are
     * registered. An exception from a listener is not caught, so it stops the loop and the
     * deliveries handleMessage makes after it.
     */
    private final void notifyListeners(WebViewMessage message){
        String string = CommunicationParamsKt.getEventBody(message.getParams());
        if (string != null) {
            String klarnaEvent = string;
            KlarnaEvent klarnaEvent1 = new KlarnaEvent(klarnaEvent);
            for (ListenerEntry listenerEntry : this.listeners) {
                KlarnaEventListener listener = listenerEntry.getListener();
                if (listener != null) {
                    listener.onEvent(klarnaEvent1);
                }
            }
        } else {
            LoggingKt.logError(this, "Missing event body param in message.");
        }

    }
    
    /**
     * Delivers to the KlarnaEventListener2 from this component's configuration and returns without
     * logging when there is no configuration or no handler. The configuration passed to
     * onProductEvent, which also supplies the fallback products, comes from the controller
     * instead, so the two lookups can differ.
     */
    private final void sendMerchantEventToHandler(WebViewMessage message, NativeFunctionsController controller) {
        SdkConfiguration klarnaComponent = this.getKlarnaComponent();
        if (klarnaComponent != null) {
            KlarnaEventListener2 eventHandler = klarnaComponent.getEventHandler();
            if (eventHandler != null) {
                String eventBody = CommunicationParamsKt.getEventBody(message.getParams());
                if (eventBody != null) {
                    Map mapBody;
                    String it = eventBody;
                    try {
                        GsonHelper.ConfigurationSerializer configurationSerializer = GsonHelper.ConfigurationSerializer.getInstance();
                        // Any parse failure, such as a body that is not a JSON object, is logged
                        // and replaced by an empty map, so the handler still receives a
                        // merchantEvent with no fields.
                        Object value = configurationSerializer.deserialize(it, Map.class);
                        mapBody = (Map)value;
                    } catch (Throwable e) {
                        String str = "Failed to parse Map<String, *> object from body: " + it + ". Error: " + (e);
                        LoggingKt.logError(this, str);
                        mapBody = MapsKt.emptyMap();
                    }

                    SdkConfiguration parentComponent = controller.getKlarnaComponent();
                    if (parentComponent != null) {
                        WebViewWrapper wrapper = message.getWrapper();
                        // Products come from the message's WebView wrapper when it returns a
                        // non-null set. Otherwise, including when there is no wrapper, the
                        // configuration's products are used.
                        Set<KlarnaProduct> targetProduct = wrapper != null ? wrapper.getTargetProducts() : null;
                        if(targetProduct == null){
                            targetProduct = parentComponent.getProducts();
                        }

                        KlarnaProductEvent event = new KlarnaProductEvent("merchantEvent", targetProduct, mapBody);
                        eventHandler.onProductEvent(parentComponent, event);
                    } else {
                        LoggingKt.logError(this, "Failed to send event to handler. Error: Missing Klarna component");
                    }
                } else {
                    LoggingKt.logError(this, "Missing event body param in message.");
                }
            }
        }
    }

    /**
     * Needs a callback, a body, a wrapper and its WebView, checked in that order. Each missing
     * piece after the callback logs its own error and stops delivery, and the body is parsed the
     * same way as for the product event handler.
     */
    private final void sendMerchantEventToCallback(WebViewMessage message){
        KlarnaEventCallback eventCallback = this.getEventCallback();
        if (eventCallback != null) {
            String eventBody = CommunicationParamsKt.getEventBody(message.getParams());
            if (eventBody != null){
                WebViewWrapper wrapper = message.getWrapper();
                if (wrapper != null){
                    WebView webView = wrapper.getWebView();
                    if(webView != null){
                        Map mapBody;
                        String it = eventBody;

                        try {
                            GsonHelper.ConfigurationSerializer configurationSerializer = GsonHelper.ConfigurationSerializer.getInstance();
                            Object value = configurationSerializer.deserialize(it, Map.class);
                            mapBody = (Map)value;
                        } catch (Throwable e) {
                            String str = "Failed to parse Map<String, *> object from body: " + it + ". Error: " + (e);
                            LoggingKt.logError(this, str);
                            mapBody = MapsKt.emptyMap();
                        }
                        // The event name is the literal merchantEvent, the same action that
                        // canHandle accepts.
                        eventCallback.onEvent(webView, "merchantEvent", mapBody);
                    }else {
                        LoggingKt.logError(this, "Failed to send event to callbacks. Error: Missing WebView");
                    }
                }else {
                    LoggingKt.logError(this, "Failed to send event to callbacks. Error: Missing WebView wrapper");
                }
            }else{
                LoggingKt.logError(this, "Missing event body param in message.");
            }
        }
    }
    
    /**
     * contains uses ListenerEntry.equals, so a listener whose hash code matches a registered one
     * is not added, and neither is a second null listener; adding the same listener twice
     * therefore has no effect.
     */
    public final void addListener(KlarnaEventListener listener) {
        MerchantEventHandler.ListenerEntry newEntry = new ListenerEntry(listener);
        if (!this.listeners.contains(newEntry)) {
            this.listeners.add(newEntry);
        }

    }
    
    @Override
    public void handleMessage(WebViewMessage message, NativeFunctionsController controller) {
        // The order is fixed: plain listeners first, then the callback, then the configuration's
        // handler. The action is not checked again here, and each step reads and validates the
        // body on its own, so a missing body can log the same error more than once.
        this.notifyListeners(message);
        this.sendMerchantEventToCallback(message);
        this.sendMerchantEventToHandler(message, controller);
    }
    
    @Override
    public boolean canHandle(WebViewMessage webViewMessage) {
        // Only the exact action merchantEvent is accepted.
        if (Intrinsics.areEqual((Object) webViewMessage.getAction(), (Object) "merchantEvent")) {
            return true;
        }else {
            return false;
        }

    }
    
    public final void removeListener(KlarnaEventListener listener) {
        // Matches by listener hash code through ListenerEntry.equals, so it removes the first
        // entry with that hash; an unknown listener leaves the list unchanged.
        MerchantEventHandler.ListenerEntry listener2remove = new ListenerEntry(listener);
        this.listeners.remove(listener2remove);
    }

    /**
     * This getter and the others below forward to the interface's default implementations with
     * this handler; the getKlarnaComponent result is what sendMerchantEventToHandler uses to find
     * the event handler.
     */
    @Override
    public AnalyticsManager2 getAnalyticsManager() {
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
    public SdkConfiguration getKlarnaComponent() {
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

    @Override
    public SdkComponent getParentComponent() {
        return (SdkComponent)parentComponentDelegate.getValue(this, $$delegatedProperties[0]);
    }
    
    @Override
    public void setParentComponent(SdkComponent parentComponent) {
        this.parentComponentDelegate.setValue(this, $$delegatedProperties[0], parentComponent);
    }
    
    /**
     * Wraps a possibly null listener so that list lookups compare listener hash codes instead of
     * calling the listener's own equals.
     */
    private final class ListenerEntry {
        
        private final KlarnaEventListener listener;
        
        public ListenerEntry(KlarnaEventListener listener) {
            this.listener = listener;
        }
        
        public final KlarnaEventListener getListener() {
            return this.listener;
        }
        
        // Entries are equal when their listeners have the same hash code.
        @Override
        public boolean equals(Object other) {
            boolean isEqual;
            // Two null listeners compare equal because both ids are null, and an object that is
            // not a ListenerEntry is never equal.
            if (other instanceof MerchantEventHandler.ListenerEntry) {
                KlarnaEventListener listener1 = getListener();
                Integer newListenerId = listener1 != null ? Integer.valueOf(listener1.hashCode()) : null;
                KlarnaEventListener listener2 = ((ListenerEntry) other).getListener();
                Integer oldListenerId = listener2 != null ? Integer.valueOf(listener2.hashCode()) : null;

                isEqual = Intrinsics.areEqual(newListenerId, oldListenerId);
            } else {
                isEqual = false;
            }

            return isEqual;
        }

        @Override
        public int hashCode() {
            // Every entry returns the same class hash, which keeps hashCode consistent with
            // equals, since equal entries must share a hash; a hash-based collection would put all
            // entries in one bucket.
            return MerchantEventHandler.ListenerEntry.class.hashCode();
        }
    }
    
    /**
     * Default-argument constructor: when bit 1 of mask is set, the given callback is replaced by
     * null, and the marker is not used.
     */
    public MerchantEventHandler(KlarnaEventCallback eventCallback, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : eventCallback);
    }
    
    public MerchantEventHandler(KlarnaEventCallback eventCallback) {
        // The callback is stored only in the delegate and is read back through getEventCallback.
        this.eventCallbackDelegate = new WeakValueDelegate<>(eventCallback);
        this.listeners = new ArrayList<>();
    }
    
    /**
     * Passes mask 1, so this handler has no callback and merchant events go only to listeners and
     * the configuration's handler.
     */
    public MerchantEventHandler() {
        this((KlarnaEventCallback)null, 1, (DefaultConstructorMarker)null);
    }

}
