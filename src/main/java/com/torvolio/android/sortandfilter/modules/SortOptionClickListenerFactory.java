/*
 * Supplies the click callback for sort option rows by taking the fragment from its provider and
 * returning it through SortAndFilterProviders, so taps reach the fragment's own onItemClick.
 * create wraps a fragment provider, get builds the listener, and a null result from the provider
 * method raises an exception.
 */
package com.torvolio.android.sortandfilter.modules;

import com.torvolio.android.base.utils.ItemClickListener2;
import com.torvolio.android.pcf.core.models.PCFSortOption;
import com.torvolio.android.sortandfilter.SortAndFilterFragment;

public final class SortOptionClickListenerFactory implements dagger.internal.Factory {
  private javax.inject.Provider<SortAndFilterFragment> viewProvider;

  public SortOptionClickListenerFactory(javax.inject.Provider<SortAndFilterFragment> viewProvider) {
    this.viewProvider = viewProvider;
  }

  public static SortOptionClickListenerFactory create(
      javax.inject.Provider<SortAndFilterFragment> viewProvider) {
    return new SortOptionClickListenerFactory(viewProvider);
  }

  @Override
  public Object get() {
    return createSortOptionClickListener();
  }

  public ItemClickListener2<PCFSortOption> createSortOptionClickListener() {
    return provideSortOptionClickListener(viewProvider.get());
  }

  public static ItemClickListener2<PCFSortOption> provideSortOptionClickListener(
      SortAndFilterFragment view) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(SortAndFilterProviders.provideSortOptionClickListener(view));
  }
}
