/*
 * Dagger factory for a SpacingDecoration. Each provide call fetches the fragment and has
 * HomeModule.provideDimensions build a new decoration from the fragment's home_item_spacing
 * dimension.
 */
package com.torvolio.android.navigation.home;

import com.torvolio.android.base.utils.decoration.SpacingDecoration;

public final class HomeSpacingFactory implements dagger.internal.Factory {
  private HomeModule module;

  private javax.inject.Provider<HomeFragment> fragmentProvider;

  public HomeSpacingFactory(HomeModule module, javax.inject.Provider<HomeFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public SpacingDecoration provide() {
    return provide(module, fragmentProvider.get());
  }

  public static SpacingDecoration provide(HomeModule instance, HomeFragment fragment) {
    // A null decoration from the module is turned into a NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideDimensions(fragment));
  }
}
