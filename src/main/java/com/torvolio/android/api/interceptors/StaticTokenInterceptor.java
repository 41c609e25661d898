package com.torvolio.android.api.interceptors;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Interceptor of the header client. No static token is configured in this build, so requests
 * pass through unchanged.
 */
public final class StaticTokenInterceptor implements Interceptor {

  @Override
  public Response intercept(Chain chain) throws IOException {
    return chain.proceed(chain.request());
  }
}
