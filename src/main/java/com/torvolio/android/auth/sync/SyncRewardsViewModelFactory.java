package com.torvolio.android.auth.sync;

import com.torvolio.android.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for SyncRewardsViewModel.
 */
public final class SyncRewardsViewModelFactory implements Factory<SyncRewardsViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  public SyncRewardsViewModelFactory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public SyncRewardsViewModel get() {
    // Every call builds a new view model with whatever ApiService the provider returns.
    return newSyncRewardsViewModel(apiServiceProvider.get());
  }

  public static SyncRewardsViewModelFactory create(Provider<ApiService> apiServiceProvider) {
    return new SyncRewardsViewModelFactory(apiServiceProvider);
  }

  /** Proxies {@link SyncRewardsViewModel#SyncRewardsViewModel(ApiService)}. */
  public static SyncRewardsViewModel newSyncRewardsViewModel(ApiService apiService) {
    return new SyncRewardsViewModel(apiService);
  }
}
