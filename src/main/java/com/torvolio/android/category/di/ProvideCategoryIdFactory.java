package com.torvolio.android.category.di;

import com.torvolio.android.category.CategoryDetailsFragment;

public final class ProvideCategoryIdFactory implements dagger.a.e_2<String> {
  private javax.a.a_2<CategoryDetailsFragment> fragmentProvider;

  @Override
  public String get() {
    return provideCategoryId(fragmentProvider.get());
  }

  /**
   * Returns the module value unwrapped, so a missing id comes back as null.
   */
  public static String provideCategoryId(final CategoryDetailsFragment fragment) {
    return CategoryModule.provideCategoryId(fragment);
  }
}
