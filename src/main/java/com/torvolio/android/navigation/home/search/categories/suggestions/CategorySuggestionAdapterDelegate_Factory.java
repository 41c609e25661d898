/*
 * Dagger factory for CategorySuggestionAdapterDelegate that builds a new delegate on each get(),
 * fetching the click listener from its provider at that moment.
 */
package com.torvolio.android.navigation.home.search.categories.suggestions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategorySuggestionAdapterDelegate_Factory implements Factory<CategorySuggestionAdapterDelegate> {
  private Provider<CategorySuggestionList.OnSuggestionClickListener> listenerProvider;

  public CategorySuggestionAdapterDelegate_Factory(Provider<CategorySuggestionList.OnSuggestionClickListener> listenerProvider) {
    this.listenerProvider = listenerProvider;
  }

  @Override
  public CategorySuggestionAdapterDelegate get() {
    return createAdapter();
  }

  public CategorySuggestionAdapterDelegate createAdapter() {
    // Because the listener is fetched per call, the provider decides whether separate delegates
    // share one listener.
    return newInstance(listenerProvider.get());
  }

  public static CategorySuggestionAdapterDelegate newInstance(CategorySuggestionList.OnSuggestionClickListener listener) {
    return new CategorySuggestionAdapterDelegate(listener);
  }
}
