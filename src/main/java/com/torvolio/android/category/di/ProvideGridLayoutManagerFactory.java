package com.torvolio.android.category.di;

import androidx.recyclerview.widget.GridLayoutManager;

import com.torvolio.android.category.CategoryDetailsFragment;

public final class ProvideGridLayoutManagerFactory implements dagger.a.e_2<GridLayoutManager> {
  private javax.a.a_2<CategoryDetailsFragment> fragmentProvider;

  @Override
  public GridLayoutManager get() {
    // Each call makes a new manager, because one layout manager cannot be attached to two
    // RecyclerViews.
    return provideGridLayoutManager(fragmentProvider.get());
  }

  public static GridLayoutManager provideGridLayoutManager(CategoryDetailsFragment fragment) {
    return dagger.a.h.b(CategoryModule.provideGridLayoutManager(fragment));
  }
}
