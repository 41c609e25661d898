/*
 * Enumerates the SDK products, each carrying a lowercase wire value that toString returns in place
 * of the constant name. The companion resolves products two ways: fromValue matches that wire
 * value, and fromName maps three other product names. getAll gathers every constant.
 */
package com.selviren.mobile.sdk.api;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Set;

import kotlin.a.am;
import kotlin.f.b.l;

public enum KlarnaProduct {

    KLARNA_PAYMENTS("payments"),
    KLARNA_CHECKOUT("checkout"),
    KLARNA_EXPRESS_BUTTON("express_button"),
    KLARNA_POST_PURCHASE("post_purchase"),
    KLARNA_ON_SITE_MESSAGING("on_site_messaging"),
    KLARNA_ONE_TIME_CARD("one_time_card"),
    KLARNA_IN_STORE("in_store");


    public static final KlarnaProductCompanion Companion = new KlarnaProductCompanion();
    private final String value;

    public final String getValue() {
        return this.value;
    }

    @NotNull
    public final Set<KlarnaProduct> toSet$klarna_mobile_sdk_fullRelease() {
        return (Set) am.a(this);
    }

    /**
     * Returns the wire value, not name(), so KLARNA_IN_STORE prints as in_store and any text built
     * by concatenation carries the value.
     */
    public String toString() {
        return this.value;
    }

    KlarnaProduct(String value) {
        this.value = value;
    }

    public static final class KlarnaProductCompanion {

        @NotNull
        public final Set<KlarnaProduct> getAll() {
            return kotlin.a.e_2.j(values());
        }

        @Nullable
        public final KlarnaProduct fromName(@NotNull String name) {
            l.d(name, "name");
            // Switches on the hash first and confirms with equals, since different strings can
            // share a hash. For example "KCO" hashes to 75*961 + 67*31 + 79 = 74231, hits that
            // case and returns KLARNA_CHECKOUT. Editing a string here means updating its case
            // label too.
            switch (name.hashCode()) {
                case -1482058754:
                    if (name.equals("SINTSDK")) {
                        return KLARNA_POST_PURCHASE;
                    }
                    break;
                case 74231:
                    if (name.equals("KCO")) {
                        return KLARNA_CHECKOUT;
                    }
                    break;
                case 2133405938:
                    if (name.equals("KlarnaPayments")) {
                        return KLARNA_PAYMENTS;
                    }
                    break;
            }

            // Any other name yields null, including the wire values such as "checkout".
            return null;
        }

        @Nullable
        public final KlarnaProduct fromValue(@NotNull String value) {
            l.d(value, "value");
            KlarnaProduct[] products = KlarnaProduct.values();

            // Scans in declaration order and returns the first constant whose value passes the l.a
            // check against the argument; null when none does.
            for (KlarnaProduct product : products) {
                if (l.a(product.value, value)) {
                    return product;
                }
            }

            return null;
        }

        private KlarnaProductCompanion() {
        }

    }
}
