/*
 * Supplies CheckoutModule's OfferClickListener binding. Because provideOfferClickListener returns
 * null there, every consumer injected through this factory receives null and must handle a missing
 * listener.
 */
package com.torvolio.android.checkout.component.module;

import com.prolificinteractive.user.award.adapter.OfferClickListener;

/**
 * Like CartItemListenerProvider, this passes the module's result back directly, with no
 * dagger.internal.Preconditions.b call.
 */
public final class OfferClickListenerProvider implements dagger.internal.Factory<OfferClickListener> {
  private CheckoutModule module;

  public OfferClickListenerProvider(CheckoutModule module) {
    this.module = module;
  }

  @Override
  public OfferClickListener get() {
    return provideOfferClickListener();
  }

  public OfferClickListener provideOfferClickListener() {
    return proxyOfferClickListener(module);
  }

  public static OfferClickListener proxyOfferClickListener(CheckoutModule module) {
    // Static form of get() for callers that hold a module but no factory instance.
    return module.provideOfferClickListener();
  }
}
