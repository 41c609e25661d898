package com.selviren.mobile.sdk.core.natives.experiments.handlers;

import com.selviren.mobile.DebugManager;
import com.selviren.mobile.sdk.api.configuration.SdkConfiguration;
import com.selviren.mobile.sdk.core.analytics.AnalyticsManager;
import com.selviren.mobile.sdk.core.di.SdkComponent;
import com.selviren.mobile.sdk.core.io.resources.assets.AssetsController;
import com.selviren.mobile.sdk.core.io.resources.manager.config.ConfigManager;
import com.selviren.mobile.sdk.core.natives.apifeatures.ApiFeaturesManager;
import com.selviren.mobile.sdk.core.natives.experiment.Experiment;
import com.selviren.mobile.sdk.core.natives.experiment.ExperimentsManager;
import com.selviren.mobile.sdk.core.natives.options.OptionsController;
import com.selviren.mobile.sdk.core.natives.permissions.PermissionsController;

/**
 * An interface that an experiment handlers should implement in order to handle experiments.
 */
public interface ExperimentHandler extends SdkComponent {

    /**
     * Check whether the handler supports this experiment
     * @return true if the handler understands this experiment otherwise false
     */
    boolean matches(Experiment experiment);

    /**
     * The method that can apply an experiment using this handler
     * @param experiment experiment that should be applied
     */
    void apply(Experiment experiment);

    /**
     * Default implementations of the {@link SdkComponent} getters, delegating to {@link SdkComponent.DefaultImpls}.
     */
    final class DefaultImpls {
        /**
         * Every method here forwards to SdkComponent.DefaultImpls with the handler itself as
         * receiver, so a handler resolves managers in the same way as any other SdkComponent.
         * ExperimentsManager calls apply only after matches has returned true for the same
         * experiment, and it catches any throwable from either call.
         */
        public static SdkConfiguration getKlarnaComponent(ExperimentHandler handler) {
            return SdkComponent.DefaultImpls.getKlarnaComponent(handler);
        }

        public static AnalyticsManager getAnalyticsManager(ExperimentHandler handler) {
            return SdkComponent.DefaultImpls.getAnalyticsManager(handler);
        }

        public static ConfigManager getConfigManager(ExperimentHandler handler) {
            return SdkComponent.DefaultImpls.getConfigManager(handler);
        }

        public static AssetsController getAssetsController(ExperimentHandler handler) {
            return SdkComponent.DefaultImpls.getAssetsController(handler);
        }

        public static DebugManager getDebugManager(ExperimentHandler handler) {
            return SdkComponent.DefaultImpls.getDebugManager(handler);
        }

        public static OptionsController getOptionsController(ExperimentHandler handler) {
            return SdkComponent.DefaultImpls.getOptionsController(handler);
        }

        public static PermissionsController getPermissionsController(ExperimentHandler handler) {
            return SdkComponent.DefaultImpls.getPermissionsController(handler);
        }

        public static ExperimentsManager getExperimentsManager(ExperimentHandler handler) {
            return SdkComponent.DefaultImpls.getExperimentsManager(handler);
        }

        /**
         * The handlers use this lookup twice per change: once to find the feature and once to
         * write it back.
         */
        public static ApiFeaturesManager getApiFeaturesManager(ExperimentHandler handler) {
            return SdkComponent.DefaultImpls.getApiFeaturesManager(handler);
        }
    }
}
