/*
 * Handles the openExternalBrowser bridge action. It reads the url param, asks
 * NativeFunctionsController.openInBrowser to open it, and replies to the sender with the boolean
 * outcome and the url. handleMessage checks the action again through canHandle, and any other
 * action only gets an error log. The other getters forward to Component defaults, and the parent
 * component is kept in a delegate.
 */
package com.selviren.mobile.sdk.core.natives.handlers;

import com.selviren.mobile.DebugManager;
import com.selviren.mobile.sdk.api.component.IntegrationComponent;
import com.selviren.mobile.sdk.base.analytics.AnalyticsManager;
import com.selviren.mobile.sdk.component.base.Component;
import com.selviren.mobile.sdk.base.io.data.assets.AssetsController;
import com.selviren.mobile.sdk.base.io.data.config.manager.ConfigManager;
import com.selviren.mobile.sdk.app.webview.WeakValueDelegate;
import com.selviren.mobile.sdk.core.communication.WebViewMessage;
import com.selviren.mobile.sdk.core.communication.params.CommunicationParamsKt;
import com.selviren.mobile.sdk.core.natives.MessageDelegate;
import com.selviren.mobile.sdk.core.natives.NativeFunctionsController;
import com.selviren.mobile.sdk.core.natives.apifeatures.ApiFeaturesManager;
import com.selviren.mobile.sdk.core.natives.experiment.ExperimentsManager;
import com.selviren.mobile.sdk.core.natives.options.OptionsController;
import com.selviren.mobile.sdk.core.natives.permissions.PermissionsController;

import kotlin.a.ag;
import kotlin.f.b.l;
import kotlin.f.b.r;
import kotlin.f.b.z;
import kotlin.j.i;
import kotlin.p;

import static com.selviren.mobile.sdk.base.log.Logger.loge;

public final class ExternalBrowserHandler implements Component, MessageDelegate {
    static final i[] $$delegatedProperties = {z.a(new r(ExternalBrowserHandler.class, "parentComponent", "getParentComponent()Lcom/selviren/mobile/sdk/core/di/SdkComponent;", 0))};
    private final WeakValueDelegate parentComponentDelegate = new WeakValueDelegate();

    @Override
    public boolean canHandle(WebViewMessage webViewMessage) {
        l.d(webViewMessage, "message");
        // The action is compared only with openExternalBrowser, and handleMessage reuses this same
        // test.
        return l.a((Object) webViewMessage.getAction(), (Object) "openExternalBrowser");
    }

    private final void sendOpenExternalBrowserResponse(boolean success, String url, WebViewMessage webViewMessage, NativeFunctionsController nativeFunctionsController) {
        nativeFunctionsController.sendMessage(new WebViewMessage("openExternalBrowserResponse", nativeFunctionsController.getTargetName(), webViewMessage.getSender(), webViewMessage.getMessageId(), ag.a(p.a("success", String.valueOf(success)), p.a("url", url)), null, 32, null));
    }

    @Override
    public void handleMessage(WebViewMessage webViewMessage, NativeFunctionsController nativeFunctionsController) {
        l.d(webViewMessage, "message");
        l.d(nativeFunctionsController, "nativeFunctionsController");
        // Checks the action again instead of relying on the caller to have called canHandle first.
        // A mismatched action gets only a log line and no reply.
        if (canHandle(webViewMessage)) {
            String url = CommunicationParamsKt.getUrl(webViewMessage.getParams());
            // The url reaches openInBrowser without a null check, and its boolean result becomes
            // the success field.
            sendOpenExternalBrowserResponse(nativeFunctionsController.openInBrowser(url), url, webViewMessage, nativeFunctionsController);
            return;
        }
        loge(this, "handleMessage: Can only handle \"openExternalBrowser\" message");
    }

    @Override
    public AnalyticsManager getAnalyticsManager() {
        // This getter and the ones below forward to Component.DefaultImpls with this as the
        // receiver.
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
}
