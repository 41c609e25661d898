/*
 * Dagger factory for the spacing decoration. Each get() fetches the SearchFragment and has
 * HomeActivityModule build a DividerDecoration from the fragment's activity and the item_spacing
 * dimension.
 */
package com.torvolio.android.navigation.home.search.di;

import com.torvolio.android.base.utils.decoration.DividerDecoration;
import com.torvolio.android.navigation.home.search2.SearchFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeActivityModule_ProvideItemSpacingFactory implements Factory<DividerDecoration> {
  private HomeActivityModule module;

  private Provider<SearchFragment> activityProvider;

  public HomeActivityModule_ProvideItemSpacingFactory(HomeActivityModule module, Provider<SearchFragment> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public DividerDecoration get() {
    return provideItemSpacing();
  }

  public DividerDecoration provideItemSpacing() {
    // The fragment comes from the provider on every call, and each call builds a new decoration.
    return proxyProvideItemSpacing(module, activityProvider.get());
  }

  public static DividerDecoration proxyProvideItemSpacing(HomeActivityModule instance,
      SearchFragment activity) {
    // Throws a NullPointerException if the module returns null, which stops injection at once.
    return Preconditions.checkNotNullFromProvides(instance.provideItemSpacing(activity));
  }
}
