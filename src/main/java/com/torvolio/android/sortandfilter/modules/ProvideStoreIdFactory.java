/*
 * Supplies the store id by reading the field of the activity the provider returns, on every get
 * call and without a null check, so callers may receive null.
 */
package com.torvolio.android.sortandfilter.modules;

import com.torvolio.android.sortandfilter.SortAndFilterActivity_;

public final class ProvideStoreIdFactory implements dagger.internal.Factory {
  private javax.inject.Provider<SortAndFilterActivity_> activityProvider;

  public ProvideStoreIdFactory(javax.inject.Provider<SortAndFilterActivity_> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public Object get() {
    return createStoreId();
  }

  public String createStoreId() {
    return provideStoreId(activityProvider.get());
  }

  public static String provideStoreId(SortAndFilterActivity_ activity) {
    return SortAndFilterExtras.provideStoreId(activity);
  }
}
