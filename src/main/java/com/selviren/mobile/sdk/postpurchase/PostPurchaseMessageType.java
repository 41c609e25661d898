/*
 * Names the post-purchase message kinds; PostPurchaseMessages uses their constant names as message
 * names, and Companion.fromName maps a string back to a constant.
 */
package com.selviren.mobile.sdk.postpurchase;

import com.selviren.mobile.sdk.app.webview.StringCaseKt;

import kotlin.f.b.g;
import kotlin.f.b.l;

public enum PostPurchaseMessageType {
    PostPurchaseCreate,
    PostPurchaseInitialize,
    PostPurchaseAuthorizationRequest,
    PostPurchaseRenderOperation;

    public static final Companion Companion = new Companion((g) null);

    public static final class Companion {
        private Companion() {
        }

        // Looks up a type whose normalized name matches the given one; null when none does.
        public final PostPurchaseMessageType fromName(String name) {
            l.d(name, "name");
            // Constants are scanned in declaration order and the first match wins. Both names go
            // through StringCaseKt.toDefaultLowerCase before l.a compares them.
            for (PostPurchaseMessageType messageType : PostPurchaseMessageType.values()) {
                if (l.a((Object) StringCaseKt.toDefaultLowerCase(messageType.name()), (Object) StringCaseKt.toDefaultLowerCase(name))) {
                    return messageType;
                }
            }
            return null;
        }

        /**
         * The g argument is ignored; this constructor only delegates to the private one so that
         * the static Companion field can be built.
         */
        public Companion(g marker) {
            this();
        }
    }
}
