package com.torvolio.android.sortandfilter.modules;

import com.torvolio.android.pcf.core.models.PCFSortOption;
import com.torvolio.android.sortandfilter.SortAndFilterActivity_;

public final class ProvideSelectedSortFactory implements dagger.a.e_2 {
  private final javax.a.a_2<SortAndFilterActivity_> activityProvider;

  public ProvideSelectedSortFactory(javax.a.a_2<SortAndFilterActivity_> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public Object get() {
    return createSelectedSort();
  }

  /**
   * Rescans activity.sortOptions on each call, so a later change to which option isSelected shows
   * up in the next injection, not in earlier ones.
   */
  public com.d.b.b_2<PCFSortOption> createSelectedSort() {
    return provideSelectedSort(activityProvider.get());
  }

  public static ProvideSelectedSortFactory create(javax.a.a_2<SortAndFilterActivity_> activityProvider) {
    return new ProvideSelectedSortFactory(activityProvider);
  }

  public static com.d.b.b_2<PCFSortOption> provideSelectedSort(SortAndFilterActivity_ activity) {
    return dagger.a.h.b(SortAndFilterExtras.provideSelectedSort(activity));
  }
}
