package com.torvolio.android.category.di;

import com.torvolio.android.category.CategoryActivity_;

public abstract class CategoryActivityModule {

  /**
   * Adds no members; all behaviour comes from the extended type for CategoryActivity_.
   */
  public interface CategoryActivitySubcomponent extends dagger.android.b_2<CategoryActivity_> {

    interface Builder extends dagger.android.b_2.b_3<CategoryActivity_> {

    }
  }
}
