/*
 * Dagger factory for a LinearLayoutManager from HomeModule.provideLayoutManager, which builds the
 * same horizontal, non-reversed manager as provideLinearLayoutManager. Each provide call yields a
 * new manager for the fragment's activity.
 */
package com.torvolio.android.navigation.home;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class HomeLinearLayoutManagerFactory implements dagger.internal.Factory {
  private final HomeModule module;

  private final javax.inject.Provider<HomeFragment> fragmentProvider;

  public HomeLinearLayoutManagerFactory(HomeModule module,
      javax.inject.Provider<HomeFragment> fragmentProvider) {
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

  /**
   * Only wraps its arguments; no fragment is fetched until provide is called.
   */
  public static HomeLinearLayoutManagerFactory create(HomeModule module,
      javax.inject.Provider<HomeFragment> fragmentProvider) {
    return new HomeLinearLayoutManagerFactory(module, fragmentProvider);
  }

  public static LinearLayoutManager provide(HomeModule instance, HomeFragment fragment) {
    // A null from the module becomes a NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideLayoutManager(fragment));
  }
}
