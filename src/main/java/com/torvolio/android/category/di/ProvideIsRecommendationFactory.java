/*
 * Dagger factory for the recommendation flag read from the fragment's arguments. get() boxes the
 * primitive from CategoryModule into a Boolean, which therefore can't be null; the flag is false
 * when the argument is absent.
 */
package com.torvolio.android.category.di;

import com.torvolio.android.category.CategoryDetailsFragment;

public final class ProvideIsRecommendationFactory implements dagger.internal.Factory<Boolean> {
  private javax.inject.Provider<CategoryDetailsFragment> fragmentProvider;

  public ProvideIsRecommendationFactory(javax.inject.Provider<CategoryDetailsFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Boolean get() {
    return provideIsRecommendation(fragmentProvider.get());
  }

  public static boolean provideIsRecommendation(final CategoryDetailsFragment fragment) {
    return CategoryModule.provideIsRecommendation(fragment);
  }
}
