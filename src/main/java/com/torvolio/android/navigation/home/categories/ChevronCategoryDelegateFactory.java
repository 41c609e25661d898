/*
 * Supplies ChevronCategoryDelegate to Dagger. Each get call fetches the listener from the provider
 * and constructs a new delegate through newInstance, without caching or field injection.
 */
package com.torvolio.android.navigation.home.categories;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChevronCategoryDelegateFactory implements Factory<ChevronCategoryDelegate> {
  private Provider<ChevronCategoryAdapter.ChevronCategoryListener> listenerProvider;

  public ChevronCategoryDelegateFactory(
      Provider<ChevronCategoryAdapter.ChevronCategoryListener> listenerProvider) {
    this.listenerProvider = listenerProvider;
  }

  @Override
  public ChevronCategoryDelegate get() {
    return createDelegate();
  }

  public ChevronCategoryDelegate createDelegate() {
    return newInstance(listenerProvider.get());
  }

  public static ChevronCategoryDelegate newInstance(
      ChevronCategoryAdapter.ChevronCategoryListener listener) {
    return new ChevronCategoryDelegate(listener);
  }
}
