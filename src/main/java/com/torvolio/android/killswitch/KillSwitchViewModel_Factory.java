/*
 * Dagger factory for KillSwitchViewModel: it holds providers for the API and the error body
 * converter and builds a new view model from their current values on each get.
 */
package com.torvolio.android.killswitch;

import com.torvolio.android.api.SchedulingKillSwitchApi;
import com.torvolio.android.api.entities.killswitch.KillSwitchStatus;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class KillSwitchViewModel_Factory implements Factory<KillSwitchViewModel> {
  private final Provider<SchedulingKillSwitchApi> apiProvider;

  private final Provider<Converter<ResponseBody, KillSwitchStatus>> converterProvider;

  public KillSwitchViewModel_Factory(Provider<SchedulingKillSwitchApi> apiProvider,
      Provider<Converter<ResponseBody, KillSwitchStatus>> converterProvider) {
    this.apiProvider = apiProvider;
    this.converterProvider = converterProvider;
  }

  @Override
  public KillSwitchViewModel get() {
    // Each call pulls both dependencies afresh and returns a new instance; nothing is cached here.
    return newInstance(apiProvider.get(), converterProvider.get());
  }

  public static KillSwitchViewModel_Factory create(
      Provider<SchedulingKillSwitchApi> apiProvider,
      Provider<Converter<ResponseBody, KillSwitchStatus>> converterProvider) {
    return new KillSwitchViewModel_Factory(apiProvider, converterProvider);
  }

  /**
   * Lives in the view model's package because the view model's constructor is package-private.
   */
  public static KillSwitchViewModel newInstance(SchedulingKillSwitchApi apiService,
      Converter<ResponseBody, KillSwitchStatus> responseConverter) {
    return new KillSwitchViewModel(apiService, responseConverter);
  }
}
