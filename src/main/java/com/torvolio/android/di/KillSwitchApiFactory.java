/*
 * Hands Dagger a KillSwitchApi that ApiModule.createKillSwitchApi builds from the Retrofit its
 * provider returns. get, provide and the static provideKillSwitchApi form one chain, and the
 * static method can be called without a factory.
 */
package com.torvolio.android.di;

import com.torvolio.android.api.KillSwitchApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Calls retrofitProvider.get on every provide, so whether the Retrofit is shared is up to that
 * provider. Returns ApiModule.createKillSwitchApi's KillSwitchApi.
 */
public final class KillSwitchApiFactory implements Factory {
  private final Provider<Retrofit> retrofitProvider;

  @Override
  public Object get() {
    return provide();
  }

  public KillSwitchApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public KillSwitchApi provide() {
    return provideKillSwitchApi(retrofitProvider.get());
  }

  public static KillSwitchApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new KillSwitchApiFactory(retrofitProvider);
  }

  public static KillSwitchApi provideKillSwitchApi(Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException if ApiModule returns null, so no null
    // API is injected.
    return Preconditions.checkNotNullFromProvides(ApiModule.createKillSwitchApi(retrofit));
  }
}
