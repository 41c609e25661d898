/*
 * Static helpers that assign a ShopNavigator to a FairnessDialog's launcher field and a
 * BooleanPreference to its doNotShowAgainPref field.
 */
package com.torvolio.android.raffle.fairness;

import com.torvolio.android.base.navigation.ShopNavigator;
import com.prolificinteractive.prefs.BooleanPreference;

public final class RaffleLaunchInjector {

  public static void setAnalytics(
      FairnessDialog target,
      ShopNavigator launcher) {
    target.launcher = launcher;
  }
  public static void setSessionManager(
      FairnessDialog target,
      BooleanPreference doNotShowAgainPref) {
    target.doNotShowAgainPref = doNotShowAgainPref;
  }
}
