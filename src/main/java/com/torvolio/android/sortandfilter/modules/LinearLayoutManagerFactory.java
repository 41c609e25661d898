/*
 * Supplies a new LinearLayoutManager, vertical by default, on each get call, built with the
 * fragment's host activity as its context. create wraps a fragment provider in this factory, and
 * provideLayoutManager builds the manager from a fragment the caller already holds.
 */
package com.torvolio.android.sortandfilter.modules;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvolio.android.sortandfilter.SortAndFilterFragment;

public final class LinearLayoutManagerFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<SortAndFilterFragment> viewProvider;

  public LinearLayoutManagerFactory(javax.inject.Provider<SortAndFilterFragment> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public Object get() {
    return createLayoutManager();
  }

  public LinearLayoutManager createLayoutManager() {
    return provideLayoutManager(viewProvider.get());
  }

  public static LinearLayoutManagerFactory create(javax.inject.Provider<SortAndFilterFragment> viewProvider) {
    return new LinearLayoutManagerFactory(viewProvider);
  }

  public static LinearLayoutManager provideLayoutManager(SortAndFilterFragment view) {
    // Throws if the provider method returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(SortAndFilterProviders.provideLayoutManager(view));
  }
}
