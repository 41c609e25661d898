/*
 * Dagger factory that reads the category id from the fragment through CategoryModule on each
 * get(). There is no null check, so a missing id argument yields null.
 */
package com.torvolio.android.category.di;

import com.torvolio.android.category.CategoryDetailsFragment;

public final class ProvideCategoryIdFactory implements dagger.internal.Factory<String> {
  private javax.inject.Provider<CategoryDetailsFragment> fragmentProvider;

  public ProvideCategoryIdFactory(javax.inject.Provider<CategoryDetailsFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public String get() {
    return provideCategoryId(fragmentProvider.get());
  }

  public static String provideCategoryId(final CategoryDetailsFragment fragment) {
    return CategoryModule.provideCategoryId(fragment);
  }
}
