/*
 * Dagger Factory for the wish-list OnItemClickListener. get takes a CartFragment from the provider
 * and passes it to the given BagTabsModule instance, which binds the fragment itself as the
 * listener.
 */
package com.torvolio.android.navigation.bag.cart;

import com.prolificinteractive.user.wishlist.list.OnItemClickListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("cast")
public final class OnItemClickListenerFactory implements Factory<OnItemClickListener> {
  private BagTabsModule module;

  private Provider<CartFragment> fragmentProvider;

  public OnItemClickListenerFactory(BagTabsModule module,
      Provider<CartFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  /**
   * Builds a factory around an existing module instance and provider. The fragment is resolved
   * later, on each get.
   */
  public static OnItemClickListenerFactory create(BagTabsModule module,
      Provider<CartFragment> fragmentProvider) {
    return new OnItemClickListenerFactory(module, fragmentProvider);
  }

  @Override
  public OnItemClickListener get() {
    return provideOnItemClickListener(module, fragmentProvider.get());
  }

  /**
   * A null result from the module throws here instead of reaching the list adapter.
   */
  public static OnItemClickListener provideOnItemClickListener(BagTabsModule instance,
      CartFragment cartFragment) {
    return Preconditions.checkNotNullFromProvides(instance.provideOnItemClickListener(cartFragment));
  }
}
