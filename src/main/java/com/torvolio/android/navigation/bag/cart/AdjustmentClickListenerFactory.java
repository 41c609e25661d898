/*
 * Dagger Factory for AdjustmentClickListener. It calls through a BagTabsModule instance, whose
 * method returns the CartFragment itself, so the listener is the fragment taken from the provider.
 */
package com.torvolio.android.navigation.bag.cart;

import com.prolificinteractive.user.cart.adjustment.AdjustmentClickListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("cast")
public final class AdjustmentClickListenerFactory implements Factory<AdjustmentClickListener> {
  private BagTabsModule module;

  private Provider<CartFragment> fragmentProvider;

  public AdjustmentClickListenerFactory(BagTabsModule module,
      Provider<CartFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public AdjustmentClickListener get() {
    return provideAdjustmentClickListener(module, fragmentProvider.get());
  }

  /**
   * Throws rather than returning null if the module result is null.
   */
  public static AdjustmentClickListener provideAdjustmentClickListener(BagTabsModule instance,
      CartFragment cartFragment) {
    return Preconditions.checkNotNullFromProvides(instance.provideAdjustmentClickListener(cartFragment));
  }
}
