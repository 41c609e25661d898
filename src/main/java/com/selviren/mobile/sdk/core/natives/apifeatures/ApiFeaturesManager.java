/*
 * Keeps the list of API features that the native side reports to web content, and answers lookups
 * and toggles against that list. A list is installed with setApiFeatures, or the four defaults are
 * installed through setApiFeatures$default. The first manager that receives a list becomes the
 * static instance that getInstance returns, and before that getInstance returns null. Lookups scan
 * the list in order and match on name, and also on version where a version is given.
 * sendApiFeatures serializes the current list into a getApiFeaturesResponse message, so toggles
 * made earlier through updateFeature or setFeatureEnabled appear in the reply.
 */
package com.selviren.mobile.sdk.core.natives.apifeatures;

import com.selviren.mobile.DebugManager;
import com.selviren.mobile.sdk.api.configuration.SdkConfiguration;
import com.selviren.mobile.sdk.app.analytics.AnalyticsManager;
import com.selviren.mobile.sdk.component.base.Component;
import com.selviren.mobile.sdk.component.base.ComponentLogger;
import com.selviren.mobile.sdk.logging.LoggingKt;
import com.selviren.mobile.sdk.app.resources.controllers.assets.AssetsController;
import com.selviren.mobile.sdk.app.resources.controllers.config.manager.ConfigManager;
import com.selviren.mobile.sdk.app.webview.CameraFeature;
import com.selviren.mobile.sdk.app.webview.GsonHelper;
import com.selviren.mobile.sdk.app.webview.WeakValueDelegate;
import com.selviren.mobile.sdk.core.communication.WebViewMessage;
import com.selviren.mobile.sdk.core.natives.NativeFunctionsController;
import com.selviren.mobile.sdk.core.natives.experiment.ExperimentsManager;
import com.selviren.mobile.sdk.core.natives.options.OptionsController;
import com.selviren.mobile.sdk.core.natives.permissions.PermissionsController;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class ApiFeaturesManager implements Component {

    /**
     * Shared static manager, which stays null until setApiFeatures or access$setInstance$cp
     * assigns it.
     */
    private static ApiFeaturesManager instance;
    /**
     * Property reference passed to the getValue and setValue calls of parentComponentRef for the
     * parentComponent property.
     */
    static final KProperty[] propertyDelegates = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(ApiFeaturesManager.class, "parentComponent", "getParentComponent()Lcom/selviren/mobile/sdk/core/di/SdkComponent;", 0))};

    /**
     * Starts empty, so until setApiFeatures runs getFeaturesByName returns an empty list,
     * getHighestEnabledVersion returns null and isFeatureEnabled returns false.
     */
    private ArrayList<ApiFeature> apiFeatures;
    private final WeakValueDelegate parentComponentRef;

    public static final Companion Companion = new Companion(null);

    public static final String CARD_SCANNING = "card-scanning";

    public static final String THREE_DS_BROWSER = "3ds-browser";

    public static final String INTERNAL_BROWSER = "internal-browser";

    public static final class Companion {
        public static final ArrayList access$getDefaultFeatures(Companion companion) {
            return companion.getDefaultFeatures();
        }

        public final ApiFeaturesManager getInstance() {
            return ApiFeaturesManager.getInstance();
        }

        /**
         * Builds a fresh list of new objects on each call, so toggling one manager's defaults does
         * not change another's. internal-browser appears twice, with version 1 enabled and version
         * 2 disabled, and getHighestEnabledVersion chooses between the two.
         */
        private final ArrayList<ApiFeature> getDefaultFeatures() {
            return CollectionsKt.arrayListOf(new ApiFeature(ApiFeaturesManager.CARD_SCANNING, 1, false), new ApiFeature(ApiFeaturesManager.THREE_DS_BROWSER, 1, true), new ApiFeature(ApiFeaturesManager.INTERNAL_BROWSER, 1, true), new ApiFeature(ApiFeaturesManager.INTERNAL_BROWSER, 2, false));
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public ApiFeaturesManager(Component component) {
        this.parentComponentRef = new WeakValueDelegate<>(component);
        this.apiFeatures = new ArrayList<>();
    }

    /**
     * Lets companion code replace the shared instance directly, which skips the first-wins rule in
     * setApiFeatures.
     */
    public static final void access$setInstance$cp(ApiFeaturesManager apiFeaturesManager) {
        instance = apiFeaturesManager;
    }

    public static final ApiFeaturesManager getInstance() {
        return instance;
    }

    // Falls back to the default feature list when the first bit of the mask is set.
    public static void setApiFeatures$default(ApiFeaturesManager apiFeaturesManager, ArrayList features, int mask, Object marker) {
        if ((mask & 1) != 0) {
            features = Companion.access$getDefaultFeatures(Companion);
        }
        apiFeaturesManager.setApiFeatures(features);
    }

    /**
     * Returns a new list holding every feature whose name equals the argument, in list order. The
     * ApiFeature objects in it are the manager's own, so changing one changes the manager's state.
     */
    public final List<ApiFeature> getFeaturesByName(String apiFeatureName) {
        Iterable iterable = this.apiFeatures;
        Collection arrayList = new ArrayList();
        for (Object next : iterable) {
            if (Intrinsics.areEqual((Object) ((ApiFeature) next).getName(), (Object) apiFeatureName)) {
                arrayList.add(next);
            }
        }
        return (List) arrayList;
    }

    public final void sendApiFeatures(WebViewMessage webViewMessage, NativeFunctionsController nativeFunctionsController) {
        try {
            // The reply goes back to the original sender under the same message id. This
            // controller's name is the sender, and the serialized list is stored under the key
            // features.
            nativeFunctionsController.sendMessage(new WebViewMessage("getApiFeaturesResponse", nativeFunctionsController.getName(), webViewMessage.getSender(), webViewMessage.getMessageId(), MapsKt.mapOf(TuplesKt.to("features", GsonHelper.ConfigurationSerializer.serialize(this.apiFeatures))), null, 32, null));
        } catch (Throwable throwable) {
            // Any failure while building or sending the reply is caught instead of propagating. It
            // is logged and then reported as a failedToRespondToGetApiFeatures error event.
            String message = "Failed to send getApiFeaturesResponse message, exception: {" + throwable.getMessage() + "}";
            LoggingKt.loge(this, message);
            ComponentLogger.logEvent$default(this, ComponentLogger.createErrorEvent(this, "failedToRespondToGetApiFeatures", message), null, 2, null);
        }
    }

    public final void updateFeature(ApiFeature apiFeature) {
        // Card scanning can only be switched on devices that have a camera.
        if (Intrinsics.areEqual((Object) apiFeature.getName(), (Object) CARD_SCANNING) && !CameraFeature.instance.hasCamera()) {
            return;
        }
        // Only the enabled flag is taken from the argument. A name and version pair that is not in
        // the list is silently ignored, and only the first match is changed.
        ApiFeature foundFeature = findFeature(apiFeature.getName(), apiFeature.getVersion());
        if (foundFeature != null) {
            foundFeature.setEnabled(apiFeature.isEnabled());
        }
    }

    public final void setFeatureEnabled(String featureName, boolean enabled) {
        // Card scanning can only be switched on devices that have a camera.
        if (Intrinsics.areEqual((Object) featureName, (Object) CARD_SCANNING) && !CameraFeature.instance.hasCamera()) {
            return;
        }
        // Unlike updateFeature, this sets every version that has the given name. With the
        // defaults, enabling internal-browser turns on both version 1 and version 2.
        Iterator<ApiFeature> it = getFeaturesByName(featureName).iterator();
        while (it.hasNext()) {
            it.next().setEnabled(enabled);
        }
    }

    public final void setApiFeatures(ArrayList<ApiFeature> features) {
        // Copies the list, so later adds or removes on the caller's ArrayList do not affect this
        // manager. The ApiFeature elements themselves are still shared with the caller.
        this.apiFeatures = new ArrayList<>(features);
        // The first manager that receives features becomes the shared instance.
        if (instance == null) {
            instance = this;
        }
    }

    /**
     * Keeps only the enabled features with this name and returns the largest version among them,
     * with the first one winning a tie. Returns null when none is enabled. With the defaults,
     * internal-browser gives 1 and card-scanning gives null.
     */
    public final Integer getHighestEnabledVersion(String apiFeatureName) {
        Iterable iterable = this.apiFeatures;
        Collection arrayList = new ArrayList();
        for (Object next : iterable) {
            ApiFeature apiFeature = (ApiFeature) next;
            if (Intrinsics.areEqual((Object) apiFeature.getName(), (Object) apiFeatureName) && apiFeature.isEnabled()) {
                arrayList.add(next);
            }
        }
        Iterator it = ((List) arrayList).iterator();
        Object highest;
        if (!it.hasNext()) {
            highest = null;
        } else {
            highest = it.next();
            if (it.hasNext()) {
                int highestVersion = ((ApiFeature) highest).getVersion();
                do {
                    Object candidate = it.next();
                    int version = ((ApiFeature) candidate).getVersion();
                    if (highestVersion < version) {
                        highest = candidate;
                        highestVersion = version;
                    }
                } while (it.hasNext());
            }
        }
        ApiFeature highestFeature = (ApiFeature) highest;
        if (highestFeature != null) {
            return Integer.valueOf(highestFeature.getVersion());
        }
        return null;
    }

    public final ApiFeature findFeature(String apiFeatureName, int version) {
        // Returns the first feature that matches both name and version, or null once the list runs
        // out. A later duplicate of the same pair is therefore never reached by updateFeature or
        // isFeatureEnabled.
        Iterator it = this.apiFeatures.iterator();
        while (true) {
            if (it.hasNext()) {
                Object next = it.next();
                ApiFeature apiFeature = (ApiFeature) next;
                if (Intrinsics.areEqual((Object) apiFeature.getName(), (Object) apiFeatureName) && apiFeature.getVersion() == version) {
                    return (ApiFeature) next;
                }
            } else {
                return null;
            }
        }
    }

    @Override
    public Component getParentComponent() {
        // The parent is stored in the delegate, set by the constructor and replaceable through
        // setParentComponent.
        return (Component) this.parentComponentRef.getValue(this, propertyDelegates[0]);
    }

    @Override
    public void setParentComponent(Component component) {
        this.parentComponentRef.setValue(this, propertyDelegates[0], component);
    }

    public final boolean isFeatureEnabled(String apiFeatureName, int version) {
        ApiFeature foundFeature = findFeature(apiFeatureName, version);
        // A name or version that is not in the list counts as disabled instead of causing an
        // error.
        return foundFeature != null ? foundFeature.isEnabled() : false;
    }

    @Override
    public AnalyticsManager getAnalyticsManager() {
        // Each Component accessor below defers to ComponentFallbacks, passing this manager as the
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
    public ApiFeaturesManager getApiFeaturesManager() {
        return ComponentFallbacks.getApiFeaturesManager(this);
    }
}
