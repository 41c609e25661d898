package com.torvolio.android.checkout.klarna.session;

/**
 * Marker for Klarna configurations.
 */
public interface KlarnaConfig {
}
