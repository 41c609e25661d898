/*
 * Supplies CategoryPickerDelegate to Dagger. Each get call reads the listener from its provider
 * and constructs a fresh delegate through newInstance, with nothing cached.
 */
package com.torvolio.android.navigation.home.categories;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoryPickerDelegateFactory implements Factory<CategoryPickerDelegate> {
  private Provider<CategoryPickerAdapter.CategoryPickListener> listenerProvider;

  public CategoryPickerDelegateFactory(Provider<CategoryPickerAdapter.CategoryPickListener> listenerProvider) {
    this.listenerProvider = listenerProvider;
  }

  @Override
  public CategoryPickerDelegate get() {
    return createDelegate();
  }

  public CategoryPickerDelegate createDelegate() {
    return newInstance(listenerProvider.get());
  }

  public static CategoryPickerDelegate newInstance(CategoryPickerAdapter.CategoryPickListener listener) {
    return new CategoryPickerDelegate(listener);
  }
}
