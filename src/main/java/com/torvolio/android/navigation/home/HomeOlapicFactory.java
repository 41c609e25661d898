/*
 * Dagger factory for the ItemTapListener<OlapicMedia>. HomeModule.provideOlapicSource is static,
 * so the factory keeps no module, and each provide call returns the fragment fetched from its
 * provider.
 */
package com.torvolio.android.navigation.home;

import com.torvolio.android.api.entities.olapic.OlapicMedia;
import com.torvolio.android.base.utils.ItemTapListener;

public final class HomeOlapicFactory implements dagger.internal.Factory {
  private javax.inject.Provider<HomeFragment> fragmentProvider;

  public HomeOlapicFactory(javax.inject.Provider<HomeFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public ItemTapListener<OlapicMedia> provide() {
    return provide(fragmentProvider.get());
  }

  public static ItemTapListener<OlapicMedia> provide(HomeFragment fragment) {
    // Throws a NullPointerException if that binding returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(HomeModule.provideOlapicSource(fragment));
  }
}
