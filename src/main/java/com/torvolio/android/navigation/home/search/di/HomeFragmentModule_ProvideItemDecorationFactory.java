/*
 * Dagger factory for the divider decoration. Each get() fetches the SearchFragment and has
 * HomeFragmentModule build a new DividerItemDecoration with the list_divider drawable.
 */
package com.torvolio.android.navigation.home.search.di;

import androidx.recyclerview.widget.DividerItemDecoration;

import com.torvolio.android.navigation.home.search.SearchFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeFragmentModule_ProvideItemDecorationFactory implements Factory<DividerItemDecoration> {
  private HomeFragmentModule module;

  private Provider<SearchFragment> fragmentProvider;

  public HomeFragmentModule_ProvideItemDecorationFactory(HomeFragmentModule module, Provider<SearchFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public DividerItemDecoration get() {
    return provideItemDecoration();
  }

  public DividerItemDecoration provideItemDecoration() {
    // Every call builds a new decoration, so separate lists do not share one.
    return proxyProvideItemDecoration(module, fragmentProvider.get());
  }

  public static DividerItemDecoration proxyProvideItemDecoration(HomeFragmentModule instance, SearchFragment fragment) {
    // A null from the module throws a NullPointerException here instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideItemDecoration(fragment));
  }
}
