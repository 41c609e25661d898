/*
 * Dagger factory that turns a provided OkHttpClient and ChuckerInterceptor into a client through
 * ServiceModule.stripInterceptorsAlt. get resolves both providers and builds again on every call,
 * so no client is cached here.
 */
package com.torvolio.android.di;

import com.chuckerteam.chucker.api.ChuckerInterceptor;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

/**
 * Builds an OkHttpClient from a client and a b_2 through ServiceModule.stripInterceptorsAlt. Both
 * providers are resolved on every get().
 */
public final class HttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<ChuckerInterceptor> cacheProvider;

  public HttpClientFactory(Provider<OkHttpClient> clientProvider, Provider<ChuckerInterceptor> cacheProvider) {
    this.clientProvider = clientProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideHttpClient(clientProvider.get(), cacheProvider.get());
  }

  public static HttpClientFactory create(Provider<OkHttpClient> clientProvider,
      Provider<ChuckerInterceptor> cacheProvider) {
    return new HttpClientFactory(clientProvider, cacheProvider);
  }

  public static OkHttpClient provideHttpClient(OkHttpClient client, ChuckerInterceptor cache) {
    // A null from the module method raises NullPointerException here; stripInterceptorsAlt returns
    // an unchanged rebuild of the input client.
    return Preconditions.checkNotNullFromProvides(ServiceModule.stripInterceptorsAlt(client, cache));
  }
}
