/*
 * Dagger Factory for SkuCartItemListener. Through the given BagTabsModule instance, it resolves
 * the listener to the CartFragment from the provider.
 */
package com.torvolio.android.navigation.bag.cart;

import com.prolificinteractive.user.cart.adapter.sku.SkuCartItemListener;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings("cast")
public final class SkuCartItemListenerFactory implements Factory<SkuCartItemListener> {
  private BagTabsModule module;

  private Provider<CartFragment> fragmentProvider;

  public SkuCartItemListenerFactory(BagTabsModule module, Provider<CartFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  /**
   * Stores the module and provider only. Nothing is resolved until get runs.
   */
  public static SkuCartItemListenerFactory create(BagTabsModule module, Provider<CartFragment> fragmentProvider) {
    return new SkuCartItemListenerFactory(module, fragmentProvider);
  }

  @Override
  public SkuCartItemListener get() {
    return provideSkuCartItemListener(module, fragmentProvider.get());
  }

  /**
   * Returns the module result without a null check, unlike the factories that call
   * checkNotNullFromProvides.
   */
  public static SkuCartItemListener provideSkuCartItemListener(BagTabsModule instance, CartFragment cartFragment) {
    return instance.provideSkuCartItemListener(cartFragment);
  }
}
