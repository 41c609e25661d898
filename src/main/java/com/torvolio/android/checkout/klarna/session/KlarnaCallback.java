package com.torvolio.android.checkout.klarna.session;

import com.torvolio.android.checkout.klarna.KlarnaCheckoutBase;

/**
 * Receives a Klarna checkout instance.
 */
public interface KlarnaCallback {
    /**
     * @param checkout the Klarna checkout instance.
     */
    void onSessionCreated(KlarnaCheckoutBase checkout);
}
