package com.torvolio.android.navigation.home.search.di;

import com.torvolio.android.navigation.home.search.SearchFragment;
import com.torvolio.android.navigation.home.categories.CategoryListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the CategorySelectListener. Each get() fetches the current SearchFragment and
 * passes it to HomeFragmentModule.provideListener, which hands back the fragment as the listener.
 */
public final class HomeFragmentModule_ProvideListenerFactory implements Factory<CategoryListAdapter.CategorySelectListener> {
  private HomeFragmentModule module;

  private Provider<SearchFragment> fragmentProvider;

  public HomeFragmentModule_ProvideListenerFactory(HomeFragmentModule module, Provider<SearchFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public CategoryListAdapter.CategorySelectListener get() {
    return provideListener();
  }

  public CategoryListAdapter.CategorySelectListener provideListener() {
    // The provider is asked on every call, so the listener is the fragment it holds at that
    // moment.
    return proxyProvideListener(module, fragmentProvider.get());
  }

  public static CategoryListAdapter.CategorySelectListener proxyProvideListener(HomeFragmentModule instance, SearchFragment fragment) {
    // A null listener throws a NullPointerException during injection instead of failing later on a
    // selection.
    return Preconditions.checkNotNullFromProvides(instance.provideListener(fragment));
  }
}
