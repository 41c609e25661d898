/*
 * Declares the Dagger Android subcomponent and its factory for injecting members into
 * CategoryActivity_.
 */
package com.torvolio.android.category.di;

import com.torvolio.android.category.CategoryActivity_;

public abstract class CategoryActivityModule {

  public interface CategoryActivitySubcomponent extends dagger.android.AndroidInjector<CategoryActivity_> {

    interface Builder extends dagger.android.AndroidInjector.Factory<CategoryActivity_> {

    }
  }
}
