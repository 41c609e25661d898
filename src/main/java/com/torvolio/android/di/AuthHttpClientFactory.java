/*
 * Dagger factory that turns a provided OkHttpClient and ChuckerInterceptor into a client through
 * ServiceModule.stripInterceptors. get resolves both providers on each call and returns a newly
 * built client, while create and provideAuthClient let callers build the factory or run the step
 * directly.
 */
package com.torvolio.android.di;

import com.chuckerteam.chucker.api.ChuckerInterceptor;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

/**
 * Takes the same inputs as HttpClientFactory but delegates to ServiceModule.stripInterceptors instead
 * of stripInterceptorsAlt. That call is the only difference between the two.
 */
public final class AuthHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<ChuckerInterceptor> cacheProvider;

  public AuthHttpClientFactory(Provider<OkHttpClient> clientProvider,
      Provider<ChuckerInterceptor> cacheProvider) {
    this.clientProvider = clientProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideAuthClient(clientProvider.get(), cacheProvider.get());
  }

  public static AuthHttpClientFactory create(Provider<OkHttpClient> clientProvider,
                                             Provider<ChuckerInterceptor> cacheProvider) {
    return new AuthHttpClientFactory(clientProvider, cacheProvider);
  }

  public static OkHttpClient provideAuthClient(OkHttpClient client, ChuckerInterceptor cache) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    // stripInterceptors rebuilds from newBuilder without changes, so the result keeps the input
    // client's interceptors.
    return Preconditions.checkNotNullFromProvides(ServiceModule.stripInterceptors(client, cache));
  }
}
