package com.selviren.mobile.sdk.core.natives.experiments.handlers;

import com.selviren.mobile.DebugManager;
import com.selviren.mobile.sdk.api.configuration.SdkConfiguration;
import com.selviren.mobile.sdk.core.analytics.AnalyticsManager;
import com.selviren.mobile.sdk.core.di.SdkComponent;
import com.selviren.mobile.sdk.core.io.resources.assets.AssetsController;
import com.selviren.mobile.sdk.core.io.resources.manager.config.ConfigManager;
import com.selviren.mobile.sdk.core.natives.apifeatures.ApiFeature;
import com.selviren.mobile.sdk.core.natives.apifeatures.ApiFeaturesManager;
import com.selviren.mobile.sdk.core.natives.experiment.Experiment;
import com.selviren.mobile.sdk.core.natives.experiment.ExperimentsManager;
import com.selviren.mobile.sdk.core.natives.options.OptionsController;
import com.selviren.mobile.sdk.core.natives.permissions.PermissionsController;
import com.selviren.mobile.sdk.app.webview.CameraFeature;
import com.selviren.mobile.sdk.app.webview.WeakValueDelegate;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * A handler that handles the CardScanning experiment.
 */
public final class CardScanningHandler implements ExperimentHandler {
    /**
     * The list of supported variants by the handler.
     */
    private static final List<String> variants = CollectionsKt.listOf(CardScanningHandler.CARD_SCANNING_ENABLE, CardScanningHandler.CONTROL_VARIANT);

    /**
     * Initializes a new instance of {@link CardScanningHandler}.
     * @param parentComponent the parent component of the handler.
     */
    public CardScanningHandler(SdkComponent parentComponent) {
        // The parent is held through the delegate and read back only by getParentComponent and
        // setParentComponent.
        CardScanningHandler_parentComponentDelegate_1 = new WeakValueDelegate<>(parentComponent);
    }

    /**
     * Sets the value of the API Feature based on the state of the experiment.
     * If {@link CameraFeature} reports a camera, the API Feature:
     * <ul>
     * <li>will be enabled if experiment variant is {@link #CARD_SCANNING_ENABLE}</li>
     * <li>it will be disabled if experiment variant is {@link #CONTROL_VARIANT}</li>
     * </ul>
     * @param experiment the experiment whose state is currently under handling.
     */
    @Override
    public void apply(Experiment experiment) {
        // Without a camera the experiment is ignored entirely. The API feature keeps its current
        // state, even for the control variant.
        if (CameraFeature.instance.hasCamera()) {
            String localVariate = experiment.getVariate();
            // A null variate, or one outside the two handled strings, changes nothing.
            if (localVariate != null) {
                // Each case value is the hash code of the string compared inside that branch. The
                // equals check stops a different string with the same hash from taking the branch.
                switch (localVariate.hashCode()) {
                    case 951543133:
                        if (localVariate.equals(CONTROL_VARIANT)) {
                            // The feature is looked up, changed, then written back with
                            // updateFeature. If the features manager or the feature is null,
                            // nothing is stored.
                            ApiFeaturesManager apiFeaturesManager = getApiFeaturesManager();
                            if (apiFeaturesManager != null) {
                                ApiFeature feature = apiFeaturesManager.findFeature("card-scanning", 1);
                                if (feature != null) {
                                    feature.setEnabled(false);
                                    apiFeaturesManager = getApiFeaturesManager();
                                    if (apiFeaturesManager != null) {
                                        apiFeaturesManager.updateFeature(feature);
                                    }
                                }
                            }
                        }
                        break;
                    case 1138563426:
                        // This branch is the same as the control one except that it enables the
                        // feature.
                        if (localVariate.equals(CARD_SCANNING_ENABLE)) {
                            ApiFeaturesManager apiFeaturesManager = this.getApiFeaturesManager();
                            if (apiFeaturesManager != null) {
                                ApiFeature feature = apiFeaturesManager.findFeature("card-scanning", 1);
                                if (feature != null) {
                                    feature.setEnabled(true);
                                    apiFeaturesManager = this.getApiFeaturesManager();
                                    if (apiFeaturesManager != null) {
                                        apiFeaturesManager.updateFeature(feature);
                                    }
                                }
                            }
                        }
                }
            }
        }
    }

    /**
     * Checks whether the current experiment is supported by this handler
     * @param experiment the experiment to be checked if it is supported
     * @return true if the experiment's reference is 'in-app-sdk-card-scanning' and the experiment's variate is supported
     */
    @Override
    public boolean matches(Experiment experiment) {
        // Both the reference and the variate must match, so an unknown variate returns false and
        // the manager never calls apply for it. apply itself does not check the reference, so it
        // relies on matches being tested first.
        return Intrinsics.areEqual(experiment.getReference(), ExperimentsManager.CARD_SCANNING_EXPERIMENT) && CollectionsKt.contains(variants, experiment.getVariate());
    }

    @Override
    public AnalyticsManager getAnalyticsManager() {
        return ExperimentHandler.DefaultImpls.getAnalyticsManager(this);
    }

    @Override
    public ApiFeaturesManager getApiFeaturesManager() {
        return ExperimentHandler.DefaultImpls.getApiFeaturesManager(this);
    }

    @Override
    public AssetsController getAssetsController() {
        return ExperimentHandler.DefaultImpls.getAssetsController(this);
    }

    @Override
    public ConfigManager getConfigManager() {
        return ExperimentHandler.DefaultImpls.getConfigManager(this);
    }

    @Override
    public DebugManager getDebugManager() {
        return ExperimentHandler.DefaultImpls.getDebugManager(this);
    }

    @Override
    public ExperimentsManager getExperimentsManager() {
        return ExperimentHandler.DefaultImpls.getExperimentsManager(this);
    }

    @Override
    public SdkConfiguration getKlarnaComponent() {
        return ExperimentHandler.DefaultImpls.getKlarnaComponent(this);
    }

    @Override
    public OptionsController getOptionsController() {
        return ExperimentHandler.DefaultImpls.getOptionsController(this);
    }

    @Override
    public PermissionsController getPermissionsController() {
        return ExperimentHandler.DefaultImpls.getPermissionsController(this);
    }

    @Override
    public SdkComponent getParentComponent() {
        // propertyDelegates[0] describes parentComponent; getter and setter must pass the same
        // entry.
        return (SdkComponent) CardScanningHandler_parentComponentDelegate_1.getValue(this, propertyDelegates[0]);
    }

    @Override
    public void setParentComponent(SdkComponent parentComponent) {
        CardScanningHandler_parentComponentDelegate_1.setValue(this, propertyDelegates[0], parentComponent);
    }

    /**
     * Companion object that stores reference to SDK supported variants of the CardScanning experiment.
     */
    public static final class Companion {
        /**
         * Returns the list of supported variants of the CardScanning experiment.
         * @return the list of supported variants of the CardScanning experiment.
         */
        public final List<String> getVariants() {
            // Returns the same list instance that matches checks against.
            return CardScanningHandler.variants;
        }

        private Companion() {}

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    /**
     * CARD_SCANNING_ENABLE must equal the variate that defaultExperiments builds when the feature
     * is enabled. CONTROL_VARIANT must equal its fallback "control", so a disabled feature or a
     * null features manager leads to the disable branch.
     */
    public static final String CARD_SCANNING_ENABLE = "card-scanning-enable";
    public static final String CONTROL_VARIANT = "control";
    /**
     * Single entry, read as index 0 by the parentComponent getter and setter.
     */
    static final KProperty[] propertyDelegates = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(CardScanningHandler.class, "parentComponent", "getParentComponent()Lcom/selviren/mobile/sdk/core/di/SdkComponent;", 0))};
    public static final Companion Companion = new Companion(null);

    private final WeakValueDelegate<SdkComponent> CardScanningHandler_parentComponentDelegate_1;
}
