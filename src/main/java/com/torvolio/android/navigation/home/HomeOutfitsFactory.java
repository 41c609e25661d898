/*
 * Dagger factory for a ProductClickListener. Each provide call fetches the fragment and passes it
 * through HomeModule.provideOutfitsSource, which returns that same fragment.
 */
package com.torvolio.android.navigation.home;

import com.torvolio.android.navigation.home.adapters.ProductClickListener;

public final class HomeOutfitsFactory implements dagger.internal.Factory {
  private HomeModule module;

  private javax.inject.Provider<HomeFragment> fragmentProvider;

  public HomeOutfitsFactory(HomeModule module, javax.inject.Provider<HomeFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public ProductClickListener provide() {
    return provide(module, fragmentProvider.get());
  }

  public static ProductClickListener provide(HomeModule instance, HomeFragment fragment) {
    // Dagger's checkNotNullFromProvides turns a null result into a NullPointerException rather
    // than passing it on.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideOutfitsSource(fragment));
  }
}
