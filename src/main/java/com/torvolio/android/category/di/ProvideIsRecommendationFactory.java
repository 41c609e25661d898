package com.torvolio.android.category.di;

import com.torvolio.android.category.CategoryDetailsFragment;

public final class ProvideIsRecommendationFactory implements dagger.a.e_2<Boolean> {
  private javax.a.a_2<CategoryDetailsFragment> fragmentProvider;

  @Override
  public Boolean get() {
    // The boolean from the module is boxed here. It is false when the argument is absent.
    return provideIsRecommendation(fragmentProvider.get());
  }

  public static boolean provideIsRecommendation(final CategoryDetailsFragment fragment) {
    return CategoryModule.provideIsRecommendation(fragment);
  }
}
