/*
 * Supplies the activity's total result count. createTotalResults boxes the int from
 * provideTotalResults into an Integer, and the field is read from the activity again on each get
 * call.
 */
package com.torvolio.android.sortandfilter.modules;

import com.torvolio.android.sortandfilter.SortAndFilterActivity_;

public final class ProvideTotalResultsFactory implements dagger.internal.Factory {
  private javax.inject.Provider<SortAndFilterActivity_> activityProvider;

  public ProvideTotalResultsFactory(javax.inject.Provider<SortAndFilterActivity_> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public Object get() {
    return createTotalResults();
  }

  public Integer createTotalResults() {
    return provideTotalResults(activityProvider.get());
  }

  public static int provideTotalResults(SortAndFilterActivity_ activity) {
    return SortAndFilterExtras.provideTotalResults(activity);
  }
}
