/*
 * Supplies a BehaviorRelay holding the sort option the activity marks as selected.
 * SortAndFilterExtras seeds it with the first selected option, or leaves it empty when no option
 * is selected or the list is null. Each get call builds a new relay, and a null relay raises an
 * exception.
 */
package com.torvolio.android.sortandfilter.modules;

import com.torvolio.android.pcf.core.models.PCFSortOption;
import com.torvolio.android.sortandfilter.SortAndFilterActivity_;

public final class ProvideSelectedSortFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<SortAndFilterActivity_> activityProvider;

  public ProvideSelectedSortFactory(javax.inject.Provider<SortAndFilterActivity_> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public Object get() {
    return createSelectedSort();
  }

  public com.jakewharton.rxrelay2.BehaviorRelay<PCFSortOption> createSelectedSort() {
    return provideSelectedSort(activityProvider.get());
  }

  public static ProvideSelectedSortFactory create(javax.inject.Provider<SortAndFilterActivity_> activityProvider) {
    return new ProvideSelectedSortFactory(activityProvider);
  }

  public static com.jakewharton.rxrelay2.BehaviorRelay<PCFSortOption> provideSelectedSort(SortAndFilterActivity_ activity) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(SortAndFilterExtras.provideSelectedSort(activity));
  }
}
