/*
 * Builds WebViewMessage objects for the initialize, render-operation and authorization-request
 * steps of a post-purchase flow. Each public builder puts its required arguments into a map and
 * adds each optional argument only when it carries text. The map then goes to createMessage, which
 * uses the PostPurchaseMessageType constant name as the message name, adds two fixed endpoint
 * strings and a freshly created message id.
 */
package com.selviren.mobile.sdk.postpurchase;

import com.selviren.mobile.sdk.core.communication.WebViewMessage;

import java.util.Map;

import kotlin.a.ag;
import kotlin.f.b.g;
import kotlin.f.b.l;
import kotlin.k_2;
import kotlin.l.n;
import kotlin.p;

public final class PostPurchaseMessages {
    public static final Companion Companion = new Companion((g) null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(g marker) {
            this();
        }

        private final WebViewMessage createMessage(PostPurchaseMessageType messageType, Map<String, String> params) {
            String name = messageType.name();
            // A new id is drawn for every call, so two messages built from identical arguments
            // still differ by id.
            String messageId = WebViewMessage.Companion.createMessageId();
            return new WebViewMessage(name, "Native", "KlarnaPostPurchaseWrapper", messageId, params, null, 32, null);
        }

        public final WebViewMessage createInitializeMessage(String locale, String purchaseCountry, String design) {
            l.d(locale, "locale");
            l.d(purchaseCountry, "purchaseCountry");
            Map<String, String> params = ag.b(p.a("locale", locale), p.a("purchaseCountry", purchaseCountry));
            // design is added only when it is non-null and n.a is false for it; otherwise the key
            // is left out entirely rather than mapped to an empty value. Example: locale "en-US",
            // purchaseCountry "US" and design null give a map with exactly those two keys.
            if (!(design == null || n.a((CharSequence) design))) {
                params.put("design", design);
            }
            return createMessage(PostPurchaseMessageType.PostPurchaseInitialize, params);
        }

        public final WebViewMessage createRenderOperationMessage(String operationToken, String locale, String redirectUri) {
            l.d(operationToken, "operationToken");
            // Only operationToken is required. locale and redirectUri follow the same presence
            // rule as design in createInitializeMessage.
            Map<String, String> params = ag.b(p.a("operationToken", operationToken));
            if (!(locale == null || n.a((CharSequence) locale))) {
                params.put("locale", locale);
            }
            if (!(redirectUri == null || n.a((CharSequence) redirectUri))) {
                params.put("redirectUri", redirectUri);
            }
            return createMessage(PostPurchaseMessageType.PostPurchaseRenderOperation, params);
        }

        /**
         * clientId, scope and redirectUri are required and always present. The other four values
         * are added only when non-null and n.a is false for them, so params ends with between
         * three and seven entries.
         */
        public final WebViewMessage createAuthorizationRequestMessage(String clientId, String scope, String redirectUri, String locale, String state, String loginHint, String responseType) {
            l.d(clientId, "clientId");
            l.d(scope, "scope");
            l.d(redirectUri, "redirectUri");
            k_2[] pairs = new k_2[3];
            pairs[0] = p.a("clientId", clientId);
            pairs[1] = p.a("scope", scope);
            pairs[2] = p.a("redirectUri", redirectUri);
            // The optional puts below write into this map, so it has to accept additions.
            Map<String, String> params = ag.b(pairs);
            if (!(locale == null || n.a((CharSequence) locale))) {
                params.put("locale", locale);
            }
            if (!(state == null || n.a((CharSequence) state))) {
                params.put("state", state);
            }
            if (!(loginHint == null || n.a((CharSequence) loginHint))) {
                params.put("loginHint", loginHint);
            }
            if (!(responseType == null || n.a((CharSequence) responseType))) {
                params.put("responseType", responseType);
            }
            return createMessage(PostPurchaseMessageType.PostPurchaseAuthorizationRequest, params);
        }
    }
}
