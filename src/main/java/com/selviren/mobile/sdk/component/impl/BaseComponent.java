/*
 * Holds one reference to each manager and controller named by Component and returns it unchanged
 * from the matching getter. The configuration object and the checkout view are held through
 * WeakValueDelegate instances. They are read using the property descriptors in
 * delegatedProperties, and until a delegate is assigned their getters return null. Parent access
 * goes to the ParentAwareComponent defaults, so this component reports no parent and drops any
 * parent it is given.
 */
package com.selviren.mobile.sdk.component.impl;

import com.selviren.mobile.DebugManager;
import com.selviren.mobile.sdk.api.checkout.CheckoutView;
import com.selviren.mobile.sdk.api.configuration.SdkConfiguration;
import com.selviren.mobile.sdk.core.natives.apifeatures.ApiFeaturesManager;
import com.selviren.mobile.sdk.core.natives.experiment.ExperimentsManager;
import com.selviren.mobile.sdk.core.natives.options.OptionsController;
import com.selviren.mobile.sdk.core.natives.permissions.PermissionsController;
import com.selviren.mobile.sdk.analytics.AnalyticsManager2;
import com.selviren.mobile.sdk.internal.assets.core.config.manager.ConfigManager;
import com.selviren.mobile.sdk.internal.assets.core.controller.AssetsController;
import com.selviren.mobile.sdk.component.base.Component;
import com.selviren.mobile.sdk.component.base.ParentAwareComponent;
import com.selviren.mobile.sdk.app.webview.WeakValueDelegate;

import kotlin.f.b.r;
import kotlin.f.b.x;
import kotlin.f.b.z;
import kotlin.j.i;

/**
 * Component holding the SDK's managers and controllers.
 */
public final class BaseComponent implements ParentAwareComponent {
    /**
     * Index 0 describes the klarnaComponent property and index 1 the checkoutView property. Each
     * getter passes its own entry to its delegate, so reordering the array hands each delegate the
     * wrong descriptor.
     */
    static final i[] delegatedProperties = {z.a(new x(BaseComponent.class, "klarnaComponent", "getKlarnaComponent()Lcom/selviren/mobile/sdk/api/component/KlarnaComponent;", 0)), z.a(new r(BaseComponent.class, "checkoutView", "getCheckoutView$klarna_mobile_sdk_fullRelease()Lcom/selviren/mobile/sdk/api/checkout/KlarnaCheckoutView;", 0))};
    private WeakValueDelegate klarnaComponentDelegate;
    private AnalyticsManager2 analyticsManager;
    private ConfigManager configManager;
    private AssetsController assetsController;
    private DebugManager debugManager;
    private OptionsController optionsController;
    private PermissionsController permissionsController;
    private ExperimentsManager experimentsManager;
    private ApiFeaturesManager apiFeaturesManager;
    private WeakValueDelegate checkoutViewDelegate;

    @Override
    public AnalyticsManager2 getAnalyticsManager() {
        return analyticsManager;
    }

    @Override
    public ApiFeaturesManager getApiFeaturesManager() {
        return apiFeaturesManager;
    }

    @Override
    public AssetsController getAssetsController() {
        return assetsController;
    }

    @Override
    public ConfigManager getConfigManager() {
        return configManager;
    }

    @Override
    public DebugManager getDebugManager() {
        return debugManager;
    }

    @Override
    public ExperimentsManager getExperimentsManager() {
        return experimentsManager;
    }

    @Override
    public OptionsController getOptionsController() {
        return optionsController;
    }

    @Override
    public Component getParentComponent() {
        // Always null through the defaults, so ComponentFallbacks called on this component return
        // null too.
        return ParentAwareComponent.ParentAwareComponentDefaults.getParentComponent(this);
    }

    @Override
    public PermissionsController getPermissionsController() {
        return permissionsController;
    }

    @Override
    public void setParentComponent(Component parentComponent) {
        // The given parent is discarded, and a later getParentComponent still returns null.
        ParentAwareComponent.ParentAwareComponentDefaults.setParentComponent(this, parentComponent);
    }

    public final CheckoutView getCheckoutView() {
        // With no delegate assigned yet, return null before the delegate would be read.
        if (checkoutViewDelegate == null) {
            return null;
        }
        // The delegate returns an untyped value, which is cast to the checkout view type here.
        return (CheckoutView) checkoutViewDelegate.getValue(this, delegatedProperties[1]);
    }

    @Override
    public SdkConfiguration getKlarnaComponent() {
        // Same guard as getCheckoutView. The delegate at index 0 is read only once it has been
        // assigned.
        if (klarnaComponentDelegate == null) {
            return null;
        }
        return (SdkConfiguration) klarnaComponentDelegate.getValue(this, delegatedProperties[0]);
    }
}
