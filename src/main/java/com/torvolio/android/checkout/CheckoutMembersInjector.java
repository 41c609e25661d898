/*
 * Sets the analytics field of an already constructed RaffleResultsViewModel, outside its
 * constructor.
 */
package com.torvolio.android.checkout;

import com.torvolio.android.analytics.SyteSearchTracker;

public final class CheckoutMembersInjector {
  public static void injectAnalytics(RaffleResultsViewModel instance, SyteSearchTracker analytics) {
    instance.analytics = analytics;
  }
}
