/*
 * Decorates a RevokeApi so the revoke Single is composed with the injected schedulers. clientId
 * and token pass through in the same order, and the Response<Unit> result keeps its status code
 * for callers.
 */
package com.torvolio.android.api;

import com.torvolio.android.pcf.core.environment.SingleSchedulers;

public final class SchedulingRevokeApi implements RevokeApi, SingleSchedulers {
  private final RevokeApi api;
  private final SingleSchedulers schedulers;

  public SchedulingRevokeApi(RevokeApi api, SingleSchedulers schedulers) {
    this.api = api;
    this.schedulers = schedulers;
  }

  @Override
  public <T> io.reactivex.SingleTransformer<T, T> getTransformer() {
    return this.schedulers.applySchedulers();
  }

  @Override
  public io.reactivex.Single<retrofit2.Response<kotlin.Unit>> revoke(String clientId, String token) {
    return this.api.revoke(clientId, token).compose(this.applySchedulers());
  }
}
