/*
 * Dagger factory that creates a new LinearLayoutManager for the fragment's activity on each get();
 * checkNotNullFromProvides throws if CategoryModule returns null.
 */
package com.torvolio.android.category.di;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvolio.android.category.CategoryDetailsFragment;

public final class ProvideLinearLayoutManagerFactory implements dagger.internal.Factory<LinearLayoutManager> {
  private javax.inject.Provider<CategoryDetailsFragment> fragmentProvider;

  public ProvideLinearLayoutManagerFactory(javax.inject.Provider<CategoryDetailsFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public LinearLayoutManager get() {
    return provideLinearLayoutManager(fragmentProvider.get());
  }

  /**
   * A layout manager can serve only one RecyclerView at a time, so returning a fresh one per call
   * matters.
   */
  public static LinearLayoutManager provideLinearLayoutManager(CategoryDetailsFragment fragment) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(CategoryModule.provideLinearLayoutManager(fragment));
  }
}
