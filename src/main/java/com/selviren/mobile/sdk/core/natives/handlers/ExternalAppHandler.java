/*
 * Handles two web-view bridge actions: checking whether some installed app can open a URL, and
 * opening that URL in an external app. handleMessage sends each action to testExternalApp or
 * openExternalApp. Both read the url param, take the Application from SdkContext, and answer the
 * sender through a send…Response helper that copies the request's messageId so the reply can be
 * matched. Opening also reports analytics events through ComponentLogger on success and on
 * failure. The other getters forward to Component defaults, and the parent component is kept in a
 * delegate.
 */
package com.selviren.mobile.sdk.core.natives.handlers;

import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.selviren.mobile.DebugManager;
import com.selviren.mobile.sdk.api.SdkContext;
import com.selviren.mobile.sdk.api.component.IntegrationComponent;
import com.selviren.mobile.sdk.base.analytics.AnalyticsEvent.AnalyticsEventType;
import com.selviren.mobile.sdk.base.analytics.AnalyticsManager;
import com.selviren.mobile.sdk.payload.ExternalAppPayload;
import com.selviren.mobile.sdk.component.base.Component;
import com.selviren.mobile.sdk.component.base.ComponentLogger;
import com.selviren.mobile.sdk.base.io.data.assets.AssetsController;
import com.selviren.mobile.sdk.base.io.data.config.manager.ConfigManager;
import com.selviren.mobile.sdk.app.webview.WeakValueDelegate;
import com.selviren.mobile.sdk.app.webview.util.ContextExtensionsKt;
import com.selviren.mobile.sdk.core.communication.WebViewMessage;
import com.selviren.mobile.sdk.core.communication.params.CommunicationParamsKt;
import com.selviren.mobile.sdk.core.natives.MessageDelegate;
import com.selviren.mobile.sdk.core.natives.NativeFunctionsController;
import com.selviren.mobile.sdk.core.natives.apifeatures.ApiFeaturesManager;
import com.selviren.mobile.sdk.core.natives.experiment.ExperimentsManager;
import com.selviren.mobile.sdk.core.natives.options.OptionsController;
import com.selviren.mobile.sdk.core.natives.permissions.PermissionsController;

import java.util.List;

import kotlin.a.ag;
import kotlin.f.b.l;
import kotlin.f.b.r;
import kotlin.f.b.z;
import kotlin.j.i;

import static com.selviren.mobile.sdk.base.log.Logger.logd;
import static com.selviren.mobile.sdk.base.log.Logger.loge;

/**
 * Implements Component so it can reach shared managers and a parent, and MessageDelegate for the
 * canHandle and handleMessage pair that routes actions.
 */
public final class ExternalAppHandler implements Component, MessageDelegate {
    /**
     * The only entry, index 0, is the property key that both the getter and the setter of the
     * parent component pass to the delegate.
     */
    static final i[] $$delegatedProperties = {z.a(new r(ExternalAppHandler.class, "parentComponent", "getParentComponent()Lcom/selviren/mobile/sdk/core/di/SdkComponent;", 0))};
    /**
     * The only per-instance state, so handling one message leaves nothing behind for the next.
     */
    private final WeakValueDelegate parentComponentDelegate = new WeakValueDelegate();

    @Override
    public boolean canHandle(WebViewMessage webViewMessage) {
        l.d(webViewMessage, "message");
        String action = webViewMessage.getAction();
        int hashCode = action.hashCode();
        // The hash comparison only picks which string to test, and equals makes the decision. Only
        // "testExternalApp" and "openExternalApp" return true, and any other action returns false
        // even if its hash matches.
        return hashCode != -1812579740 ? hashCode == 1306564012 && action.equals("openExternalApp") : action.equals("testExternalApp");
    }

    /**
     * Replies with testExternalAppResponse, addressed back to the request's sender with its
     * messageId. The params are "available", holding one of available, uncertain or unavailable,
     * and "url".
     */
    private final void sendTestExternalAppResponse(String availability, String url, WebViewMessage webViewMessage, NativeFunctionsController nativeFunctionsController) {
        nativeFunctionsController.sendMessage(new WebViewMessage("testExternalAppResponse", nativeFunctionsController.getTargetName(), webViewMessage.getSender(), webViewMessage.getMessageId(), ag.a(kotlin.p.a("available", availability), kotlin.p.a("url", url)), null, 32, null));
    }

    private final void testExternalApp(WebViewMessage webViewMessage, NativeFunctionsController nativeFunctionsController) {
        String url = CommunicationParamsKt.getUrl(webViewMessage.getParams());
        if (url != null) {
            Application application = SdkContext.Companion.getApplication();
            if (application != null) {
                try {
                    PackageManager packageManager = application.getPackageManager();
                    if (packageManager == null) {
                        loge(this, "testExternalApp: Lost the application context to test URL: " + url);
                    } else {
                        boolean hasLimitedPackageVisibility = ContextExtensionsKt.hasLimitedPackageVisibility(application);
                        // Resolves a VIEW intent for the URL without launching anything. At least
                        // one matching activity means some app can open it.
                        List<ResolveInfo> queryIntentActivities = packageManager.queryIntentActivities(new Intent("android.intent.action.VIEW", Uri.parse(url)), 0);
                        l.b(queryIntentActivities, "packageManager.queryInte\u2026Activities(viewIntent, 0)");
                        String result;
                        if (queryIntentActivities.size() > 0) {
                            result = "available";
                        } else if (hasLimitedPackageVisibility) {
                            result = "uncertain";
                        } else {
                            result = "unavailable";
                        }
                        sendTestExternalAppResponse(result, url, webViewMessage, nativeFunctionsController);
                        logd(this, "testExternalApp: Tested URL: " + url + ", result: " + result);
                    }
                } catch (Throwable throwable) {
                    sendTestExternalAppResponse("uncertain", url, webViewMessage, nativeFunctionsController);
                    StringBuilder sb = new StringBuilder();
                    sb.append("testExternalApp: Failed to test URL: ");
                    sb.append(url);
                    sb.append(". Error: ");
                    sb.append(throwable.getMessage());
                    loge(this, sb.toString());
                }
            } else {
                sendTestExternalAppResponse("uncertain", url, webViewMessage, nativeFunctionsController);
                loge(this, "testExternalApp: Missing application to test URL: " + url);
            }
        } else {
            // With no url param, the reply uses the literal "unknown" so the url field is never
            // null.
            sendTestExternalAppResponse("uncertain", "unknown", webViewMessage, nativeFunctionsController);
            loge(this, "testExternalApp: Couldn't find URL");
        }
    }

    /**
     * The reply is built first so that a failure can attach it to the failedToResolveFullscreenUrl
     * event before it is sent. On ActivityNotFoundException this means two events:
     * externalActivityNotFound from the caller, then this one.
     */
    private final void sendOpenExternalAppResponse(boolean success, String url, WebViewMessage webViewMessage, NativeFunctionsController nativeFunctionsController) {
        WebViewMessage responseMessage = new WebViewMessage("openExternalAppResponse", nativeFunctionsController.getTargetName(), webViewMessage.getSender(), webViewMessage.getMessageId(), ag.a(kotlin.p.a("success", success ? "true" : "false"), kotlin.p.a("url", url)), null, 32, null);
        if (!success) {
            ComponentLogger.sendEvent$default(this, ComponentLogger.createEvent(this, "failedToResolveFullscreenUrl", "Failed to resolve " + url + " when overriding fullscreen url loading").withMessage(responseMessage).withParam(kotlin.p.a("url", url)), null, 2, null);
        }
        nativeFunctionsController.sendMessage(responseMessage);
    }

    private final void openExternalApp(WebViewMessage webViewMessage, NativeFunctionsController nativeFunctionsController) {
        String url = CommunicationParamsKt.getUrl(webViewMessage.getParams());
        if (url != null) {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
            // Intent.FLAG_ACTIVITY_NEW_TASK, needed when starting from the application context
            intent.setFlags(268435456);
            Application application = SdkContext.Companion.getApplication();
            if (application != null) {
                try {
                    // Only ActivityNotFoundException is caught here. Any other exception from
                    // startActivity reaches the caller of handleMessage without a reply.
                    application.startActivity(intent);
                    sendOpenExternalAppResponse(true, url, webViewMessage, nativeFunctionsController);
                    // The OPEN_EXTERNAL_APP event carries a payload built from the url and is sent
                    // after the success reply.
                    ComponentLogger.sendEvent$default(this, ComponentLogger.createEvent(this, AnalyticsEventType.OPEN_EXTERNAL_APP).withPayload(ExternalAppPayload.factory.create(url)), null, 2, null);
                    logd(this, "openExternalApp: Opened external app with URL: " + url);
                } catch (ActivityNotFoundException e) {
                    ComponentLogger.sendEvent$default(this, ComponentLogger.createEvent(this, "externalActivityNotFound", "ActivityNotFoundException was thrown when trying to resolve " + url + " to open external app.").withMessage(webViewMessage).withParam(kotlin.p.a("url", url)), null, 2, null);
                    sendOpenExternalAppResponse(false, url, webViewMessage, nativeFunctionsController);
                    loge(this, "openExternalApp: Failed to open external app with URL: " + url + ". Error: " + e.getMessage());
                }
            } else {
                // Without an Application nothing is started, and the web side gets success=false.
                sendOpenExternalAppResponse(false, url, webViewMessage, nativeFunctionsController);
                loge(this, "openExternalApp: Missing application to open URL: " + url);
            }
        } else {
            // As in testExternalApp, "unknown" stands in for the missing url in the reply.
            sendOpenExternalAppResponse(false, "unknown", webViewMessage, nativeFunctionsController);
            loge(this, "openExternalApp: Couldn't find URL");
        }
    }

    /**
     * Uses the same hash-then-equals test as canHandle. Any other action returns without a reply
     * or a log line.
     */
    @Override
    public void handleMessage(WebViewMessage webViewMessage, NativeFunctionsController nativeFunctionsController) {
        l.d(webViewMessage, "message");
        l.d(nativeFunctionsController, "nativeFunctionsController");
        String action = webViewMessage.getAction();
        int hashCode = action.hashCode();
        if (hashCode != -1812579740) {
            if (hashCode == 1306564012 && action.equals("openExternalApp")) {
                openExternalApp(webViewMessage, nativeFunctionsController);
                return;
            }
            return;
        }
        if (action.equals("testExternalApp")) {
            testExternalApp(webViewMessage, nativeFunctionsController);
        }
    }

    /**
     * This getter and the ones below forward to Component.DefaultImpls with this as the receiver.
     */
    @Override
    public AnalyticsManager getAnalyticsManager() {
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
        // Writes through the same delegate and key that getParentComponent reads.
        this.parentComponentDelegate.setValue(this, $$delegatedProperties[0], component);
    }
}
