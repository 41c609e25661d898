/*
 * Carries the settings that start the post-purchase flow, the locale, the purchase country and an
 * optional design, as a Payload in the post-purchase category. Instances come from the constructor
 * or the shared factory, and both reject a null locale or purchaseCountry. getFields puts an
 * action entry naming the initialize message type ahead of the three values. equals, hashCode and
 * toString cover only these three inputs.
 */
package com.selviren.mobile.sdk.postpurchase.payload;

import java.util.Map;

import com.selviren.mobile.sdk.payload.Payload;
import com.selviren.mobile.sdk.postpurchase.PostPurchaseMessageType;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Class representing the initialization post-purchase payload
 */
public final class PostPurchaseInitializePayload implements Payload {

    private final String category;
    private final String locale;
    private final String purchaseCountry;
    private final String design;

    /**
     * design is the only optional value; when it is null it still appears in getFields as a key
     * mapped to null.
     */
    public PostPurchaseInitializePayload(String locale, String purchaseCountry, String design) {
        Intrinsics.checkNotNullParameter(locale, "locale");
        Intrinsics.checkNotNullParameter(purchaseCountry, "purchaseCountry");
        this.locale = locale;
        this.purchaseCountry = purchaseCountry;
        this.design = design;
        this.category = "postPurchase";
    }

    @Override
    public String getName() {
        return this.category;
    }

    @Override
    public Map<String, String> getFields() {
        // Built anew on each call, in insertion order: action, locale, purchaseCountry, design.
        return MapsKt.mapOf(
                TuplesKt.to("action", PostPurchaseMessageType.PostPurchaseInitialize.name()),
                TuplesKt.to("locale", locale),
                TuplesKt.to("purchaseCountry", purchaseCountry),
                TuplesKt.to("design", design)
        );
    }

    public static final Factory factory = new Factory();

    public static final class Factory {
        private Factory() {
        }

        /**
         * Repeats the constructor's two null checks, then delegates to it.
         */
        public final PostPurchaseInitializePayload create(String locale, String purchaseCountry, String design) {
            Intrinsics.checkNotNullParameter(locale, "locale");
            Intrinsics.checkNotNullParameter(purchaseCountry, "purchaseCountry");
            return new PostPurchaseInitializePayload(locale, purchaseCountry, design);
        }
    }

    @Override
    public boolean equals(Object other) { 
        if (this == other) return true; 
        if (!(other instanceof PostPurchaseInitializePayload)) return false; 
        PostPurchaseInitializePayload o = (PostPurchaseInitializePayload)other; 
         return Intrinsics.areEqual(this.locale, o.locale) &&  Intrinsics.areEqual(this.purchaseCountry, o.purchaseCountry) &&  Intrinsics.areEqual(this.design, o.design);
    } 

    @Override
    public int hashCode() { 
        // locale's hash times 31, plus purchaseCountry's hash, times 31, plus design's hash, or 0
        // when design is null.
        int result = (this.locale != null ? this.locale.hashCode() : 0) * 31;
        result = (result + (this.purchaseCountry != null ? this.purchaseCountry.hashCode() : 0)) * 31;
        result =  result + (this.design != null ? this.design.hashCode() : 0);
        return result; 
    } 
    @Override 
    public String toString() { 
        return "PostPurchaseInitializePayload(locale=" + this.locale + ", purchaseCountry=" + this.purchaseCountry + ", design=" + this.design + ")"; 
    }
}
