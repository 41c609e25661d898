/*
 * Supplies the Retrofit converter that turns a response body into a KillSwitchStatus, as
 * ServiceModule.provideKillSwitchStatusConverter builds it from the Retrofit this factory's
 * provider returns.
 */
package com.torvolio.android.di;

import com.torvolio.android.api.entities.killswitch.KillSwitchStatus;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Dagger factory for a Converter from ResponseBody to KillSwitchStatus. Nothing is cached: each
 * get() resolves Retrofit and calls ServiceModule again.
 */
public final class KillSwitchStatusConverterFactory implements Factory<Converter<ResponseBody, KillSwitchStatus>> {
  private final Provider<Retrofit> retrofitProvider;

  public KillSwitchStatusConverterFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Converter<ResponseBody, KillSwitchStatus> get() {
    return provideKillSwitchStatusConverter(retrofitProvider.get());
  }

  /**
   * Lets a component build the factory from the Retrofit provider alone.
   */
  public static KillSwitchStatusConverterFactory create(Provider<Retrofit> retrofitProvider) {
    return new KillSwitchStatusConverterFactory(retrofitProvider);
  }

  public static Converter<ResponseBody, KillSwitchStatus> provideKillSwitchStatusConverter(
      Retrofit retrofit) {
    // A null converter from ServiceModule fails here with NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(ServiceModule.provideKillSwitchStatusConverter(retrofit));
  }
}
