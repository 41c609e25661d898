/*
 * Dagger factory for the spacing decoration. Each get() fetches the SearchFragment and has
 * HomeFragmentModule build a DividerDecoration from the fragment's activity and the item_spacing
 * dimension.
 */
package com.torvolio.android.navigation.home.search.di;

import com.torvolio.android.base.utils.decoration.DividerDecoration;
import com.torvolio.android.navigation.home.search.SearchFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeFragmentModule_ProvideItemSpacingFactory implements Factory<DividerDecoration> {
  private HomeFragmentModule module;

  private Provider<SearchFragment> fragmentProvider;

  public HomeFragmentModule_ProvideItemSpacingFactory(HomeFragmentModule module, Provider<SearchFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public DividerDecoration get() {
    return provideItemSpacing();
  }

  public DividerDecoration provideItemSpacing() {
    // The fragment is fetched per call, and each call makes a new decoration.
    return proxyProvideItemSpacing(module, fragmentProvider.get());
  }

  public static DividerDecoration proxyProvideItemSpacing(HomeFragmentModule instance,
      SearchFragment fragment) {
    // Throws a NullPointerException if the module returns null, which stops injection immediately.
    return Preconditions.checkNotNullFromProvides(instance.provideItemSpacing(fragment));
  }
}
