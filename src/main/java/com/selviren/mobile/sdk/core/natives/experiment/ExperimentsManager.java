package com.selviren.mobile.sdk.core.natives.experiment;

import static com.selviren.mobile.sdk.logging.LoggingKt.logd;
import static com.selviren.mobile.sdk.logging.LoggingKt.loge;

import com.selviren.mobile.DebugManager;
import com.selviren.mobile.sdk.api.configuration.SdkConfiguration;
import com.selviren.mobile.sdk.core.analytics.AnalyticsManager;
import com.selviren.mobile.sdk.core.di.SdkComponent;
import com.selviren.mobile.sdk.core.di.SdkComponentExtensionsKt;
import com.selviren.mobile.sdk.core.io.resources.assets.AssetsController;
import com.selviren.mobile.sdk.core.io.resources.manager.config.ConfigManager;
import com.selviren.mobile.sdk.core.natives.apifeatures.ApiFeaturesManager;
import com.selviren.mobile.sdk.core.natives.experiments.handlers.CardScanningHandler;
import com.selviren.mobile.sdk.core.natives.experiments.handlers.ExperimentHandler;
import com.selviren.mobile.sdk.core.natives.experiments.handlers.NewInternalBrowserHandler;
import com.selviren.mobile.sdk.core.natives.options.OptionsController;
import com.selviren.mobile.sdk.core.natives.permissions.PermissionsController;
import com.selviren.mobile.sdk.app.webview.WeakValueDelegate;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * A class that manages experiments, and provides API to be used by experiment handlers to handle experiments
 * and to access the experiment data.
 * The following experiments are supported:
 * <ul>
 * <li>{@link #CARD_SCANNING_EXPERIMENT} controls whether Card Scanning feature should be enabled or not.</li>
 * <li>{@link #INTERNAL_BROWSER_EXPERIMENT} controls whether new Internal Browser feature should be enabled or not</li>
 * </ul>
 */
public final class ExperimentsManager implements SdkComponent {

    /**
     * Initializes a new instance of {@link ExperimentsManager}.
     */
    public ExperimentsManager(final SdkComponent parentComponent) {
        // The parent is held through the delegate and read back only by getParentComponent and
        // setParentComponent.
        ExperimentsManager_parentComponentDelegate_1 = new WeakValueDelegate<>(parentComponent);
    }

    /**
     * A list of experiment handlers that knowing how to handle a specific experiment.
     */
    private ArrayList<ExperimentHandler> handlers;

    /**
     * A list of all experiments.
     */
    private ArrayList<Experiment> experiments;

    /**
     * Handles an experiment using an experiment handler.
     * @param experiment the experiment that should be handled.
     */
    private void handleExperiment(Experiment experiment) {
        // Every handler whose matches returns true is applied, not just the first. An experiment
        // that no handler matches is skipped without a log line. A throwable from any handler is
        // logged and reported as "failedToHandleExperiment", and the handlers after it are not run
        // for this experiment. The caller never sees the throwable.
        try {
            ArrayList<ExperimentHandler> localHandlers = handlers;
            // Before initialize has run, handlers is null, so nothing is handled.
            if (localHandlers != null) {
                Iterator<ExperimentHandler> iterator = localHandlers.iterator();

                while (iterator.hasNext()) {
                    ExperimentHandler handler = iterator.next();
                    if (handler.matches(experiment)) {
                        handler.apply(experiment);
                        logd(this, "Handled experiment: \"" + experiment + '\"');
                    }
                }
            }

        } catch (Throwable throwable) {
            String message = "Failed to handle \"" + experiment + "\" experiment, " +
                    "exception: " + throwable.getMessage();
            loge(this, message);
            SdkComponentExtensionsKt.sendAnalyticsEvent$default(this,
                    SdkComponentExtensionsKt.createAnalyticsEvent(this, "failedToHandleExperiment", message), null, 2, null);
        }
    }

    /**
     * Initializes the experiments, using the default experiments and handlers where the matching bit of
     * {@code mask} is set.
     */
    public static void initialize$default(ExperimentsManager manager, ArrayList<Experiment> experiments,
            ArrayList<ExperimentHandler> handlers, int mask, Object marker) {
        // Bit 1 swaps in defaultExperiments() and bit 2 swaps in defaultHandlers(); the passed
        // list is ignored where its bit is set. With mask 3 both defaults are used, and marker is
        // never read.
        manager.initialize((mask & 1) != 0 ? manager.defaultExperiments() : experiments,
                (mask & 2) != 0 ? manager.defaultHandlers() : handlers);
    }

    /**
     * Initializes the {@link ExperimentsManager} by handling the default experiments.
     *
     * @param defaultExperiments  a list of experiments that knowingly affect the SDK's behavior.
     * @param defaultHandlers  a list of handlers that are responsible to apply the experiment to the SDK.
     */
    private void initExperiments(ArrayList<Experiment> defaultExperiments, ArrayList<ExperimentHandler> defaultHandlers) {
        // Handlers must be stored before any experiment is handled, because handleExperiment reads
        // this field. The copy keeps later changes to the caller's list out of the manager. A null
        // list throws here, outside the try below.
        this.handlers = new ArrayList(defaultHandlers);
        try {
            // The field is assigned only after every experiment has gone through handleExperiment.
            // If anything throws, including a null list, the previous value stays: null on the
            // first call, so getExperiment returns null.
            ArrayList<Experiment> list = new ArrayList(defaultExperiments);
            Iterator<Experiment> iterator = list.iterator();

            while (iterator.hasNext()) {
                Experiment experiment = iterator.next();
                handleExperiment(experiment);
            }
            this.experiments = list;
        } catch (Throwable throwable) {
            String message = "Failed to init the experiments, " +
                    "exception: " + throwable.getMessage();
            loge(this, message);
            SdkComponentExtensionsKt.sendAnalyticsEvent$default(this,
                    SdkComponentExtensionsKt.createAnalyticsEvent(this, "failedToInitExperiments", message), null, 2, null);
        }
    }

    /**
     * Returns an experiment by name
     * @param experimentName the name of the experiment
     * @return the first experiment with the matching name, or null if there is none
     */
    public final Experiment getExperiment(String experimentName) {
        // This is a linear scan that returns the first entry with an equal reference, so a later
        // duplicate is never returned. It returns null before initialize, and also for a null name
        // unless an entry has a null reference.
        ArrayList<Experiment> localExperiments = experiments;
        if (localExperiments != null) {
            Iterator<Experiment> iterator = localExperiments.iterator();

            while (iterator.hasNext()) {
                Experiment it = iterator.next();

                if (Intrinsics.areEqual(it.getReference(), experimentName)) {
                    return it;
                }
            }
        }
        return null;
    }

    /**
     * Initializes the experiments and their handlers.
     * @param experiments  a list of experiments that knowingly affect the SDK's behavior.
     * @param handlers  a list of handlers that are responsible to apply the experiment to the SDK.
     */
    public final void initialize(ArrayList<Experiment> experiments, ArrayList<ExperimentHandler> handlers) {
        initExperiments(experiments, handlers);
    }

    /**
     * Sets the value of a given list of experiments.
     * Iterates the list and replaces them if they match by reference name.
     * @param setExperiments the list of experiments that should be replaced.
     */
    public final void setExperiments(List<Experiment> setExperiments) {
        // Only entries already present are replaced, matched by reference. An experiment with a
        // new reference is ignored, and nothing happens before initialize. For example, with
        // [A/control, B/control] and input [A/enable], the list becomes [A/enable, B/control] and
        // only A/enable is handled.
        try {
            ArrayList localExperiments = experiments;
            if (localExperiments != null) {
                int i = 0;

                for (int size = localExperiments.size(); i < size; ++i) {
                    // The input is filtered once per stored slot. If the input holds two entries
                    // with the same reference, both are handled in input order and the last one
                    // stays in the slot.
                    ArrayList resultList = new ArrayList();
                    Iterator iterator = setExperiments.iterator();

                    while (iterator.hasNext()) {
                        Object element = iterator.next();
                        Experiment experiment = (Experiment) element;
                        if (Intrinsics.areEqual(experiment.getReference(), ((Experiment) localExperiments.get(i)).getReference())) {
                            resultList.add(element);
                        }
                    }

                    Iterator filteredIterator = resultList.iterator();

                    while (filteredIterator.hasNext()) {
                        Object experimentItem = filteredIterator.next();
                        Experiment experiment = (Experiment) experimentItem;
                        localExperiments.set(i, experiment);
                        handleExperiment(experiment);
                    }
                }

                logd(this, "Set experiments successfully.");
            }
        } catch (Throwable throwable) {
            String message = "Failed to set the experiments, " +
                    "exception: " + throwable.getMessage();
            loge(this, message);
            SdkComponentExtensionsKt.sendAnalyticsEvent$default(this,
                    SdkComponentExtensionsKt.createAnalyticsEvent(this, "failedToHandleExperiment", message), null, 2, null);
        }
    }

    @Override
    public AnalyticsManager getAnalyticsManager() {
        // Each SdkComponent getter forwards to the shared default implementation with this
        // manager.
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

    /**
     * Returns a list of default experiments based on their current state.
     * @return a list with the states of the current experiments.
     */
    private ArrayList<Experiment> defaultExperiments() {
        // Each variate depends on whether the matching API feature is enabled. A null features
        // manager and a false result both give "control". For example, if only "card-scanning" is
        // enabled, the result is [in-app-sdk-card-scanning/card-scanning-enable,
        // in-app-sdk-new-internal-browser/control].
        ApiFeaturesManager apiFeaturesManager = this.getApiFeaturesManager();
        Experiment cardScanningExperiment = new Experiment("in-app-sdk-card-scanning",
                Intrinsics.areEqual(apiFeaturesManager != null ? Boolean.valueOf(apiFeaturesManager.isFeatureEnabled("card-scanning", 1)) : null, Boolean.TRUE) ? "card-scanning-enable" : "control");
        ApiFeaturesManager internalBrowserFeaturesManager = this.getApiFeaturesManager();
        Experiment internalBrowserExperiment = new Experiment("in-app-sdk-new-internal-browser",
                Intrinsics.areEqual(internalBrowserFeaturesManager != null ? Boolean.valueOf(internalBrowserFeaturesManager.isFeatureEnabled("internal-browser", 2)) : null, Boolean.TRUE) ? "new-internal-browser-enable" : "control");
        // Experiments are handled in this list order during initExperiments.
        return CollectionsKt.arrayListOf(cardScanningExperiment, internalBrowserExperiment);
    }

    /**
     * Returns a list of experiment handlers from the SDK.
     * @return a list of experiment handlers from the SDK.
     */
    private ArrayList<ExperimentHandler> defaultHandlers() {
        // Each handler gets this manager as its parent component.
        return CollectionsKt.arrayListOf(
                new CardScanningHandler(this),
                new NewInternalBrowserHandler(this)
        );
    }

    /**
     * Returns the parent component of this ExperimentsManager.
     */
    @Override
    public SdkComponent getParentComponent() {
        // propertyDelegates[0] describes parentComponent; getter and setter must pass the same
        // entry.
        return (SdkComponent) ExperimentsManager_parentComponentDelegate_1.getValue(this, propertyDelegates[0]);
    }

    @Override
    public void setParentComponent(SdkComponent parentComponent) {
        ExperimentsManager_parentComponentDelegate_1.setValue(this, propertyDelegates[0], parentComponent);
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    /**
     * These references must equal the ones built in defaultExperiments and compared in the
     * handlers' matches, or no handler will ever match.
     */
    public static final String CARD_SCANNING_EXPERIMENT = "in-app-sdk-card-scanning";
    public static final String INTERNAL_BROWSER_EXPERIMENT = "in-app-sdk-new-internal-browser";
    static final KProperty[] propertyDelegates = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(ExperimentsManager.class, "parentComponent", "getParentComponent()Lcom/selviren/mobile/sdk/core/di/SdkComponent;", 0))};
    public static final Companion Companion = new Companion(null);
    private final WeakValueDelegate<SdkComponent> ExperimentsManager_parentComponentDelegate_1;
}
