/*
 * Four int delay constants, rising from NO_DELAY at zero through short and medium to LONG_DELAY.
 */
package com.torvolio.android.killswitch;

public class KillSwitchTimings {

  public static final int NO_DELAY = 0;
  public static final int SHORT_DELAY = 152;
  public static final int MEDIUM_DELAY = 229;
  public static final int LONG_DELAY = 562;
}
