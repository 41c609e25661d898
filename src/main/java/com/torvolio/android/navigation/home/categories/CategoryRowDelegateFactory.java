/*
 * Supplies CategoryRowDelegate to Dagger. Each get call reads the listener from the provider and
 * builds a new delegate through newInstance, with no caching and no field injection.
 */
package com.torvolio.android.navigation.home.categories;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoryRowDelegateFactory implements Factory<CategoryRowDelegate> {
  private final Provider<HeaderCategoryAdapter.HeaderCategoryListener> listenerProvider;

  public CategoryRowDelegateFactory(Provider<HeaderCategoryAdapter.HeaderCategoryListener> listenerProvider) {
    this.listenerProvider = listenerProvider;
  }

  @Override
  public CategoryRowDelegate get() {
    return createDelegate();
  }

  public CategoryRowDelegate createDelegate() {
    return newInstance(listenerProvider.get());
  }

  public static CategoryRowDelegate newInstance(HeaderCategoryAdapter.HeaderCategoryListener listener) {
    return new CategoryRowDelegate(listener);
  }
}
