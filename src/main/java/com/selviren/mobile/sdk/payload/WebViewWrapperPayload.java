/*
 * Identifies a WebViewWrapper by its instance id in a payload named "webViewWrapper", exposed as a
 * one-entry string map under "instanceId". The factory's create accepts a null wrapper and then
 * stores a null id. No equals or hashCode override is present, so instances compare by identity.
 */
package com.selviren.mobile.sdk.payload;

import java.util.Map;

import com.selviren.mobile.sdk.core.webview.WebViewWrapper;
import kotlin.a.ag;
import kotlin.p;

/**
 * Class that represents a [WebViewWrapperPayload].
 * This holds all data that relates to [WebViewWrapper]
 */
@SuppressWarnings("unused")
public final class WebViewWrapperPayload implements Payload {

    private final String instanceId;
    private final String payloadName;

    public WebViewWrapperPayload(String instanceId) {
        this.instanceId = instanceId;
        this.payloadName = "webViewWrapper";
    }

    @Override
    public String getName() {
        return payloadName;
    }

    @Override
    public Map<String, String> getFields() {
        return ag.b(
                p.a("instanceId", instanceId)
        );
    }

    public static final WebViewWrapperPayloadFactory factory = new WebViewWrapperPayloadFactory();

    public static final class WebViewWrapperPayloadFactory {

        private WebViewWrapperPayloadFactory() {
        }

        public final WebViewWrapperPayload create(WebViewWrapper webViewWrapper) {
            // getInstanceId is called only when the wrapper is non-null.
            return new WebViewWrapperPayload(webViewWrapper != null ? webViewWrapper.getInstanceId() : null);
        }

    }
}
