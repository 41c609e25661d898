/*
 * Dagger factory for a PCFNavigationItemListener. Each provide call fetches the fragment, and
 * HomeModule.provideStyleSource returns that same fragment as the listener.
 */
package com.torvolio.android.navigation.home;

import com.torvolio.android.navigation.home.common.PCFNavigationItemListener;

public final class HomeStyleGridFactory implements dagger.internal.Factory {
  private HomeModule module;

  private javax.inject.Provider<HomeFragment> fragmentProvider;

  public HomeStyleGridFactory(HomeModule module, javax.inject.Provider<HomeFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public PCFNavigationItemListener provide() {
    return provide(module, fragmentProvider.get());
  }

  public static PCFNavigationItemListener provide(HomeModule instance, HomeFragment fragment) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null instead of
    // a listener.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideStyleSource(fragment));
  }
}
