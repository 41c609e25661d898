package com.torvolio.android.checkout.klarna.di;

import com.torvolio.android.checkout.klarna.KlarnaCheckoutBase;

/**
 * Fills the injected fields of the Klarna payment screen.
 */
public interface KlarnaComponent {
    void inject(KlarnaCheckoutBase activity);
}
