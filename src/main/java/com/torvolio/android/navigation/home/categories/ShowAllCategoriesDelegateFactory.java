/*
 * Builds ShowAllCategoriesDelegate for Dagger by constructing it with the listener and then
 * setting its store field through ShowAllCategoriesMembersInjector. Each get call creates a new
 * delegate and reads both providers again, with no caching.
 */
package com.torvolio.android.navigation.home.categories;

import com.torvolio.android.api.session.UserDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShowAllCategoriesDelegateFactory implements Factory<ShowAllCategoriesDelegate> {
  private Provider<ChevronCategoryAdapter.ChevronCategoryListener> listenerProvider;

  private Provider<UserDataStore> categorySelectionProvider;

  public ShowAllCategoriesDelegateFactory(
      Provider<ChevronCategoryAdapter.ChevronCategoryListener> listenerProvider,
      Provider<UserDataStore> categorySelectionProvider) {
    this.listenerProvider = listenerProvider;
    this.categorySelectionProvider = categorySelectionProvider;
  }

  @Override
  public ShowAllCategoriesDelegate get() {
    return createDelegate();
  }

  /**
   * The store must be injected after construction and before the delegate binds anything, because
   * the constructor only takes the listener.
   */
  public ShowAllCategoriesDelegate createDelegate() {
    ShowAllCategoriesDelegate instance = newInstance(listenerProvider.get());
    ShowAllCategoriesMembersInjector.injectCategorySelection(instance, categorySelectionProvider.get());
    return instance;
  }

  public static ShowAllCategoriesDelegate newInstance(
      ChevronCategoryAdapter.ChevronCategoryListener listener) {
    return new ShowAllCategoriesDelegate(listener);
  }
}
