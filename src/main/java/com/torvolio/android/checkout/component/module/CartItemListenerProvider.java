/*
 * Supplies CheckoutModule's CartItemListener binding. That module's provideCartItemListener
 * returns null, so each injection site using this factory receives null and must work without a
 * cart item listener.
 */
package com.torvolio.android.checkout.component.module;

import com.prolificinteractive.user.cart.adapter.CartItemListener;

/**
 * Returns the module's listener as is, without the dagger.internal.Preconditions.b call that LinearHelperProvider
 * applies.
 */
public final class CartItemListenerProvider implements dagger.internal.Factory<CartItemListener> {
  private CheckoutModule module;

  public CartItemListenerProvider(CheckoutModule module) {
    this.module = module;
  }

  @Override
  public CartItemListener get() {
    return provideCartItemListener();
  }

  public CartItemListener provideCartItemListener() {
    return proxyCartItemListener(module);
  }

  /**
   * Returns whatever the module gives, including null.
   */
  public static CartItemListener proxyCartItemListener(CheckoutModule module) {
    return module.provideCartItemListener();
  }
}
