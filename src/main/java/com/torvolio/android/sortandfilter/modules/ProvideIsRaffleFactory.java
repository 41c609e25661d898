/*
 * Supplies the activity's raffle flag. The static provider returns a primitive boolean, and
 * createIsRaffle boxes it into a Boolean because get returns an Object.
 */
package com.torvolio.android.sortandfilter.modules;

import com.torvolio.android.sortandfilter.SortAndFilterActivity_;

public final class ProvideIsRaffleFactory implements dagger.internal.Factory {
  private javax.inject.Provider<SortAndFilterActivity_> activityProvider;

  public ProvideIsRaffleFactory(javax.inject.Provider<SortAndFilterActivity_> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public Object get() {
    return createIsRaffle();
  }

  public Boolean createIsRaffle() {
    return provideIsRaffle(activityProvider.get());
  }

  public static boolean provideIsRaffle(SortAndFilterActivity_ activity) {
    return SortAndFilterExtras.provideIsRaffle(activity);
  }
}
