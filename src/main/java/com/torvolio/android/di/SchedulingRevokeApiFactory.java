/*
 * Dagger factory that wraps a resolved RevokeApi and SingleSchedulers in a SchedulingRevokeApi
 * through ServiceModule.provideSchedulingRevokeApi, and rejects a null result.
 */
package com.torvolio.android.di;

import com.torvolio.android.api.RevokeApi;
import com.torvolio.android.api.SchedulingRevokeApi;
import com.torvolio.android.pcf.core.environment.SingleSchedulers;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() resolves both providers and builds a new SchedulingRevokeApi through
 * ServiceModule.provideSchedulingRevokeApi. This class keeps no instance.
 */
public final class SchedulingRevokeApiFactory implements Factory<SchedulingRevokeApi> {
  private final Provider<RevokeApi> apiProvider;

  /**
   * Supplies the SingleSchedulers that the wrapper is given together with the RevokeApi.
   */
  private final Provider<SingleSchedulers> pcfProvider;

  public SchedulingRevokeApiFactory(Provider<RevokeApi> apiProvider,
                           Provider<SingleSchedulers> pcfProvider) {
    this.apiProvider = apiProvider;
    this.pcfProvider = pcfProvider;
  }

  @Override
  public SchedulingRevokeApi get() {
    return provideSchedulingRevokeApi(apiProvider.get(), pcfProvider.get());
  }

  public static SchedulingRevokeApiFactory create(
      Provider<RevokeApi> apiProvider, Provider<SingleSchedulers> pcfProvider) {
    return new SchedulingRevokeApiFactory(apiProvider, pcfProvider);
  }

  public static SchedulingRevokeApi provideSchedulingRevokeApi(RevokeApi api, SingleSchedulers pcf) {
    // The module method passes the API first and the schedulers second to the SchedulingRevokeApi
    // constructor, matching this parameter order.
    return Preconditions.checkNotNullFromProvides(ServiceModule.provideSchedulingRevokeApi(api, pcf));
  }
}
