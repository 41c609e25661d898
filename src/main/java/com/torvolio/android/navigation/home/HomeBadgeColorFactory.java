/*
 * Dagger factory for a TrendingProductListener. Each provide call fetches the current HomeFragment
 * and passes it to HomeModule.provideBadgeSource, which returns the fragment itself.
 */
package com.torvolio.android.navigation.home;

import com.torvolio.android.navigation.home.trending.listener.TrendingProductListener;

public final class HomeBadgeColorFactory implements dagger.internal.Factory {
  private HomeModule module;

  private javax.inject.Provider<HomeFragment> fragmentProvider;

  public HomeBadgeColorFactory(HomeModule module, javax.inject.Provider<HomeFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public TrendingProductListener provide() {
    return provide(module, fragmentProvider.get());
  }

  public static TrendingProductListener provide(HomeModule instance, HomeFragment fragment) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideBadgeSource(fragment));
  }
}
