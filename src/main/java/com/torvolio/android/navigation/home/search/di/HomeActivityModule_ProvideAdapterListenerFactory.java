/*
 * Dagger factory for the ChevronCategoryListener. Each get() fetches the current SearchFragment
 * from the provider and passes it to HomeActivityModule.provideAdapterListener, which returns that
 * fragment.
 */
package com.torvolio.android.navigation.home.search.di;

import com.torvolio.android.navigation.home.categories.ChevronCategoryAdapter;
import com.torvolio.android.navigation.home.search2.SearchFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeActivityModule_ProvideAdapterListenerFactory implements Factory<ChevronCategoryAdapter.ChevronCategoryListener> {
  private HomeActivityModule module;

  private Provider<SearchFragment> activityProvider;

  public HomeActivityModule_ProvideAdapterListenerFactory(HomeActivityModule module, Provider<SearchFragment> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ChevronCategoryAdapter.ChevronCategoryListener get() {
    return provideAdapterListener();
  }

  public ChevronCategoryAdapter.ChevronCategoryListener provideAdapterListener() {
    // The fragment is fetched on every call and never cached here.
    return proxyProvideAdapterListener(module, activityProvider.get());
  }

  public static ChevronCategoryAdapter.ChevronCategoryListener proxyProvideAdapterListener(HomeActivityModule instance,
      SearchFragment activity) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
    // missing fragment fails at injection instead of at a later click.
    return Preconditions.checkNotNullFromProvides(instance.provideAdapterListener(activity));
  }
}
