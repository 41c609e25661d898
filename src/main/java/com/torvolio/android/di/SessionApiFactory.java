package com.torvolio.android.di;

import com.torvolio.android.api.SessionApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Calls retrofitProvider.get on every provide, so whether the Retrofit is shared is up to that
 * provider. Returns ApiModule.createSessionApi's SessionApi.
 */
public final class SessionApiFactory implements Factory {
  private final Provider<Retrofit> retrofitProvider;

  @Override
  public Object get() {
    return provide();
  }

  public SessionApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public SessionApi provide() {
    return provideSessionApi(retrofitProvider.get());
  }

  public static SessionApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new SessionApiFactory(retrofitProvider);
  }

  public static SessionApi provideSessionApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiModule.createSessionApi(retrofit));
  }
}
