/*
 * Dagger factory for a LinearLayoutManager built by HomeModule.provideLinearLayoutManager. Each
 * provide call fetches the fragment and gets a new horizontal, non-reversed manager tied to its
 * activity.
 */
package com.torvolio.android.navigation.home;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class HomeLayoutManagerFactory implements dagger.internal.Factory {
  private HomeModule module;

  private javax.inject.Provider<HomeFragment> fragmentProvider;

  public HomeLayoutManagerFactory(HomeModule module, javax.inject.Provider<HomeFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public LinearLayoutManager provide() {
    return provide(module, fragmentProvider.get());
  }

  public static LinearLayoutManager provide(HomeModule instance, HomeFragment fragment) {
    // A null result from the module throws a NullPointerException instead of being returned.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideLinearLayoutManager(fragment));
  }
}
