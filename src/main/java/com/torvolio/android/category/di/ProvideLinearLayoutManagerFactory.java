package com.torvolio.android.category.di;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvolio.android.category.CategoryDetailsFragment;

public final class ProvideLinearLayoutManagerFactory implements dagger.a.e_2<LinearLayoutManager> {
  private javax.a.a_2<CategoryDetailsFragment> fragmentProvider;

  @Override
  public LinearLayoutManager get() {
    // Each call makes a new manager, because one layout manager cannot be attached to two
    // RecyclerViews.
    return provideLinearLayoutManager(fragmentProvider.get());
  }

  public static LinearLayoutManager provideLinearLayoutManager(CategoryDetailsFragment fragment) {
    return dagger.a.h.b(CategoryModule.provideLinearLayoutManager(fragment));
  }
}
