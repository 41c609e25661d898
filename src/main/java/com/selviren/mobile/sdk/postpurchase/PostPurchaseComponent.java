/*
 * Acts as the dependency node for a post-purchase flow. Analytics, assets, config, debug,
 * experiments, API features, options and permissions are all returned straight from its own
 * fields. The parent link is left to the ParentAwareComponent defaults. The SDK object and the
 * host component are read through WeakValueDelegate properties. getSdk may yield null, and
 * getCallback handles that by returning null itself. Web view messages given to handleMessage are
 * passed on, unchanged, to messageSender.
 */
package com.selviren.mobile.sdk.postpurchase;

import com.selviren.mobile.DebugManager;
import com.selviren.mobile.sdk.api.component.KlarnaComponent;
import com.selviren.mobile.sdk.api.postpurchase.KlarnaPostPurchaseCallback;
import com.selviren.mobile.sdk.api.postpurchase.KlarnaPostPurchaseSDK;
import com.selviren.mobile.sdk.core.communication.WebViewMessage;
import com.selviren.mobile.sdk.core.natives.apifeatures.ApiFeaturesManager;
import com.selviren.mobile.sdk.core.natives.experiment.ExperimentsManager;
import com.selviren.mobile.sdk.core.natives.options.OptionsController;
import com.selviren.mobile.sdk.core.natives.permissions.PermissionsController;
import com.selviren.mobile.sdk.internal.KlarnaSdkComponent;
import com.selviren.mobile.sdk.internal.analytics.AnalyticsManager;
import com.selviren.mobile.sdk.component.base.ParentAwareComponent;
import com.selviren.mobile.sdk.internal.di.SdkComponent;
import com.selviren.mobile.sdk.internal.resources.managers.assets.AssetsController;
import com.selviren.mobile.sdk.internal.resources.managers.assets.AssetsStore;
import com.selviren.mobile.sdk.internal.resources.managers.config.base.ConfigManager;
import com.selviren.mobile.sdk.app.webview.WeakValueDelegate;

import kotlin.f.b.l;
import kotlin.f.b.r;
import kotlin.f.b.x;
import kotlin.f.b.z;
import kotlin.j.i;

public final class PostPurchaseComponent implements ParentAwareComponent {
    // Metadata of the delegated properties, indexed as used by the getters below.
    static final i[] properties = {z.a(new x(PostPurchaseComponent.class, "klarnaComponent", "getKlarnaComponent()Lcom/selviren/mobile/sdk/api/component/KlarnaComponent;", 0)), z.a(new r(PostPurchaseComponent.class, "sdk", "getSdk$klarna_mobile_sdk_fullRelease()Lcom/selviren/mobile/sdk/api/postpurchase/KlarnaPostPurchaseSDK;", 0))};
    private AnalyticsManager analyticsManager;
    /**
     * The field is declared as AssetsStore. getAssetsStore returns it as is, and
     * getAssetsController returns the same object widened to AssetsController.
     */
    private AssetsStore assetsController;
    private ConfigManager configManager;
    private DebugManager debugManager;
    private ExperimentsManager experimentsManager;
    private ApiFeaturesManager apiFeaturesManager;
    /**
     * Receives every message passed to handleMessage; this class does no routing by message type.
     */
    private KlarnaSdkComponent messageSender;
    private OptionsController optionsController;
    private PermissionsController permissionsController;
    private WeakValueDelegate sdkProperty;
    private WeakValueDelegate klarnaComponentProperty;

    @Override
    public AnalyticsManager getAnalyticsManager() {
        return this.analyticsManager;
    }

    @Override
    public ApiFeaturesManager getApiFeaturesManager() {
        return this.apiFeaturesManager;
    }

    @Override
    public AssetsController getAssetsController() {
        return getAssetsStore();
    }

    @Override
    public ConfigManager getConfigManager() {
        return this.configManager;
    }

    @Override
    public DebugManager getDebugManager() {
        return this.debugManager;
    }

    @Override
    public ExperimentsManager getExperimentsManager() {
        return this.experimentsManager;
    }

    @Override
    public OptionsController getOptionsController() {
        return this.optionsController;
    }

    /**
     * Parent storage is left to the shared defaults, and setParentComponent below uses the same
     * mechanism.
     */
    @Override
    public SdkComponent getParentComponent() {
        return ParentAwareComponent.ParentAwareComponentDefaults.getParentComponent(this);
    }

    @Override
    public PermissionsController getPermissionsController() {
        return this.permissionsController;
    }

    @Override
    public void setParentComponent(SdkComponent component) {
        ParentAwareComponent.ParentAwareComponentDefaults.setParentComponent(this, component);
    }

    public AssetsStore getAssetsStore() {
        return this.assetsController;
    }

    /**
     * Returns null instead of failing when getSdk yields null, so callers must check the result.
     */
    public final KlarnaPostPurchaseCallback getCallback() {
        KlarnaPostPurchaseSDK sdk = getSdk();
        return sdk != null ? sdk.getCallback() : null;
    }

    public final void handleMessage(WebViewMessage message) {
        l.d(message, "message");
        // The message is forwarded untouched; any handling by type happens inside messageSender.
        this.messageSender.handleWebViewMessage(message);
    }

    /**
     * The cast is unchecked, so the delegate must hold a KlarnaPostPurchaseSDK or null; any other
     * type throws ClassCastException here.
     */
    public final KlarnaPostPurchaseSDK getSdk() {
        return (KlarnaPostPurchaseSDK) this.sdkProperty.getValue(this, properties[1]);
    }

    /**
     * Same unchecked-cast rule as getSdk, applied to the host component stored at index 0.
     */
    @Override
    public KlarnaComponent getKlarnaComponent() {
        return (KlarnaComponent) this.klarnaComponentProperty.getValue(this, properties[0]);
    }
}
