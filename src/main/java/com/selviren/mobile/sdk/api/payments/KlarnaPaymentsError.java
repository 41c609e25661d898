/*
 * Holds one payment error report: the name, message and fatal flag, which are also handed to the
 * parent error type, plus an action and a list of invalid fields. Equality, hashing and the text
 * form all use the same five fields. Two errors built from equal values therefore compare equal
 * and land in the same hash bucket.
 */
package com.selviren.mobile.sdk.api.payments;

import com.selviren.mobile.sdk.KlarnaMobileSDKError;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * API model that is used to report errors in this SDK.
 */
public final class KlarnaPaymentsError extends KlarnaMobileSDKError {

    /**
     * Single shared holder created when the class loads; it has no members beyond its two
     * constructors.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Kept here as well as in the superclass, so the overridden getters below return these fields
     * and not the parent's.
     */
    private final String name;
    private final String message;
    private final boolean fatal;

    private final String action;
    /**
     * May be null; equals treats two nulls as equal, and hashCode counts a null list as 0.
     */
    private final List<String> invalidFields;

    public KlarnaPaymentsError(String name, String message, boolean fatal, String action, List<String> invalidFields) {
        super(name, message, fatal);
        this.name = name;
        this.message = message;
        this.fatal = fatal;
        this.action = action;
        this.invalidFields = invalidFields;
    }

    public String getAction() {
        return this.action;
    }

    public List<String> getInvalidFields() {
        return this.invalidFields;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean isFatal() {
        return this.fatal;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof KlarnaPaymentsError)) {
            return false;
        } else {
            KlarnaPaymentsError otherError = (KlarnaPaymentsError)other;
            // All five fields must match. Intrinsics.areEqual counts two nulls as equal, so errors
            // that both lack an action or a field list still match.
            if (Intrinsics.areEqual(this.getName(), otherError.getName()) && Intrinsics.areEqual(this.getMessage(), otherError.getMessage()) && this.isFatal() == otherError.isFatal() && Intrinsics.areEqual(this.action, otherError.action) && Intrinsics.areEqual(this.invalidFields, otherError.invalidFields)) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public int hashCode() {
        String name = this.getName();
        int invalidFieldsHash = 0;
        // Standard 31-multiplier chain, with null parts counted as 0. Example with every field
        // null and fatal true: 0*31=0, (0+0)*31=0, (0+1)*31=31, (31+0)*31=961, then 961+0=961.
        int result = (name != null ? name.hashCode() : 0) * 31;
        String message = this.getMessage();
        result = (result + (message != null ? message.hashCode() : 0)) * 31;
        int fatalHash = this.isFatal() ? 1 : 0;

        result = (result + fatalHash) * 31;
        String action = this.action;
        result = (result + (action != null ? action.hashCode() : 0)) * 31;
        List<String> invalidFields = this.invalidFields;
        if (invalidFields != null) {
            invalidFieldsHash = invalidFields.hashCode();
        }

        return result + invalidFieldsHash;
    }

    @Override
    public String toString() {
        // The label in the text is fixed, so it does not follow the class name.
        return "KlarnaPaymentsSDKError(name=" + this.getName() + ", message=" + this.getMessage() + ", isFatal=" + this.isFatal() + ", action=" + this.action + ", invalidFields=" + this.invalidFields + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The marker argument is ignored; the static field above passes null here.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
