package com.torvolio.android.navigation.home.search.di;

import com.torvolio.android.navigation.home.search.SearchFragment;
import com.torvolio.android.navigation.home.search.categories.suggestions.CategorySuggestionList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the suggestion click listener. Each get() fetches the SearchFragment and
 * passes it to HomeFragmentModule.provideSuggestionListener, which returns the fragment. Its
 * result can feed CategorySuggestionAdapterDelegate_Factory.
 */
public final class HomeFragmentModule_ProvideSuggestionListenerFactory implements Factory<CategorySuggestionList.OnSuggestionClickListener> {
  private HomeFragmentModule module;

  private Provider<SearchFragment> fragmentProvider;

  public HomeFragmentModule_ProvideSuggestionListenerFactory(HomeFragmentModule module, Provider<SearchFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public CategorySuggestionList.OnSuggestionClickListener get() {
    return provideSuggestionListener();
  }

  public CategorySuggestionList.OnSuggestionClickListener provideSuggestionListener() {
    // The fragment is fetched on each call, so the listener follows whatever instance the provider
    // holds then.
    return proxyProvideSuggestionListener(module, fragmentProvider.get());
  }

  public static CategorySuggestionList.OnSuggestionClickListener proxyProvideSuggestionListener(
      HomeFragmentModule instance, SearchFragment fragment) {
    // Throws a NullPointerException on a null listener, so through this path the delegate never
    // receives null.
    return Preconditions.checkNotNullFromProvides(instance.provideSuggestionListener(fragment));
  }
}
