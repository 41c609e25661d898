package com.torvolio.android.di;

import com.torvolio.android.api.RevokeApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Calls retrofitProvider.get on every provide, so whether the Retrofit is shared is up to that
 * provider. Returns ApiModule.createRevokeApi's RevokeApi.
 */
public final class RevokeApiFactory implements Factory {
  private final Provider<Retrofit> retrofitProvider;

  @Override
  public Object get() {
    return provide();
  }

  public RevokeApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public RevokeApi provide() {
    return provideRevokeApi(retrofitProvider.get());
  }

  public static RevokeApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new RevokeApiFactory(retrofitProvider);
  }

  public static RevokeApi provideRevokeApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiModule.createRevokeApi(retrofit));
  }
}
