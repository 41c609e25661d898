/*
 * Pair of boolean flags with value semantics: equals, hashCode and toString all derive from both
 * flags. The defaulting constructors resolve omitted flags to false before delegating to the
 * two-argument constructor.
 */
package com.selviren.mobile.sdk.api.options;

import kotlin.f.b.g;

/**
 * Checkout options, held by {@link ProductOptions}.
 */
public final class CheckoutOptions {

    private boolean merchantHandlesEPM;
    private boolean merchantHandlesValidationErrors;

    public final boolean getMerchantHandlesEPM() {
        return this.merchantHandlesEPM;
    }

    public final boolean getMerchantHandlesValidationErrors() {
        return this.merchantHandlesValidationErrors;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CheckoutOptions) {
                CheckoutOptions other = (CheckoutOptions) obj;
                // Both flags must match. A different class or null yields false, while the same
                // reference yields true without comparing.
                if (this.merchantHandlesEPM == other.merchantHandlesEPM && this.merchantHandlesValidationErrors == other.merchantHandlesValidationErrors) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        // The EPM flag weighs 31 and the validation flag 1, so the four combinations hash to 0, 1,
        // 31 and 32 and never collide.
        int result = (this.merchantHandlesEPM ? 1 : 0) * 31;
        return result + (this.merchantHandlesValidationErrors ? 1 : 0);
    }

    public String toString() {
        return "KlarnaCheckoutOptions(merchantHandlesEPM=" + this.merchantHandlesEPM + ", merchantHandlesValidationErrors=" + this.merchantHandlesValidationErrors + ")";
    }

    public CheckoutOptions(boolean merchantHandlesEPM, boolean merchantHandlesValidationErrors) {
        this.merchantHandlesEPM = merchantHandlesEPM;
        this.merchantHandlesValidationErrors = merchantHandlesValidationErrors;
    }

    // Arguments whose bit is set in mask fall back to their default value.
    public CheckoutOptions(boolean merchantHandlesEPM, boolean merchantHandlesValidationErrors, int mask, g marker) {
        // For example, mask 2 with (true, true) yields (true, false), and mask 3 yields (false,
        // false) whatever flags are passed.
        this((mask & 1) != 0 ? false : merchantHandlesEPM, (mask & 2) != 0 ? false : merchantHandlesValidationErrors);
    }

    public CheckoutOptions() {
        // Mask 3 sets both default bits, so this instance equals new CheckoutOptions(false,
        // false).
        this(false, false, 3, null);
    }
}
