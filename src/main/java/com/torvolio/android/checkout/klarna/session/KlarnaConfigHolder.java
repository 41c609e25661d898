/*
 * Wraps a single KlarnaConfig in an immutable holder object.
 */
package com.torvolio.android.checkout.klarna.session;

public class KlarnaConfigHolder {

    private final KlarnaConfig config;

    public KlarnaConfigHolder(KlarnaConfig config) {
        this.config = config;
    }
}
