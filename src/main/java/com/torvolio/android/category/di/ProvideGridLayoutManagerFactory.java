/*
 * Dagger factory that builds a new GridLayoutManager for the fragment on each get() through
 * CategoryModule. checkNotNullFromProvides throws if the module returns null, so the failure shows
 * at injection rather than later during layout.
 */
package com.torvolio.android.category.di;

import androidx.recyclerview.widget.GridLayoutManager;

import com.torvolio.android.category.CategoryDetailsFragment;

public final class ProvideGridLayoutManagerFactory implements dagger.internal.Factory<GridLayoutManager> {
  private javax.inject.Provider<CategoryDetailsFragment> fragmentProvider;

  public ProvideGridLayoutManagerFactory(javax.inject.Provider<CategoryDetailsFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public GridLayoutManager get() {
    return provideGridLayoutManager(fragmentProvider.get());
  }

  public static GridLayoutManager provideGridLayoutManager(CategoryDetailsFragment fragment) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(CategoryModule.provideGridLayoutManager(fragment));
  }
}
