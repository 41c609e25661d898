/*
 * Dagger Factory for CartItemClickListener. get takes a CartFragment from the provider and passes
 * it through the given BagTabsModule instance, which returns that fragment.
 */
package com.torvolio.android.navigation.bag.cart;

import com.prolificinteractive.user.cart.adapter2.CartItemClickListener;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings("cast")
public final class CartItemClickListenerFactory implements Factory<CartItemClickListener> {
  private BagTabsModule module;

  private Provider<CartFragment> fragmentProvider;

  public CartItemClickListenerFactory(BagTabsModule module, Provider<CartFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public CartItemClickListener get() {
    return provideCartItemClickListener(module, fragmentProvider.get());
  }

  /**
   * Returns the module result directly, with no checkNotNullFromProvides.
   */
  public static CartItemClickListener provideCartItemClickListener(BagTabsModule instance, CartFragment cartFragment) {
    return instance.provideCartItemClickListener(cartFragment);
  }
}
