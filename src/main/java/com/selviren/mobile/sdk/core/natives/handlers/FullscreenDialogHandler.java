/*
 * Handles fullscreen-related web view messages by running the matching controller action and
 * sending its boolean outcome back through the inherited sendFullscreenResponse. Each override
 * checks both arguments for null, calls the superclass handler first and only then the controller,
 * so the base step always runs before the action and its response.
 */
package com.selviren.mobile.sdk.core.natives.handlers;

import com.selviren.mobile.sdk.component.analytics.AnalyticsEvent;
import com.selviren.mobile.sdk.component.base.ComponentLogger;
import com.selviren.mobile.sdk.core.communication.WebViewMessage;
import com.selviren.mobile.sdk.core.natives.NativeFunctionsController;

import kotlin.jvm.internal.Intrinsics;

public final class FullscreenDialogHandler extends MovingFullscreenDelegate {

    /**
     * The enabled flag goes straight to the base class; this class keeps no fields of its own.
     */
    public FullscreenDialogHandler(boolean enabled) {
        super(enabled);
    }

    @Override
    public void handleGone(WebViewMessage webViewMessage, NativeFunctionsController nativeFunctionsController) {
        Intrinsics.checkNotNullParameter(webViewMessage, "message");
        Intrinsics.checkNotNullParameter(nativeFunctionsController, "nativeFunctionsController");
        super.handleGone(webViewMessage, nativeFunctionsController);
        // The value returned by hideFullscreen is sent as is, so a false result still produces a
        // response to the web view.
        sendFullscreenResponse(nativeFunctionsController.hideFullscreen(), webViewMessage, nativeFunctionsController);
    }

    @Override
    public void handleReplacedWebView(WebViewMessage webViewMessage, NativeFunctionsController nativeFunctionsController) {
        Intrinsics.checkNotNullParameter(webViewMessage, "message");
        Intrinsics.checkNotNullParameter(nativeFunctionsController, "nativeFunctionsController");
        super.handleReplacedWebView(webViewMessage, nativeFunctionsController);
        // The result is kept in a local because it is used twice: once to decide on the analytics
        // event and once for the response.
        boolean replaced = nativeFunctionsController.replaceWebView();
        // The shown-dialog analytics event is logged only on a successful replacement; a failed
        // one still gets a response carrying false.
        if (replaced) {
            ComponentLogger.logEvent$default(this, ComponentLogger.createEvent(this, AnalyticsEvent.AnalyticsEventType.MOVING_FULLSCREEN_DIALOG_SHOWN).addMessage(webViewMessage), null, 2, null);
        }
        sendFullscreenResponse(replaced, webViewMessage, nativeFunctionsController);
    }

    @Override
    public void handlePresentingFullscreen(WebViewMessage webViewMessage, NativeFunctionsController nativeFunctionsController) {
        Intrinsics.checkNotNullParameter(webViewMessage, "message");
        Intrinsics.checkNotNullParameter(nativeFunctionsController, "nativeFunctionsController");
        super.handlePresentingFullscreen(webViewMessage, nativeFunctionsController);
        sendFullscreenResponse(nativeFunctionsController.presentFullscreen(), webViewMessage, nativeFunctionsController);
    }

    @Override
    public void handleReplacedOverlay(WebViewMessage webViewMessage, NativeFunctionsController nativeFunctionsController) {
        Intrinsics.checkNotNullParameter(webViewMessage, "message");
        Intrinsics.checkNotNullParameter(nativeFunctionsController, "nativeFunctionsController");
        super.handleReplacedOverlay(webViewMessage, nativeFunctionsController);
        // replaceOverlay returns a nullable Boolean; the next line reports null the same as
        // failure, so the response is false.
        Boolean replaced = nativeFunctionsController.replaceOverlay();
        sendFullscreenResponse(replaced != null ? replaced.booleanValue() : false, webViewMessage, nativeFunctionsController);
    }
}
