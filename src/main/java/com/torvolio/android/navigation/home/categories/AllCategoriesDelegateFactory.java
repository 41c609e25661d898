/*
 * Builds AllCategoriesDelegate for Dagger in two steps: construct it with the listener, then set
 * its store field through AllCategoriesMembersInjector. Each get call makes a new delegate and
 * pulls fresh values from both providers, with no caching.
 */
package com.torvolio.android.navigation.home.categories;

import com.torvolio.android.api.session.UserDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AllCategoriesDelegateFactory implements Factory<AllCategoriesDelegate> {
  private Provider<HeaderCategoryAdapter.HeaderCategoryListener> listenerProvider;

  private Provider<UserDataStore> categorySelectionProvider;

  public AllCategoriesDelegateFactory(
      Provider<HeaderCategoryAdapter.HeaderCategoryListener> listenerProvider,
      Provider<UserDataStore> categorySelectionProvider) {
    this.listenerProvider = listenerProvider;
    this.categorySelectionProvider = categorySelectionProvider;
  }

  @Override
  public AllCategoriesDelegate get() {
    return createDelegate();
  }

  /**
   * The store is injected after construction because the constructor takes only the listener, and
   * binding reads the store.
   */
  public AllCategoriesDelegate createDelegate() {
    AllCategoriesDelegate instance = newInstance(listenerProvider.get());
    AllCategoriesMembersInjector.injectCategorySelection(instance, categorySelectionProvider.get());
    return instance;
  }

  public static AllCategoriesDelegate newInstance(HeaderCategoryAdapter.HeaderCategoryListener listener) {
    return new AllCategoriesDelegate(listener);
  }
}
