/*
 * Wraps one nullable initialization string with value semantics. Equality and hash derive from
 * that string alone, and the defaulting constructors resolve it to null.
 */
package com.selviren.mobile.sdk.api.options;

import kotlin.f.b.g;
import kotlin.f.b.l;

/**
 * Information about the payment options
 */
public final class PaymentOptions {
    private String initData;

    public final String getInitData() {
        return this.initData;
    }

    public PaymentOptions(String initData) {
        // Stored without any check, so a null argument is kept as null.
        this.initData = initData;
    }

    // Arguments whose bit is set in mask fall back to their default value.
    public PaymentOptions(String initData, int mask, g marker) {
        // With bit 1 set, the given string is ignored; for example, mask 1 with "x" stores null.
        this((mask & 1) != 0 ? null : initData);
    }

    public PaymentOptions() {
        this(null, 1, null);
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PaymentOptions) {
                PaymentOptions other = (PaymentOptions) obj;
                if (l.a(this.initData, other.initData)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        String initData = this.initData;
        int result;
        // A null initData hashes to 0; otherwise the String hash is used unchanged as the whole
        // result.
        if (initData != null) {
            result = initData.hashCode();
        } else {
            result = 0;
        }

        return result;
    }

    public String toString() {
        return "KlarnaPaymentOptions(initData=" + this.initData + ")";
    }
}
