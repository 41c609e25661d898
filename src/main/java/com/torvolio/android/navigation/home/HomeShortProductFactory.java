/*
 * Each provide call asks the provider for the current fragment and passes it through
 * HomeModule.provideShortProductSource; no module instance is held.
 */
package com.torvolio.android.navigation.home;

import com.torvolio.android.api.entities.commerce.TorvolioShortProduct;
import com.torvolio.android.base.utils.ItemClickListener2;

/**
 * Static binding that supplies the fragment as the click listener for TorvolioShortProduct items.
 */
public final class HomeShortProductFactory implements dagger.internal.Factory {
  private javax.inject.Provider<HomeFragment> fragmentProvider;

  public HomeShortProductFactory(javax.inject.Provider<HomeFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Object get() {
    // Untyped entry point that delegates to provide.
    return provide();
  }

  public ItemClickListener2<TorvolioShortProduct> provide() {
    return provide(fragmentProvider.get());
  }

  public static ItemClickListener2<TorvolioShortProduct> provide(HomeFragment fragment) {
    // checkNotNullFromProvides throws a NullPointerException if the binding yields null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(HomeModule.provideShortProductSource(fragment));
  }
}
