/*
 * Supplies the click listener for filter rows. It takes the fragment from its provider and passes
 * it to SortAndFilterProviders, whose listener ignores the row view and position and calls the
 * fragment's onFilterClick with the tapped filter.
 */
package com.torvolio.android.sortandfilter.modules;

import com.torvolio.android.api.entities.commerce.TorvolioFilter;
import com.torvolio.android.base.utils.ItemClickListener2;
import com.torvolio.android.sortandfilter.SortAndFilterFragment;

public final class FilterClickListenerFactory implements dagger.internal.Factory {
  private javax.inject.Provider<SortAndFilterFragment> viewProvider;

  public FilterClickListenerFactory(javax.inject.Provider<SortAndFilterFragment> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public Object get() {
    return createFilterClickListener();
  }

  public ItemClickListener2<TorvolioFilter> createFilterClickListener() {
    return provideFilterClickListener(viewProvider.get());
  }

  public static ItemClickListener2<TorvolioFilter> provideFilterClickListener(
      SortAndFilterFragment view) {
    // Throws if the provider method returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(SortAndFilterProviders.provideFilterClickListener(view));
  }
}
