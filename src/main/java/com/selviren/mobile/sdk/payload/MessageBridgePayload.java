/*
 * Wraps a message bridge version as a payload named "messageBridge" with a single "version" field.
 * Companion builds it from either a WebViewWrapper or a WebViewBridgeMessage. Any missing source
 * becomes a null version instead of an exception. Equality, hashing and toString depend on the
 * version alone.
 */
package com.selviren.mobile.sdk.payload;

import com.selviren.mobile.sdk.core.webview.WebViewBridgeData;
import com.selviren.mobile.sdk.core.webview.WebViewBridgeMessage;
import com.selviren.mobile.sdk.core.webview.WebViewWrapper;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Payload for [MessageBridge]
 *
 * @param version message bridge version
 */
public final class MessageBridgePayload implements Payload {

    public static final Companion Companion = new Companion(null);

    /**
     * Type, unique identifier of events of this kind
     */
    private final String type = "messageBridge";

    /**
     * Message bridge version
     */
    private final String version;

    public String getName() {
        return this.type;
    }

    public Map<String, String> getFields() {
        // A null version still yields one entry, mapping "version" to null.
        return MapsKt.mutableMapOf(TuplesKt.to("version", this.version));
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof MessageBridgePayload) {
                MessageBridgePayload other = (MessageBridgePayload)o;
                if (Intrinsics.areEqual(this.version, other.version)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        String value = this.version;
        // A null version hashes to 0, in line with equals treating two null versions as equal.
        return value != null ? value.hashCode() : 0;
    }

    public String toString() {
        return "MessageBridgePayload(version=" + this.version + ")";
    }

    public MessageBridgePayload(String version) {
        this.version = version;
    }

    public static final class Companion {

        public final MessageBridgePayload fromWebViewData(WebViewWrapper webViewWrapper) {
            // A null wrapper gives a payload with a null version; otherwise the wrapper's version
            // is taken as is.
            return new MessageBridgePayload(webViewWrapper != null ? webViewWrapper.getVersion() : null);
        }

        public final MessageBridgePayload fromBridgeMessage(WebViewBridgeMessage webViewBridgeMessage) {
            WebViewBridgeData bridgeData;
            String bridgeVersion;
            // bridgeData is assigned inside the condition so the checks on the message and then
            // its bridge data run in order; if either is null, control goes to the else branch.
            if (webViewBridgeMessage != null && (bridgeData = webViewBridgeMessage.getBridgeData()) != null) {
                bridgeVersion = bridgeData.getVersion();
            } else {
                bridgeVersion = null;
            }

            return new MessageBridgePayload(bridgeVersion);
        }

        private Companion() {
        }

        /**
         * Delegates to the private constructor so the static Companion field can be built.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
