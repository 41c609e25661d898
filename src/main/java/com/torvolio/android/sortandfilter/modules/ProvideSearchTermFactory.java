/*
 * Supplies the search term by reading the field of the SortAndFilterActivity_ that the provider
 * returns, with no null check, so an unset term is passed on as null.
 */
package com.torvolio.android.sortandfilter.modules;

import com.torvolio.android.sortandfilter.SortAndFilterActivity_;

public final class ProvideSearchTermFactory implements dagger.internal.Factory {
  private javax.inject.Provider<SortAndFilterActivity_> activityProvider;

  public ProvideSearchTermFactory(javax.inject.Provider<SortAndFilterActivity_> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public Object get() {
    return createSearchTerm();
  }

  public String createSearchTerm() {
    return provideSearchTerm(activityProvider.get());
  }

  public static String provideSearchTerm(SortAndFilterActivity_ activity) {
    return SortAndFilterExtras.provideSearchTerm(activity);
  }
}
