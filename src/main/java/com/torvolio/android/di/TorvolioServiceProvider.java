package com.torvolio.android.di;

import com.torvolio.android.api.TorvolioService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Dagger factory for TorvolioService. It resolves Retrofit and builds a fresh proxy on every get(),
 * keeping nothing between calls.
 */
public final class TorvolioServiceProvider implements Factory {
  private final Provider<Retrofit> retrofitProvider;

  public TorvolioServiceProvider(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Object get() {
    return provideTorvolioService();
  }

  public TorvolioService provideTorvolioService() {
    return provideTorvolioService(retrofitProvider.get());
  }

  public static TorvolioServiceProvider create(Provider<Retrofit> retrofitProvider) {
    return new TorvolioServiceProvider(retrofitProvider);
  }

  /**
   * Throws NullPointerException if createTorvolioService returns null.
   */
  public static TorvolioService provideTorvolioService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiModule.createTorvolioService(retrofit));
  }
}
