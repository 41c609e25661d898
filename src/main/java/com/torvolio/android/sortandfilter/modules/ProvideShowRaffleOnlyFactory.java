/*
 * Supplies the activity's show-raffle-only flag, read from the activity on each get call.
 * createShowRaffleOnly boxes the primitive result of provideShowRaffleOnly into a Boolean so get
 * can return it as an Object.
 */
package com.torvolio.android.sortandfilter.modules;

import com.torvolio.android.sortandfilter.SortAndFilterActivity_;

public final class ProvideShowRaffleOnlyFactory implements dagger.internal.Factory {
  private javax.inject.Provider<SortAndFilterActivity_> activityProvider;

  public ProvideShowRaffleOnlyFactory(javax.inject.Provider<SortAndFilterActivity_> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public Object get() {
    return createShowRaffleOnly();
  }

  public Boolean createShowRaffleOnly() {
    return provideShowRaffleOnly(activityProvider.get());
  }

  public static boolean provideShowRaffleOnly(SortAndFilterActivity_ activity) {
    return SortAndFilterExtras.provideShowRaffleOnly(activity);
  }
}
