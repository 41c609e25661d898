/*
 * Carries an error reported during the post-purchase flow, together with whether it is public and
 * whether it is fatal, as a Payload in the post-purchase category. The factory copies the error's
 * name, message, status and fatal flag and adds the caller's isPublic choice. getFields leaves out
 * string keys whose value is null, while the two boolean flags are always present as "true" or
 * "false". equals and hashCode cover all five values.
 */
package com.selviren.mobile.sdk.postpurchase.payload;

import java.util.LinkedHashMap;
import java.util.Map;

import com.selviren.mobile.sdk.api.postpurchase.PostPurchaseError;
import com.selviren.mobile.sdk.payload.Payload;

import kotlin.jvm.internal.Intrinsics;

/**
 * Class representing the error post-purchase response payload
 */
public final class PostPurchaseErrorResponsePayload implements Payload {

    private final String category;
    private final String action;
    private final String errorMessage;
    private final String errorStatus;
    private final boolean isPublic;
    private final boolean isFatal;

    /**
     * No argument is null-checked; any of the three strings may be null and is then omitted from
     * getFields.
     */
    public PostPurchaseErrorResponsePayload(String action, String errorMessage, String errorStatus, boolean isPublic, boolean isFatal) {
        this.action = action;
        this.errorMessage = errorMessage;
        this.errorStatus = errorStatus;
        this.isPublic = isPublic;
        this.isFatal = isFatal;
        this.category = "postPurchase";
    }

    @Override
    public Map<String, String> getFields() {
        // A LinkedHashMap keeps insertion order, so the entries that are present appear as action,
        // errorMessage, errorStatus, isPublic, isFatal.
        Map<String, String> map = new LinkedHashMap<>();
        if (action != null) {
            map.put("action", action);
        }
        if (errorMessage != null) {
            map.put("errorMessage", errorMessage);
        }
        if (errorStatus != null) {
            map.put("errorStatus", errorStatus);
        }
        map.put("isPublic", String.valueOf(isPublic));
        map.put("isFatal", String.valueOf(isFatal));
        return map;
    }

    @Override
    public String getName() {
        return this.category;
    }

    public static final Factory factory = new Factory();

    public static final class Factory {

        private Factory() {
        }

        /**
         * The error's name becomes the action field. Only the error object itself is checked for
         * null, so a null name, message or status passes through.
         */
        public final PostPurchaseErrorResponsePayload create(PostPurchaseError error, boolean isPublic) {
            Intrinsics.checkNotNullParameter(error, "error");
            return new PostPurchaseErrorResponsePayload(error.getName(), error.getMessage(), error.getStatus(), isPublic, error.isFatal());
        }
    }

    @Override
    public boolean equals(Object other) { 
        if (this == other) return true; 
        if (!(other instanceof PostPurchaseErrorResponsePayload)) return false; 
        PostPurchaseErrorResponsePayload o = (PostPurchaseErrorResponsePayload)other; 
         return Intrinsics.areEqual(this.action, o.action) &&  Intrinsics.areEqual(this.errorMessage, o.errorMessage) &&  Intrinsics.areEqual(this.errorStatus, o.errorStatus) && this.isPublic == o.isPublic && this.isFatal == o.isFatal;
    } 

    @Override
    public int hashCode() { 
        int result = (this.action != null ? this.action.hashCode() : 0) * 31;
        result = (result + (this.errorMessage != null ? this.errorMessage.hashCode() : 0)) * 31;
        result = (result + (this.errorStatus != null ? this.errorStatus.hashCode() : 0)) * 31;
        // Booleans contribute 1 or 0. For example, all strings null with isPublic true and isFatal
        // false gives 0, 0, 0, then (0 + 1) * 31 = 31, then 31 + 0 = 31.
        result = (result + (this.isPublic ? 1 : 0)) * 31;
        result =  result + (this.isFatal  ? 1 : 0);
        return result; 
    } 
    @Override 
    public String toString() { 
        return "PostPurchaseErrorResponsePayload(action=" + this.action + ", errorMessage=" + this.errorMessage + ", errorStatus=" + this.errorStatus + ", isPublic=" + this.isPublic + ", isFatal=" + this.isFatal + ")"; 
    } 
}
