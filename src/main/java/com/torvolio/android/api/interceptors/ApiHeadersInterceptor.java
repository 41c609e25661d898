/*
 * Rebuilds each request with the User-Agent given at construction and passes it down the OkHttp
 * chain.
 */
package com.torvolio.android.api.interceptors;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Sends the app's user agent on every request.
 */
public final class ApiHeadersInterceptor implements Interceptor {
  private final String userAgent;

  public ApiHeadersInterceptor(String userAgent) {
    this.userAgent = userAgent;
  }

  @Override
  public Response intercept(Chain chain) throws IOException {
    // header() replaces any User-Agent already set on the request instead of adding a second one.
    return chain.proceed(chain.request().newBuilder()
        .header("User-Agent", userAgent)
        .build());
  }
}
