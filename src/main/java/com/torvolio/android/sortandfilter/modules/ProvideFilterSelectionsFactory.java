/*
 * Supplies a BehaviorRelay seeded with the selected entries of each filter the activity holds,
 * built by SortAndFilterExtras from the activity's filter list. Every get call builds a new relay
 * from the activity's current fields, so two get calls yield two separate relays. A null relay
 * from the provider method raises an exception.
 */
package com.torvolio.android.sortandfilter.modules;

import com.torvolio.android.api.entities.commerce.TorvolioFilter;
import com.torvolio.android.pcf.core.models.PCFFilterEntry;
import com.torvolio.android.sortandfilter.SortAndFilterActivity_;

import java.util.List;
import java.util.Map;

public final class ProvideFilterSelectionsFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<SortAndFilterActivity_> activityProvider;

  public ProvideFilterSelectionsFactory(javax.inject.Provider<SortAndFilterActivity_> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public Object get() {
    return createFilterSelections();
  }

  public com.jakewharton.rxrelay2.BehaviorRelay<Map<TorvolioFilter, List<PCFFilterEntry>>> createFilterSelections() {
    return provideFilterSelections(activityProvider.get());
  }

  public static ProvideFilterSelectionsFactory create(
      javax.inject.Provider<SortAndFilterActivity_> activityProvider) {
    return new ProvideFilterSelectionsFactory(activityProvider);
  }

  public static com.jakewharton.rxrelay2.BehaviorRelay<Map<TorvolioFilter, List<PCFFilterEntry>>> provideFilterSelections(
      SortAndFilterActivity_ activity) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(SortAndFilterExtras.provideFilterSelections(activity));
  }
}
