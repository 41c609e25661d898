/*
 * Defines how an SDK element exposes its shared managers and controllers, along with an optional
 * link to a parent component. ComponentFallbacks gives every getter a default that asks the parent
 * instead, so a component that holds no manager of its own can use its parent's. If the parent's
 * getter also falls back, the lookup keeps climbing until some component returns a value or one
 * has no parent, which yields null. These defaults only return something after a parent has been
 * linked through setParentComponent.
 */
package com.selviren.mobile.sdk.component.base;

import com.selviren.mobile.DebugManager;
import com.selviren.mobile.sdk.api.configuration.SdkConfiguration;
import com.selviren.mobile.sdk.core.natives.apifeatures.ApiFeaturesManager;
import com.selviren.mobile.sdk.core.natives.experiment.ExperimentsManager;
import com.selviren.mobile.sdk.core.natives.options.OptionsController;
import com.selviren.mobile.sdk.core.natives.permissions.PermissionsController;
import com.selviren.mobile.sdk.analytics.AnalyticsManager2;
import com.selviren.mobile.sdk.internal.assets.core.config.manager.ConfigManager;
import com.selviren.mobile.sdk.internal.assets.core.controller.AssetsController;

/**
 * An element part of the SDK.
 */
public interface Component {
    AnalyticsManager2 getAnalyticsManager();

    ApiFeaturesManager getApiFeaturesManager();

    AssetsController getAssetsController();

    ConfigManager getConfigManager();

    DebugManager getDebugManager();

    ExperimentsManager getExperimentsManager();

    SdkConfiguration getKlarnaComponent();

    OptionsController getOptionsController();

    /**
     * A null result marks the root of the hierarchy, and every fallback below stops there.
     */
    Component getParentComponent();

    PermissionsController getPermissionsController();

    /**
     * Implementations may ignore the argument, as the ParentAwareComponent defaults do. In that
     * case the fallbacks keep returning null.
     */
    void setParentComponent(Component component);

    /**
     * Lookups delegated to the parent component; null when there is no parent.
     */
    final class ComponentFallbacks {
        /**
         * Every helper reads the parent once and returns null when there is none. Parent links
         * must not form a loop among components that all use these fallbacks, or the lookup
         * recurses without end.
         */
        public static SdkConfiguration getKlarnaComponent(Component component) {
            Component parentComponent = component.getParentComponent();
            return parentComponent != null ? parentComponent.getKlarnaComponent() : null;
        }

        public static AnalyticsManager2 getAnalyticsManager(Component component) {
            Component parentComponent = component.getParentComponent();
            return parentComponent != null ? parentComponent.getAnalyticsManager() : null;
        }

        public static ConfigManager getConfigManager(Component component) {
            Component parentComponent = component.getParentComponent();
            return parentComponent != null ? parentComponent.getConfigManager() : null;
        }

        public static AssetsController getAssetsController(Component component) {
            Component parentComponent = component.getParentComponent();
            return parentComponent != null ? parentComponent.getAssetsController() : null;
        }

        public static DebugManager getDebugManager(Component component) {
            Component parentComponent = component.getParentComponent();
            return parentComponent != null ? parentComponent.getDebugManager() : null;
        }

        public static OptionsController getOptionsController(Component component) {
            Component parentComponent = component.getParentComponent();
            return parentComponent != null ? parentComponent.getOptionsController() : null;
        }

        public static PermissionsController getPermissionsController(Component component) {
            Component parentComponent = component.getParentComponent();
            return parentComponent != null ? parentComponent.getPermissionsController() : null;
        }

        public static ExperimentsManager getExperimentsManager(Component component) {
            Component parentComponent = component.getParentComponent();
            return parentComponent != null ? parentComponent.getExperimentsManager() : null;
        }

        public static ApiFeaturesManager getApiFeaturesManager(Component component) {
            Component parentComponent = component.getParentComponent();
            return parentComponent != null ? parentComponent.getApiFeaturesManager() : null;
        }
    }
}
