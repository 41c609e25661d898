/*
 * Decorates a KillSwitchApi so the status request Single is composed with the scheduler
 * transformer. The retrofit2.Response wrapper stays intact, so callers can still read the status
 * code and body.
 */
package com.torvolio.android.api;

import com.torvolio.android.api.entities.killswitch.KillSwitchStatus;
import com.torvolio.android.pcf.core.environment.SingleSchedulers;

public final class SchedulingKillSwitchApi implements KillSwitchApi, SingleSchedulers {
  private final KillSwitchApi api;
  private final SingleSchedulers schedulers;

  public SchedulingKillSwitchApi(KillSwitchApi api, SingleSchedulers schedulers) {
    this.api = api;
    this.schedulers = schedulers;
  }

  @Override
  public <T> io.reactivex.SingleTransformer<T, T> getTransformer() {
    // Supplies the injected schedulers' transformer.
    return this.schedulers.applySchedulers();
  }

  @Override
  public io.reactivex.Single<retrofit2.Response<KillSwitchStatus>> getKillSwitchStatus() {
    return this.api.getKillSwitchStatus().compose(this.applySchedulers());
  }
}
