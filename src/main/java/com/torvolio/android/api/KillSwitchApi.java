package com.torvolio.android.api;

import com.torvolio.android.api.entities.killswitch.KillSwitchStatus;

/**
 * The KillSwitchStatus is kept wrapped in retrofit2.Response rather than returned bare.
 */
public interface KillSwitchApi {
  @retrofit2.http.GET("ecommerce/shopview")
  io.reactivex.Single<retrofit2.Response<KillSwitchStatus>> getKillSwitchStatus();
}
