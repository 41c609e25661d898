/*
 * Wraps the outcome of a render operation as a Payload in the post-purchase category, with the
 * shared factory as an alternative to the constructor. getFields emits a single entry,
 * renderOperationResult, holding the result's value, or null when no result was given. equals,
 * hashCode and toString work on the StateChange object itself.
 */
package com.selviren.mobile.sdk.postpurchase.payload;

import java.util.Map;

import com.selviren.mobile.sdk.api.postpurchase.StateChange;
import com.selviren.mobile.sdk.payload.Payload;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Class representing the render post-purchase response payload
 */
public final class PostPurchaseRenderResponsePayload implements Payload {

    private final String category;
    private final StateChange renderResult;

    /**
     * No null check, so a null renderResult is accepted; getFields, equals and hashCode each guard
     * against it.
     */
    public PostPurchaseRenderResponsePayload(StateChange renderResult) {
        this.renderResult = renderResult;
        this.category = "postPurchase";
    }

    @Override
    public String getName() {
        return this.category;
    }

    @Override
    public Map<String, String> getFields() {
        // Single-pair mapOf. The value comes from the StateChange's own value accessor and is
        // guarded, so a null result maps to null instead of throwing.
        return MapsKt.mapOf(
                TuplesKt.to("renderOperationResult", (renderResult != null ? renderResult.getValue$klarna_mobile_sdk_fullRelease() : null))
        );
    }

    public static final Factory factory = new Factory();

    public static final class Factory {
        private Factory() {
        }

        public final PostPurchaseRenderResponsePayload create(StateChange renderResult) {
            return new PostPurchaseRenderResponsePayload(renderResult);
        }
    }

    @Override
    public boolean equals(Object other) { 
        if (this == other) return true; 
        if (!(other instanceof PostPurchaseRenderResponsePayload)) return false; 
        PostPurchaseRenderResponsePayload o = (PostPurchaseRenderResponsePayload)other; 
         // Compares the StateChange objects themselves, not the string that getFields derives from
         // them, so equality follows StateChange's own equals.
         return Intrinsics.areEqual(this.renderResult, o.renderResult);
    } 

    @Override
    public int hashCode() { 
        // A null renderResult hashes to 0.
        int result = (this.renderResult != null ? this.renderResult.hashCode() : 0);
        return result; 
    } 
    @Override 
    public String toString() { 
        return "PostPurchaseRenderResponsePayload(renderResult=" + this.renderResult + ")"; 
    }
}
