/*
 * Dagger factory for the divider decoration. Each get() fetches the SearchFragment and has
 * HomeActivityModule build a new DividerItemDecoration with the list_divider drawable.
 */
package com.torvolio.android.navigation.home.search.di;

import androidx.recyclerview.widget.DividerItemDecoration;

import com.torvolio.android.navigation.home.search2.SearchFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeActivityModule_ProvideItemDecorationFactory implements Factory<DividerItemDecoration> {
  private HomeActivityModule module;

  private Provider<SearchFragment> activityProvider;

  public HomeActivityModule_ProvideItemDecorationFactory(HomeActivityModule module, Provider<SearchFragment> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public DividerItemDecoration get() {
    return provideItemDecoration();
  }

  public DividerItemDecoration provideItemDecoration() {
    // A new decoration is made on every call, so each list that injects one gets its own instance.
    return proxyProvideItemDecoration(module, activityProvider.get());
  }

  public static DividerItemDecoration proxyProvideItemDecoration(HomeActivityModule instance, SearchFragment activity) {
    // A null from the module throws a NullPointerException here instead of returning null.
    return Preconditions.checkNotNullFromProvides(instance.provideItemDecoration(activity));
  }
}
