/*
 * Dagger factory for the fragment's keyword argument, read through CategoryModule on every get().
 * There is no null check, so an absent keyword gives null.
 */
package com.torvolio.android.category.di;

import com.torvolio.android.category.CategoryDetailsFragment;

public final class ProvideKeywordFactory implements dagger.internal.Factory<String> {
  private javax.inject.Provider<CategoryDetailsFragment> fragmentProvider;

  public ProvideKeywordFactory(javax.inject.Provider<CategoryDetailsFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public String get() {
    return provideKeyword(fragmentProvider.get());
  }

  public static String provideKeyword(final CategoryDetailsFragment fragment) {
    return CategoryModule.provideKeyword(fragment);
  }
}
