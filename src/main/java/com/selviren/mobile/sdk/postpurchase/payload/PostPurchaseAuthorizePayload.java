/*
 * Carries the inputs of a post-purchase authorization request and exposes them as a named set of
 * string fields through the SDK's Payload interface. Callers build an instance with the
 * constructor or with the shared factory. Both reject a null clientId, scope or redirectUri, while
 * the other four values may be null. getName reports the fixed category, and getFields puts an
 * action entry naming the authorization request type ahead of the seven stored values. equals,
 * hashCode and toString cover the seven inputs but not the category, which is the same for every
 * instance.
 */
package com.selviren.mobile.sdk.postpurchase.payload;

import java.util.Map;

import com.selviren.mobile.sdk.payload.Payload;
import com.selviren.mobile.sdk.postpurchase.PostPurchaseMessageType;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Class representing the authorization post-purchase payload
 */
public final class PostPurchaseAuthorizePayload implements Payload {

    /**
     * Set to the same constant in the constructor, so it never tells two instances apart and is
     * left out of equals and hashCode.
     */
    private final String category;
    private final String clientId;
    private final String scope;
    private final String redirectUri;
    private final String locale;
    private final String state;
    private final String loginHint;
    private final String responseType;

    /**
     * Only the first three parameters are checked, and the check throws on null. A null locale,
     * state, loginHint or responseType is accepted, and that key then maps to null in getFields.
     */
    public PostPurchaseAuthorizePayload(String clientId, String scope, String redirectUri, String locale, String state, String loginHint, String responseType) {
        Intrinsics.checkNotNullParameter(clientId, "clientId");
        Intrinsics.checkNotNullParameter(scope, "scope");
        Intrinsics.checkNotNullParameter(redirectUri, "redirectUri");
        this.clientId = clientId;
        this.scope = scope;
        this.redirectUri = redirectUri;
        this.locale = locale;
        this.state = state;
        this.loginHint = loginHint;
        this.responseType = responseType;
        this.category = "postPurchase";
    }

    @Override
    public String getName() {
        return this.category;
    }

    @Override
    public Map<String, String> getFields() {
        // Kotlin's multi-pair mapOf keeps insertion order, so action comes first, then the fields
        // in constructor order; a new map is built on each call.
        return MapsKt.mapOf(
                TuplesKt.to("action", PostPurchaseMessageType.PostPurchaseAuthorizationRequest.name()),
                TuplesKt.to("clientId", clientId),
                TuplesKt.to("scope", scope),
                TuplesKt.to("redirectUri", redirectUri),
                TuplesKt.to("locale", locale),
                TuplesKt.to("state", state),
                TuplesKt.to("loginHint", loginHint),
                TuplesKt.to("responseType", responseType)
        );
    }

    /**
     * Single shared instance; the private Factory constructor makes it the only one.
     */
    public static final Factory factory = new Factory();

    public static final class Factory {
        private Factory() {
        }
        
        /**
         * Applies the same three null checks as the constructor before delegating to it, so a null
         * clientId fails here first.
         */
        public final PostPurchaseAuthorizePayload create(String clientId, String scope, String redirectUri, String locale, String state, String loginHint, String responseType) {
            Intrinsics.checkNotNullParameter(clientId, "clientId");
            Intrinsics.checkNotNullParameter(scope, "scope");
            Intrinsics.checkNotNullParameter(redirectUri, "redirectUri");
            return new PostPurchaseAuthorizePayload(clientId, scope, redirectUri, locale, state, loginHint, responseType);
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PostPurchaseAuthorizePayload)) return false;
        PostPurchaseAuthorizePayload o = (PostPurchaseAuthorizePayload) other;
        return Intrinsics.areEqual(clientId, o.clientId) && 
        Intrinsics.areEqual(scope, o.scope) && 
        Intrinsics.areEqual(redirectUri, o.redirectUri) && 
        Intrinsics.areEqual(locale, o.locale) && 
        Intrinsics.areEqual(state, o.state) && 
        Intrinsics.areEqual(loginHint, o.loginHint) && 
        Intrinsics.areEqual(responseType, o.responseType);
    }

    @Override
    public int hashCode() { 
        // Each step adds the next field's hash, or 0 for null, then multiplies by 31, and the last
        // field is added without a final multiply. For example, with clientId hash h and all other
        // fields null, the result is h * 31^6, wrapping on int overflow.
        int result = (clientId != null ? clientId.hashCode() : 0) * 31;
        result = (result + (scope != null ? scope.hashCode() : 0)) * 31;
        result = (result + (redirectUri != null ? redirectUri.hashCode() : 0)) * 31;
        result = (result + (locale != null ? locale.hashCode() : 0)) * 31;
        result = (result + (state != null ? state.hashCode() : 0)) * 31;
        result = (result + (loginHint != null ? loginHint.hashCode() : 0)) * 31;
        result += responseType != null ? responseType.hashCode() : 0;
        return result; 
    } 

    @Override 
    public String toString() { 
        return "PostPurchaseAuthorizePayload(clientId=" + clientId + ", scope=" + scope + ", redirectUri=" + redirectUri + ", locale=" + locale + ", state=" + state + ", loginHint=" + loginHint + ", responseType=" + responseType + ")"; 
    } 
}
