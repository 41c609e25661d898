/*
 * Callback that hands a KillSwitchStatus value to whoever registers for it.
 */
package com.torvolio.android.api;

import com.torvolio.android.api.entities.killswitch.KillSwitchStatus;

public interface KillSwitchListener {
  void onKillSwitchStatus(KillSwitchStatus status);
}
