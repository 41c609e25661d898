/*
 * Dagger factory for an OkHttpClient that adds header, kill-switch and PerimeterX interceptors on
 * top of a provided client. get passes the four resolved values to provideInterceptingClient,
 * which delegates to ServiceModule.addAuthAndLoggingClient and rejects a null result. Nothing is
 * cached, so each get yields a separately built client.
 */
package com.torvolio.android.di;

import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.torvolio.android.api.interceptors.ApiHeadersInterceptor;
import com.torvolio.android.api.interceptors.KillSwitchInterceptor;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

/**
 * Four providers, each resolved on every get() in the order client, cache, auth, interceptor. This
 * matches the argument order of ServiceModule.addAuthAndLoggingClient.
 */
public final class InterceptingHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<ChuckerInterceptor> cacheProvider;

  /**
   * Supplies the ApiHeadersInterceptor, which the module method adds first; interceptorProvider
   * supplies the KillSwitchInterceptor.
   */
  private final Provider<ApiHeadersInterceptor> authProvider;

  private final Provider<KillSwitchInterceptor> interceptorProvider;

  public InterceptingHttpClientFactory(Provider<OkHttpClient> clientProvider,
                                       Provider<ChuckerInterceptor> cacheProvider,
                                       Provider<ApiHeadersInterceptor> authProvider,
                                       Provider<KillSwitchInterceptor> interceptorProvider) {
    this.clientProvider = clientProvider;
    this.cacheProvider = cacheProvider;
    this.authProvider = authProvider;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideInterceptingClient(
        clientProvider.get(), cacheProvider.get(), authProvider.get(), interceptorProvider.get());
  }

  public static InterceptingHttpClientFactory create(Provider<OkHttpClient> clientProvider,
                                                     Provider<ChuckerInterceptor> cacheProvider,
                                                     Provider<ApiHeadersInterceptor> authProvider,
                                                     Provider<KillSwitchInterceptor> interceptorProvider) {
    return new InterceptingHttpClientFactory(
        clientProvider, cacheProvider, authProvider, interceptorProvider);
  }

  public static OkHttpClient provideInterceptingClient(OkHttpClient client,
                                               ChuckerInterceptor cache,
                                               ApiHeadersInterceptor auth,
                                               KillSwitchInterceptor interceptor) {
    // The module method keeps any interceptors the upstream client already has, then adds the
    // ApiHeadersInterceptor, the KillSwitchInterceptor and a new PerimeterXInterceptor, in that
    // order. OkHttp runs application interceptors in the order they were added. The
    // ChuckerInterceptor is passed through, but the module method does not add it.
    return Preconditions.checkNotNullFromProvides(ServiceModule.addAuthAndLoggingClient(client, cache, auth, interceptor));
  }
}
