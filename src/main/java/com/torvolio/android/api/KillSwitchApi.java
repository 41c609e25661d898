package com.torvolio.android.api;

import com.torvolio.android.api.entities.killswitch.KillSwitchStatus;

/**
 * The KillSwitchStatus is kept wrapped in retrofit2.q rather than returned bare.
 */
public interface KillSwitchApi {
  @retrofit2.b.f_2(a = "ecommerce/shopview")
  io.reactivex.r<retrofit2.q<KillSwitchStatus>> getKillSwitchStatus();
}
