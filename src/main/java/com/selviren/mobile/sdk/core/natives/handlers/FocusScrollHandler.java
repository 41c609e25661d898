/*
 * Handles the focusScroll bridge action. It reads four numeric params (top, left, width, height)
 * and an optional animated flag, then passes them to NativeFunctionsController.focusScroll. All
 * four numbers must come out non-null, or the handler only logs an error. No reply message is sent
 * in either case, and handleMessage does not check the action itself. The other getters forward to
 * Component defaults, and the parent component is kept in a delegate.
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
import com.selviren.mobile.sdk.core.natives.MessageDelegate;
import com.selviren.mobile.sdk.core.natives.NativeFunctionsController;
import com.selviren.mobile.sdk.core.natives.apifeatures.ApiFeaturesManager;
import com.selviren.mobile.sdk.core.natives.experiment.ExperimentsManager;
import com.selviren.mobile.sdk.core.natives.options.OptionsController;
import com.selviren.mobile.sdk.core.natives.permissions.PermissionsController;

import kotlin.f.b.l;
import kotlin.f.b.r;
import kotlin.f.b.z;
import kotlin.j.i;
import kotlin.l.n;

import static com.selviren.mobile.sdk.base.log.Logger.loge;

public final class FocusScrollHandler implements Component, MessageDelegate {
    static final i[] $$delegatedProperties = {z.a(new r(FocusScrollHandler.class, "parentComponent", "getParentComponent()Lcom/selviren/mobile/sdk/core/di/SdkComponent;", 0))};
    private final WeakValueDelegate parentComponentDelegate = new WeakValueDelegate();

    @Override
    public boolean canHandle(WebViewMessage webViewMessage) {
        l.d(webViewMessage, "message");
        return l.a((Object) webViewMessage.getAction(), (Object) "focusScroll");
    }

    @Override
    public void handleMessage(WebViewMessage webViewMessage, NativeFunctionsController nativeFunctionsController) {
        // Nullable Integers, so a missing value can be told apart from zero.
        Integer top;
        Integer left;
        Integer width;
        Integer height;
        l.d(webViewMessage, "message");
        l.d(nativeFunctionsController, "nativeFunctionsController");
        Integer validHeight = null;
        // Params values are cast to String, and an absent key leaves the matching Integer null.
        // The same pattern repeats for left, width and height.
        String topParam = (String) webViewMessage.getParams().get("top");
        if (topParam != null) {
            top = n.d(topParam);
        } else {
            top = null;
        }
        String leftParam = (String) webViewMessage.getParams().get("left");
        if (leftParam != null) {
            left = n.d(leftParam);
        } else {
            left = null;
        }
        String widthParam = (String) webViewMessage.getParams().get("width");
        if (widthParam != null) {
            width = n.d(widthParam);
        } else {
            width = null;
        }
        String heightParam = (String) webViewMessage.getParams().get("height");
        if (heightParam != null) {
            height = n.d(heightParam);
        } else {
            height = null;
        }
        String animatedParam = (String) webViewMessage.getParams().get("animated");
        // animated is false when the param is absent.
        boolean animated = animatedParam != null ? l.a((Object) animatedParam, (Object) "true") : false;
        // validHeight is set only when all four values are non-null, so the single null check
        // below protects every unboxing in the call. For example, top=10, left=0 and width=300
        // with no height log the error and scroll nothing.
        if (!(top == null || left == null || width == null || height == null)) {
            validHeight = height;
        }
        if (validHeight != null) {
            // Unboxing cannot hit null here, because a non-null validHeight implies the other
            // three are non-null too.
            nativeFunctionsController.focusScroll(top.intValue(), left.intValue(), width.intValue(), validHeight.intValue(), animated);
        } else {
            loge(this, "Invalid params. \"top\", \"left\", \"width\" and \"height\" are required.");
        }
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
