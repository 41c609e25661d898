/*
 * Carries a request to render a post-purchase operation, identified by an operation token, with an
 * optional locale and redirect URI. The constructor and the shared factory both require a non-null
 * operationToken. getFields emits an action entry naming the render-operation message type,
 * followed by the three values. Null values are kept as entries.
 */
package com.selviren.mobile.sdk.postpurchase.payload;

import java.util.Map;

import com.selviren.mobile.sdk.payload.Payload;
import com.selviren.mobile.sdk.postpurchase.PostPurchaseMessageType;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Class representing the render post-purchase payload
 */
public final class PostPurchaseRenderPayload implements Payload {

    private final String category;
    private final String operationToken;
    private final String locale;
    private final String redirectUri;

    /**
     * locale and redirectUri are not checked, so either may be null.
     */
    public PostPurchaseRenderPayload(String operationToken, String locale, String redirectUri) {
        Intrinsics.checkNotNullParameter(operationToken, "operationToken");
        this.operationToken = operationToken;
        this.locale = locale;
        this.redirectUri = redirectUri;
        this.category = "postPurchase";
    }

    @Override
    public String getName() {
        return this.category;
    }

    @Override
    public Map<String, String> getFields() {
        // A new insertion-ordered map on each call: action, operationToken, locale, redirectUri.
        return MapsKt.mapOf(
                TuplesKt.to("action", PostPurchaseMessageType.PostPurchaseRenderOperation.name()),
                TuplesKt.to("operationToken", operationToken),
                TuplesKt.to("locale", locale),
                TuplesKt.to("redirectUri", redirectUri)
        );
    }

    public static final Factory factory = new Factory();

    public static final class Factory {
        private Factory() {
        }

        /**
         * Checks operationToken before delegating, and the constructor checks it again.
         */
        public final PostPurchaseRenderPayload create(String operationToken, String locale, String redirectUri) {
            Intrinsics.checkNotNullParameter(operationToken, "operationToken");
            return new PostPurchaseRenderPayload(operationToken, locale, redirectUri);
        }
    }

    @Override
    public boolean equals(Object other) { 
        if (this == other) return true; 
        if (!(other instanceof PostPurchaseRenderPayload)) return false; 
        PostPurchaseRenderPayload o = (PostPurchaseRenderPayload)other; 
         return Intrinsics.areEqual(this.operationToken, o.operationToken) &&  Intrinsics.areEqual(this.locale, o.locale) &&  Intrinsics.areEqual(this.redirectUri, o.redirectUri);
    } 
    @Override 
    public int hashCode() { 
        // With locale and redirectUri both null, the result is operationToken's hash times 31
        // times 31, wrapping on int overflow.
        int result = (this.operationToken != null ? this.operationToken.hashCode() : 0) * 31;
        result = (result + (this.locale != null ? this.locale.hashCode() : 0)) * 31;
        result =  result + (this.redirectUri != null ? this.redirectUri.hashCode() : 0);
        return result; 
    } 
    @Override 
    public String toString() { 
        return "PostPurchaseRenderPayload(operationToken=" + this.operationToken + ", locale=" + this.locale + ", redirectUri=" + this.redirectUri + ")"; 
    } 
}
