/*
 * Bundles one PaymentOptions and one CheckoutOptions as a value: equality and hash delegate to
 * both parts. The defaulting constructors build fresh default parts, so callers can omit either
 * part. The two-argument constructor passes each part to l.d, and both parts are held in final
 * fields with no setters.
 */
package com.selviren.mobile.sdk.api.options;

import kotlin.f.b.g;
import kotlin.f.b.l;

/**
 * Payment and checkout options for Klarna products.
 */
public final class ProductOptions {
    private final PaymentOptions paymentOptions;
    private final CheckoutOptions checkoutOptions;

    public final PaymentOptions getPaymentOptions() {
        return this.paymentOptions;
    }

    public final CheckoutOptions getCheckoutOptions() {
        return this.checkoutOptions;
    }

    public String toString() {
        return "KlarnaProductOptions(paymentOptions=" + this.paymentOptions + ", checkoutOptions=" + this.checkoutOptions + ")";
    }

    public int hashCode() {
        PaymentOptions payment = this.paymentOptions;
        // The hash is the payment hash times 31 plus the checkout hash, with null parts counting
        // 0. The all-default instance gives 0*31+0 = 0. Null initData with only the EPM flag set
        // gives 0*31+31 = 31.
        int checkoutHash = 0;
        int result;
        if (payment != null) {
            result = payment.hashCode();
        } else {
            result = 0;
        }

        result *= 31;
        CheckoutOptions checkout = this.checkoutOptions;
        if (checkout != null) {
            checkoutHash = checkout.hashCode();
        }

        return result + checkoutHash;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ProductOptions) {
                ProductOptions other = (ProductOptions) obj;
                // Parts are compared through l.a rather than by reference, so separately built
                // parts can still compare equal through their own equals.
                if (l.a(this.paymentOptions, other.paymentOptions) && l.a(this.checkoutOptions, other.checkoutOptions)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public ProductOptions(PaymentOptions paymentOptions, CheckoutOptions checkoutOptions) {
        l.d(paymentOptions, "paymentOptions");
        l.d(checkoutOptions, "checkoutOptions");
        this.paymentOptions = paymentOptions;
        this.checkoutOptions = checkoutOptions;
    }

    // Arguments whose bit is set in mask fall back to their default value.
    public ProductOptions(PaymentOptions paymentOptions, CheckoutOptions checkoutOptions, int mask, g marker) {
        // Each set bit replaces its argument with a new default part built through that part's own
        // defaulting constructor. For example, mask 2 keeps the given payment options but uses
        // CheckoutOptions with both flags false.
        this((mask & 1) != 0 ? new PaymentOptions(null, 1, null) : paymentOptions,
                (mask & 2) != 0 ? new CheckoutOptions(false, false, 3, null) : checkoutOptions);
    }

    public ProductOptions() {
        // Mask 3 replaces both null arguments, so on this path the nulls never reach the l.d
        // calls.
        this(null, null, 3, null);
    }
}
