package com.torvolio.android.sortandfilter.modules;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvolio.android.sortandfilter.SortAndFilterFragment;

public final class LinearLayoutManagerFactory implements dagger.a.e_2 {
  private final javax.a.a_2<SortAndFilterFragment> viewProvider;

  public LinearLayoutManagerFactory(javax.a.a_2<SortAndFilterFragment> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public Object get() {
    return createLayoutManager();
  }

  /**
   * Each get() builds a new layout manager from the fragment's context at that moment. Don't share
   * one between RecyclerViews, since each must have its own.
   */
  public LinearLayoutManager createLayoutManager() {
    return provideLayoutManager(viewProvider.get());
  }

  public static LinearLayoutManagerFactory create(javax.a.a_2<SortAndFilterFragment> viewProvider) {
    return new LinearLayoutManagerFactory(viewProvider);
  }

  public static LinearLayoutManager provideLayoutManager(SortAndFilterFragment view) {
    return dagger.a.h.b(SortAndFilterProviders.provideLayoutManager(view));
  }
}
