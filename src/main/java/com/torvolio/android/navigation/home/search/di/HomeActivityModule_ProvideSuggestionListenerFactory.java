package com.torvolio.android.navigation.home.search.di;

import com.torvolio.android.navigation.home.search.categories.suggestions.CategorySuggestionList;
import com.torvolio.android.navigation.home.search2.SearchFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the suggestion click listener. Each get() fetches the SearchFragment and
 * passes it to HomeActivityModule.provideSuggestionListener, which returns the fragment.
 * CategorySuggestionAdapterDelegate_Factory can then take this listener as its input.
 */
public final class HomeActivityModule_ProvideSuggestionListenerFactory implements Factory<CategorySuggestionList.OnSuggestionClickListener> {
  private HomeActivityModule module;

  private Provider<SearchFragment> activityProvider;

  public HomeActivityModule_ProvideSuggestionListenerFactory(HomeActivityModule module, Provider<SearchFragment> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public CategorySuggestionList.OnSuggestionClickListener get() {
    return provideSuggestionListener();
  }

  public CategorySuggestionList.OnSuggestionClickListener provideSuggestionListener() {
    // The fragment is fetched on each call, so the listener tracks whatever instance the provider
    // holds then.
    return proxyProvideSuggestionListener(module, activityProvider.get());
  }

  public static CategorySuggestionList.OnSuggestionClickListener proxyProvideSuggestionListener(
      HomeActivityModule instance, SearchFragment activity) {
    // Throws a NullPointerException on a null listener, so the delegate's own null check is never
    // reached through this path.
    return Preconditions.checkNotNullFromProvides(instance.provideSuggestionListener(activity));
  }
}
