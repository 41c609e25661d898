package com.torvolio.android.di;

import com.b.a.a.b_2;
import com.torvolio.android.api.interceptors.ApiHeadersInterceptor;
import com.torvolio.android.api.interceptors.KillSwitchInterceptor;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

/**
 * Four providers, each resolved on every get() in the order client, cache, auth, interceptor. This
 * matches the argument order of ApiModule2.addAuthAndLoggingClient.
 */
public final class InterceptingHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<b_2> cacheProvider;

  private final Provider<ApiHeadersInterceptor> authProvider;

  private final Provider<KillSwitchInterceptor> interceptorProvider;

  public InterceptingHttpClientFactory(Provider<OkHttpClient> clientProvider,
                                       Provider<b_2> cacheProvider,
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
                                                     Provider<b_2> cacheProvider,
                                                     Provider<ApiHeadersInterceptor> authProvider,
                                                     Provider<KillSwitchInterceptor> interceptorProvider) {
    return new InterceptingHttpClientFactory(
        clientProvider, cacheProvider, authProvider, interceptorProvider);
  }

  /**
   * Static entry point that takes already-resolved dependencies. The factory's get() only resolves
   * its providers and delegates here.
   */
  public static OkHttpClient provideInterceptingClient(OkHttpClient client,
                                               b_2 cache,
                                               ApiHeadersInterceptor auth,
                                               KillSwitchInterceptor interceptor) {
    return Preconditions.b(ApiModule2.addAuthAndLoggingClient(client, cache, auth, interceptor));
  }
}
