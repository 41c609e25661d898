/*
 * Handles the setExperiments bridge action. It reads an experiment list from the message params
 * and hands it to the ExperimentsManager reached through Component. It then sends one
 * SET_EXPERIMENT analytics event per experiment. Nothing is sent back to the web side. Unlike the
 * other handlers, it takes its parent component at construction, and the no-argument constructor
 * goes through the default-argument constructor with no parent.
 */
package com.selviren.mobile.sdk.core.natives.handlers;

import com.selviren.mobile.DebugManager;
import com.selviren.mobile.sdk.api.component.IntegrationComponent;
import com.selviren.mobile.sdk.base.analytics.AnalyticsEvent.AnalyticsEventType;
import com.selviren.mobile.sdk.base.analytics.AnalyticsManager;
import com.selviren.mobile.sdk.payload.ExperimentPayload;
import com.selviren.mobile.sdk.component.base.Component;
import com.selviren.mobile.sdk.component.base.ComponentLogger;
import com.selviren.mobile.sdk.base.io.data.assets.AssetsController;
import com.selviren.mobile.sdk.base.io.data.config.manager.ConfigManager;
import com.selviren.mobile.sdk.app.webview.WeakValueDelegate;
import com.selviren.mobile.sdk.core.communication.WebViewMessage;
import com.selviren.mobile.sdk.core.communication.params.CommunicationParamsKt;
import com.selviren.mobile.sdk.core.natives.MessageDelegate;
import com.selviren.mobile.sdk.core.natives.NativeFunctionsController;
import com.selviren.mobile.sdk.core.natives.apifeatures.ApiFeaturesManager;
import com.selviren.mobile.sdk.core.natives.experiment.Experiment;
import com.selviren.mobile.sdk.core.natives.experiment.ExperimentsManager;
import com.selviren.mobile.sdk.core.natives.options.OptionsController;
import com.selviren.mobile.sdk.core.natives.permissions.PermissionsController;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.f.b.l;
import kotlin.f.b.r;
import kotlin.f.b.z;
import kotlin.j.i;

import static com.selviren.mobile.sdk.base.log.Logger.loge;

public final class SetExperimentsHandler implements Component, MessageDelegate {
    static final i[] $$delegatedProperties = {z.a(new r(SetExperimentsHandler.class, "parentComponent", "getParentComponent()Lcom/selviren/mobile/sdk/core/di/SdkComponent;", 0))};
    /**
     * Final and assigned only by the constructor taking a Component, which the other two
     * constructors chain into.
     */
    private final WeakValueDelegate parentComponentDelegate;

    @Override
    public boolean canHandle(WebViewMessage webViewMessage) {
        l.d(webViewMessage, "message");
        String action = webViewMessage.getAction();
        // The hash comparison narrows the choice and equals decides, so only "setExperiments" is
        // accepted.
        return action.hashCode() == -762487212 && action.equals("setExperiments");
    }

    private final void applyExperiments(WebViewMessage webViewMessage) {
        // getExperiments receives this as well as the params. A null or empty list stops here,
        // before the manager or any event is touched.
        ArrayList<Experiment> experiments = CommunicationParamsKt.getExperiments(webViewMessage.getParams(), this);
        if (experiments == null || experiments.isEmpty()) {
            loge(this, "ExperimentsDelegate: Failed to set experiments. Error: Experiments list is empty");
            return;
        }
        ExperimentsManager experimentsManager = getExperimentsManager();
        // A missing manager is only logged. The loop below still runs, so events are reported even
        // though nothing was applied.
        if (experimentsManager != null) {
            experimentsManager.setExperiments(experiments);
        } else {
            loge(this, "ExperimentsDelegate: Failed to set experiments. Error: Missing experiments manager");
        }
        // One event per experiment, in list order. For example, three experiments produce three
        // SET_EXPERIMENT events.
        Iterator it = experiments.iterator();
        while (it.hasNext()) {
            ComponentLogger.sendEvent$default(this, ComponentLogger.createEvent(this, AnalyticsEventType.SET_EXPERIMENT).withPayload(ExperimentPayload.factory.create((Experiment) it.next())), null, 2, null);
        }
    }

    @Override
    public void handleMessage(WebViewMessage webViewMessage, NativeFunctionsController nativeFunctionsController) {
        l.d(webViewMessage, "message");
        l.d(nativeFunctionsController, "nativeFunctionsController");
        String action = webViewMessage.getAction();
        // Same test as canHandle. Other actions are ignored without a log.
        if (action.hashCode() == -762487212 && action.equals("setExperiments")) {
            applyExperiments(webViewMessage);
        }
    }

    @Override
    public AnalyticsManager getAnalyticsManager() {
        // This getter and the ones below forward to Component.DefaultImpls with this as the
        // receiver. applyExperiments gets its manager through getExperimentsManager.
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

    @Override
    public ExperimentsManager getExperimentsManager() {
        return Component.DefaultImpls.getExperimentsManager(this);
    }

    @Override
    public IntegrationComponent getKlarnaComponent() {
        return Component.DefaultImpls.getKlarnaComponent(this);
    }

    @Override
    public OptionsController getOptionsController() {
        return Component.DefaultImpls.getOptionsController(this);
    }

    @Override
    public PermissionsController getPermissionsController() {
        return Component.DefaultImpls.getPermissionsController(this);
    }

    @Override
    public Component getParentComponent() {
        // Reads the parent through the delegate, keyed by the single property entry.
        return (Component) this.parentComponentDelegate.getValue(this, $$delegatedProperties[0]);
    }

    @Override
    public void setParentComponent(Component component) {
        // Writes through the same delegate and key that the getter reads.
        this.parentComponentDelegate.setValue(this, $$delegatedProperties[0], component);
    }

    public SetExperimentsHandler(Component component) {
        // Wraps the given parent, which may be null when reached through the default-argument
        // path, in a new delegate.
        this.parentComponentDelegate = new WeakValueDelegate(component);
    }

    // Default-argument constructor: bit 0 of the mask means no parent component was given.
    public SetExperimentsHandler(Component component, int mask, kotlin.f.b.g marker) {
        // Only bit 0 is read. For example, mask 1 or 3 passes null, while mask 0 or 2 keeps the
        // component.
        this((mask & 1) != 0 ? null : component);
    }

    public SetExperimentsHandler() {
        // Passes mask 1, so the delegate is built with null as its value.
        this(null, 1, null);
    }
}
