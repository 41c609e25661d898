/*
 * Supplies CategoryItemDelegate to Dagger. Each get call takes the listener from its provider and
 * builds a new delegate through newInstance, with no caching and no field injection.
 */
package com.torvolio.android.navigation.home.categories;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoryItemDelegateFactory implements Factory<CategoryItemDelegate> {
  private Provider<CategoryListAdapter.CategorySelectListener> listenerProvider;

  public CategoryItemDelegateFactory(Provider<CategoryListAdapter.CategorySelectListener> listenerProvider) {
    this.listenerProvider = listenerProvider;
  }

  @Override
  public CategoryItemDelegate get() {
    return createDelegate();
  }

  public CategoryItemDelegate createDelegate() {
    return newInstance(listenerProvider.get());
  }

  public static CategoryItemDelegate newInstance(CategoryListAdapter.CategorySelectListener listener) {
    return new CategoryItemDelegate(listener);
  }
}
