/*
 * Supplies the category id by reading the field of the SortAndFilterActivity_ that the provider
 * returns. The field is read again on each get call and passed on without a null check.
 */
package com.torvolio.android.sortandfilter.modules;

import com.torvolio.android.sortandfilter.SortAndFilterActivity_;

public final class ProvideCategoryIdFactory implements dagger.internal.Factory {
  private javax.inject.Provider<SortAndFilterActivity_> activityProvider;

  public ProvideCategoryIdFactory(javax.inject.Provider<SortAndFilterActivity_> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public Object get() {
    return createCategoryId();
  }

  public String createCategoryId() {
    return provideCategoryId(activityProvider.get());
  }

  public static String provideCategoryId(SortAndFilterActivity_ activity) {
    return SortAndFilterExtras.provideCategoryId(activity);
  }
}
