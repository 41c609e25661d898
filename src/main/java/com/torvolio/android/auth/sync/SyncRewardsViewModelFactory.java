/*
 * Dagger factory that creates a SyncRewardsViewModel from a provided TorvolioApi. The constructor
 * and create both wrap a provider; get passes the provider's current value to
 * newSyncRewardsViewModel, which calls the package-private constructor.
 */
package com.torvolio.android.auth.sync;

import com.torvolio.android.api.TorvolioApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncRewardsViewModelFactory implements Factory<SyncRewardsViewModel> {
  private final Provider<TorvolioApi> apiServiceProvider;

  public SyncRewardsViewModelFactory(Provider<TorvolioApi> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public SyncRewardsViewModel get() {
    // Every call builds a new view model with whatever TorvolioApi the provider returns.
    return newSyncRewardsViewModel(apiServiceProvider.get());
  }

  /**
   * Equivalent to calling the constructor; the wrapped provider is stored as is.
   */
  public static SyncRewardsViewModelFactory create(Provider<TorvolioApi> apiServiceProvider) {
    return new SyncRewardsViewModelFactory(apiServiceProvider);
  }

  /** Proxies {@link SyncRewardsViewModel#SyncRewardsViewModel(ApiService)}. */
  public static SyncRewardsViewModel newSyncRewardsViewModel(TorvolioApi apiService) {
    // Works only because this class is in the same package as the package-private constructor.
    return new SyncRewardsViewModel(apiService);
  }
}
