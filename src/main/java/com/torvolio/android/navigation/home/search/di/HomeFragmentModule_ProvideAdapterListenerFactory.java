/*
 * Dagger factory for the HeaderCategoryListener. Each get() fetches the current SearchFragment and
 * passes it to HomeFragmentModule.provideAdapterListener, which returns that fragment.
 */
package com.torvolio.android.navigation.home.search.di;

import com.torvolio.android.navigation.home.search.SearchFragment;
import com.torvolio.android.navigation.home.categories.HeaderCategoryAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeFragmentModule_ProvideAdapterListenerFactory implements Factory<HeaderCategoryAdapter.HeaderCategoryListener> {
  private HomeFragmentModule module;

  private Provider<SearchFragment> fragmentProvider;

  public HomeFragmentModule_ProvideAdapterListenerFactory(HomeFragmentModule module, Provider<SearchFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public HeaderCategoryAdapter.HeaderCategoryListener get() {
    return provideAdapterListener();
  }

  public HeaderCategoryAdapter.HeaderCategoryListener provideAdapterListener() {
    // Nothing is cached; the provider is asked on every call.
    return proxyProvideAdapterListener(module, fragmentProvider.get());
  }

  public static HeaderCategoryAdapter.HeaderCategoryListener proxyProvideAdapterListener(HomeFragmentModule instance,
      SearchFragment fragment) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
    // missing fragment fails during injection instead of at a later header click.
    return Preconditions.checkNotNullFromProvides(instance.provideAdapterListener(fragment));
  }
}
