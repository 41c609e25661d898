package com.torvolio.android.navigation.home;

import com.torvolio.android.navigation.home.trending.listener.TrendingProductListener;

/**
 * Despite its name, this supplies the TrendingProductListener binding from provideBadgeSource,
 * which is the fragment.
 */
public final class HomeBadgeColorFactory implements dagger.a.e_2 {
  private HomeModule module;

  private javax.a.a_2<HomeFragment> fragmentProvider;

  @Override
  public Object get() {
    return provide();
  }

  public TrendingProductListener provide() {
    return provide(module, fragmentProvider.get());
  }

  public static TrendingProductListener provide(HomeModule instance, HomeFragment fragment) {
    return dagger.a.h.b(instance.provideBadgeSource(fragment));
  }
}
