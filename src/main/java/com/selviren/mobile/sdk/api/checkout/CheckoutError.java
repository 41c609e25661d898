/*
 * Error value for checkout that keeps its own copy of name, message and fatal flag. The overridden
 * getters return these copies, and equals, hashCode and toString are built from them.
 */
package com.selviren.mobile.sdk.api.checkout;

import com.selviren.mobile.sdk.KlarnaMobileSDKError;

import kotlin.f.b.l;

public final class CheckoutError extends KlarnaMobileSDKError {

    private final String name;

    private final String message;

    private final boolean fatal;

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

    public boolean equals(Object obj) {
        // Equal only to another CheckoutError whose name and message match through l.a and whose
        // fatal flag is the same. The same reference returns true without any comparison.
        if (this != obj) {
            if (obj instanceof CheckoutError) {
                CheckoutError other = (CheckoutError) obj;
                if (l.a(this.getName(), other.getName()) && l.a(this.getMessage(), other.getMessage()) && this.isFatal() == other.isFatal()) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        String name = this.getName();
        // Hash mixes name, message and fatal flag with multiplier 31, and null fields count as 0.
        // For example, name "a" (97), message "b" (98) and fatal true give (97*31+98)*31+1 =
        // 96256.
        int result = (name != null ? name.hashCode() : 0) * 31;
        String message = this.getMessage();
        result = (result + (message != null ? message.hashCode() : 0)) * 31;
        return result + (this.isFatal() ? 1 : 0);
    }

    public String toString() {
        return "KlarnaCheckoutSDKError(name=" + this.getName() + ", message=" + this.getMessage() + ", isFatal=" + this.isFatal() + ")";
    }

    public CheckoutError(String name, String message, boolean fatal) {
        // The superclass constructor receives the values first, but the getters here read only the
        // fields assigned below.
        super(name, message, fatal);
        l.d(name, "name");
        l.d(message, "message");
        this.name = name;
        this.message = message;
        this.fatal = fatal;
    }
}
