package com.torvolio.android.navigation.home;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Calls provideLayoutManager, not provideLinearLayoutManager. Every provide() builds a new
 * horizontal manager, and create() is the entry point that supplies module and provider.
 */
public final class HomeLinearLayoutManagerFactory implements dagger.a.e_2 {
  private final HomeModule module;

  private final javax.a.a_2<HomeFragment> fragmentProvider;

  public HomeLinearLayoutManagerFactory(HomeModule module,
      javax.a.a_2<HomeFragment> fragmentProvider) {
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

  public static HomeLinearLayoutManagerFactory create(HomeModule module,
      javax.a.a_2<HomeFragment> fragmentProvider) {
    return new HomeLinearLayoutManagerFactory(module, fragmentProvider);
  }

  public static LinearLayoutManager provide(HomeModule instance, HomeFragment fragment) {
    return dagger.a.h.b(instance.provideLayoutManager(fragment));
  }
}
