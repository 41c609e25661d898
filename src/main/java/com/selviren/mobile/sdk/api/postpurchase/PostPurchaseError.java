/*
 * Error value for post-purchase operations that adds a nullable status to the name, message and
 * fatal flag passed to the superclass. The overridden getters read copies kept in this class, and
 * equals, hashCode and toString cover all four values. copy builds a new instance from explicit
 * values, while copy$default lets a caller take any subset of them from an existing error.
 */
package com.selviren.mobile.sdk.api.postpurchase;

import com.selviren.mobile.sdk.KlarnaMobileSDKError;

import kotlin.f.b.g;
import kotlin.f.b.l;

/**
 * An error reported by the post purchase SDK, carrying an optional status.
 */
public final class PostPurchaseError extends KlarnaMobileSDKError {
    public static final Companion Companion = new Companion(null);
    private final String name;
    private final String message;
    private final String status;
    private final boolean fatal;

    public PostPurchaseError(String name, String message, String status, boolean fatal) {
        super(name, message, fatal);
        l.d(name, "name");
        l.d(message, "message");
        this.name = name;
        this.message = message;
        // Status is not passed to l.d and is stored as given, null included.
        this.status = status;
        this.fatal = fatal;
    }

    public final String getStatus() {
        return this.status;
    }

    @Override
    public String getMessage() {
        return this.message;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public boolean isFatal() {
        return this.fatal;
    }

    // Arguments whose bit is set in mask are taken from the given error.
    public static PostPurchaseError copy$default(PostPurchaseError postPurchaseError, String name, String message, String status, boolean fatal, int mask, Object unused) {
        // For example, mask 5 (bits 1 and 4) takes name and status from the source error and uses
        // the given message and fatal flag.
        if ((mask & 1) != 0) {
            name = postPurchaseError.getName();
        }
        if ((mask & 2) != 0) {
            message = postPurchaseError.getMessage();
        }
        if ((mask & 4) != 0) {
            status = postPurchaseError.status;
        }
        if ((mask & 8) != 0) {
            fatal = postPurchaseError.isFatal();
        }
        // The result is always a new instance, and the source error's final fields stay unchanged.
        return postPurchaseError.copy(name, message, status, fatal);
    }

    public final PostPurchaseError copy(String name, String message, String status, boolean fatal) {
        l.d(name, "name");
        l.d(message, "message");
        return new PostPurchaseError(name, message, status, fatal);
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PostPurchaseError) {
                PostPurchaseError postPurchaseError = (PostPurchaseError) other;
                // Status takes part in equality, so two errors that differ only in status are not
                // equal.
                if (!l.a((Object) getName(), (Object) postPurchaseError.getName()) || !l.a((Object) getMessage(), (Object) postPurchaseError.getMessage()) || !l.a((Object) this.status, (Object) postPurchaseError.status) || isFatal() != postPurchaseError.isFatal()) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        String name = getName();
        int statusHash = 0;
        // Four-field hash with multiplier 31, where null parts count as 0. For example, name "a",
        // message "b", null status and not fatal give ((97*31+98)*31+0)*31+0 = 2983905.
        int hashCode = (name != null ? name.hashCode() : 0) * 31;
        String message = getMessage();
        int hashCode2 = (hashCode + (message != null ? message.hashCode() : 0)) * 31;
        String status = this.status;
        if (status != null) {
            statusHash = status.hashCode();
        }
        int result = (hashCode2 + statusHash) * 31;
        boolean isFatal = isFatal();
        int fatalHash = 0;
        if (isFatal) {
            fatalHash = 1;
        }
        return result + fatalHash;
    }

    public String toString() {
        return "KlarnaPostPurchaseError(name=" + getName() + ", message=" + getMessage() + ", status=" + this.status + ", isFatal=" + isFatal() + ")";
    }

    /**
     * Holds no state and no methods. The public constructor taking a g only delegates to the
     * private one, and the static Companion field holds an instance created at class load.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(g marker) {
            this();
        }
    }
}
